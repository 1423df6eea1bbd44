/*
 * Vets keystrokes in the pair-score editor: a keyed change is cancelled through doit when its text
 * has a non-digit character. When the edited range ends no later than index 1, it also asks the
 * tournament's game type to validate the selected pair's points and shows any returned message as
 * an error. Context comes from the application singleton: tournament settings, the selected round
 * tab and that tab's selected pair.
 */
package cz.dradelin.common.ui.listener;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.gametype.GameTypeInfo;
import cz.dradelin.tournament.gametype.GameTypeRegistry;
import cz.dradelin.tournament.gametype.impl.GameTypeRegistryImpl;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.mainwindow.MessagesManager;
import cz.dradelin.ui.mainwindow.impl.MessagesManagerImpl;
import cz.dradelin.ui.tournament.PlayersPairTable;
import cz.dradelin.ui.tournament.TournamentPanel;
import cz.dradelin.ui.tournament.TournamentRoundTab;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Event listener for single set table
 * 
 */
public class GameTypeValidationListener implements Listener {

	@Override
	public void handleEvent(Event e) {
		// skip events without a key code
		if (e.keyCode == 0)
			return;
		// Runs before the game-type check, so a non-digit insert is rejected without touching
		// tournament state.
		boolean valid = validateForInteger(e);
		if( !valid){
			e.doit = false;
			return;
		}
		// skip validation when the edited range ends beyond the first char
		if (e.end > 1)
			return;		
		String message = validateByGameType(e);
		if (message != null) {
			displayErrorMessage(message);
			e.doit = false;
		}
	}

	/**
	 * @param e
	 * @return true if the string for editing contains only numbers
	 */
	private boolean validateForInteger(Event e) {
		// An empty text, as on Delete or Backspace, has no characters and so passes as valid.
		String string = e.text;
		// check existence of the points
		char[] chars = new char[string.length()];
		string.getChars(0, chars.length, chars, 0);
		for (int i = 0; i < chars.length; i++) {
			if (!('0' <= chars[i] && chars[i] <= '9')) {
				return false;
			}
		}
		return true;
	}

	private void displayErrorMessage(String message) {
		MessagesManager messagesManager = new MessagesManagerImpl();
		messagesManager.displayErrorMessage(message);
	}

	private String validateByGameType(Event e) {
		Application application = ApplicationImpl.getInstance();
		Tournament tournament = application.getTournament();
		MainWindow mainWindow = application.getMainWindow();
		TournamentPanel tournamentPanel = mainWindow.getTournamentPanel();
		// The selected tab index identifies which round tab, and thus which table and round id,
		// the edit belongs to.
		int tabIndex = tournamentPanel.getSelectedTabIndex();
		TournamentRoundTab tab = tournamentPanel
				.getTournamentRoundTab(tabIndex);
		PlayersPairTable table = tab.getPlayersPairTablePanel();
		int roundId = tab.getRoundId();
		PlayersPair pair = table.getSelectedPlayersPair(roundId);
		GameTypeRegistry gameTypeRegistry = GameTypeRegistryImpl.getInstance();
		TournamentSettingsDto settings = tournament.getTournamentSettings();
		int gameTypeId = settings.getGameType();
		GameTypeInfo gameTypeInfo = gameTypeRegistry.getGameTypeInfo(gameTypeId);

		String text = e.text;
		// Empty text skips the game-type check and returns null, so deletions are never blocked
		// here.
		if (text != null && !"".equals(text)) {
			int points = Integer.valueOf(text);
			// Validation uses the pair's stored left and right points with the tournament
			// settings; a non-null result is the error text to show.
			String message = gameTypeInfo.validateDataBeforeAddingNewSet(
					pair.getLeftPlayerPoints(), pair.getRightPlayerPoints(),
					settings);
			return message;
		}
		// validator will be started also in situations where the Delete is
		// pressed and string is empty
		return null;
	}
}
