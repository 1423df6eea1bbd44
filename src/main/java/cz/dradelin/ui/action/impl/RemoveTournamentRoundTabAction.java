/*
 * Removes the round shown in the selected tab, but only when it is the last round and the user
 * answers yes. The tab is taken off the panel and disposed before the round is removed from the
 * tournament model. If round 1 was removed, the tournament is stopped and a new first-round tab is
 * added. Otherwise the previous round's tab gets its tournament listeners registered again and its
 * background colour reset.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.mainwindow.MessagesManager;
import cz.dradelin.ui.mainwindow.impl.MessagesManagerImpl;
import cz.dradelin.ui.tournament.TournamentPanel;
import cz.dradelin.ui.tournament.TournamentRoundTab;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;

public class RemoveTournamentRoundTabAction extends AbstractRoundTabAction {
	
	@Override
	protected void doYourJob() {
		
		TournamentPanel tournamentPanel = getTournamentPanel();
		
		// Round ids start at 1 and tab indexes at 0, so the last round's id equals the tab count;
		// tabCouldBeRemoved compares exactly these two numbers.
		int index = tournamentPanel.getSelectedTabIndex();
		int roundTabCount = tournamentPanel.getRoundTabCount();
		
		TournamentRoundTab tab = tournamentPanel.getTournamentRoundTab(index);
		int roundId = tab.getRoundId();
		
		// confirm 
		boolean remove = tabCouldBeRemoved(roundTabCount, roundId);
		if (!remove) {
			return;
		}
		
		// remove tab
		tournamentPanel.removeRoundTabItem(index);
		
		// The tab leaves the panel first and is disposed only after that, so the panel never holds
		// a disposed tab.
		tab.dispose();
		
		// tournament remove last round
		Application application = ApplicationImpl.getInstance();
		Tournament tournament = application.getTournament();

		tournament.removeRound(roundId);

		// enable previous round back
		int previousRoundId = roundId - 1;
		// Removing round 1 gives previousRoundId 0, so the tournament restarts from a single new
		// tab; removing round 3 gives 2, handled in the else branch.
		if (previousRoundId < 1) {
			// no previous round 
			// so remove all round - stop and create first round again
			tournament.stop();
			
			Action action = new AddRoundTabAction();
			action.run();
			
		} else {
			// enabled listeners on previous tournament round
			enableTournamentListenersOnPreviousTab(previousRoundId);
			
			// set correct background
			setCommonBackgroundColorForPreviousRound(tournament, previousRoundId, false);
		}
		
	}
	
	private void enableTournamentListenersOnPreviousTab(int previousRoundId) {
		
		TournamentPanel tournamentPanel = getTournamentPanel();
		// Round id 2 maps to tab index 1.
		int tabIndex = previousRoundId - 1;
		TournamentRoundTab tab = tournamentPanel.getTournamentRoundTab(tabIndex);
		tab.registerTournamentListeners();
	}

	private boolean tabCouldBeRemoved(int roundTabCount, int roundId) {
		
		MessagesManager messagesManager = new MessagesManagerImpl();
		
		// With 3 tabs only round id 3 passes; any other round gets an info message and stays.
		if (roundTabCount != roundId) {
			messagesManager.displayInfoMessage("Tuto akci lze prov\u00e9st pouze u posledn\u00edho kola!");
			return false;
		}
		
		boolean remove = displayRemoveQuestion(messagesManager, roundId);
		return remove;
	}

	private boolean displayRemoveQuestion(MessagesManager messagesManager, int roundId) {
		
		// The round id fills the placeholder of the localized question text.
		String[] args = new String[] { String.valueOf(roundId)};
		String message = MyResources.getString("tournament.round.removeQuestion", args);
		int rc = messagesManager.openYesNoCancelQuestionMessage(message);
		// Only YES confirms; NO, CANCEL or closing the dialog keeps the round.
		if (rc == SWT.YES) {
			return true;
		}
		return false;
	}
	
	//
	// private helpers
	//
	
	private TournamentPanel getTournamentPanel() {
		
		// The panel is looked up from the application singleton on each call, so the action keeps
		// no panel reference between runs.
		Application application = ApplicationImpl.getInstance();

		MainWindow mainWindow = application.getMainWindow();
		TournamentPanel tournamentPanel = mainWindow.getTournamentPanel();

		return tournamentPanel;
	}
}
