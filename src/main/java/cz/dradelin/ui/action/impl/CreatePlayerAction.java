/*
 * Adds a new player to the current tournament from the player-set panel's name and UUID text
 * fields. doYourJob stops at the first failed step, in a fixed order: the tournament has already
 * started, the name is invalid, the name is a duplicate, or the tournament refuses the add. Only a
 * player that passes every step reaches updatePlayersOrder. The tournament and the panel come from
 * the ApplicationImpl singleton, and each message is shown through a new MessagesManagerImpl.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.impl.PlayerImpl;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.mainwindow.MessagesManager;
import cz.dradelin.ui.mainwindow.impl.MessagesManagerImpl;
import cz.dradelin.ui.playerset.PlayerSetPanel;

public class CreatePlayerAction extends AbstractPlayerAction {

    @Override
    protected void doYourJob() {
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
        boolean started = validateIfTournamentIsStarted(tournament);
        if(started) return;

        MainWindow mainWindow = application.getMainWindow();
        PlayerSetPanel playerSetPanel = mainWindow.getPlayerSetPanel();
        // The UUID text is used exactly as typed; only the name goes through the checks below.
        String uuid = playerSetPanel.getPlayerUuidText().getText();

        String name = playerSetPanel.getPlayerNameText().getText();
        boolean valid = validateInputData(name);
        if(valid == false) {
            displayErrorDialog();
            return;
        }

        boolean playerExists = validateIfPlayerExists(name, tournament);
        if(playerExists) {
            displayMessagePlayerExists(name);
            return;
        }
        Player player = new PlayerImpl();
        player.setUuid(uuid);
        player.setName(name);
        // A return code of 0 is handled as the demo limit refusing the player, so the order
        // refresh is skipped. Any other value counts as success.
        int returnCode = tournament.addPlayer(player);
        if(returnCode == 0) { //kontrola demo verze
            displayDemoDialog();
            return;
        }
        updatePlayersOrder();
    }


	private void displayDemoDialog() {
		// Shows a fixed informational text instead of a localized resource string.
		MessagesManager messagesManager = new MessagesManagerImpl();
        String message = "Demoverze. Maximální počet hráčů v turnaji je 8.";
        messagesManager.displayInfoMessage(message);
	}

	

    /**
     * Indicates if player exists within tournament.
     * @param name  player name.
     * @param tournament tournament to validate.
     * @return  true, if player already exists.
     */
    private boolean validateIfPlayerExists(String name, Tournament tournament) {
        // The comparison is exact and case-sensitive, so "Anna" and "anna" count as different
        // players. equals is called on name, so name must not be null. A player whose name is null
        // never matches.
        boolean playerExists = false;
        for (Player player : tournament.getPlayers()) {
            if(name.equals(player.getName())) {
                playerExists = true;
            }
        }
        return playerExists;
    }


    private void displayMessagePlayerExists(String name) {
        MessagesManager messagesManager = new MessagesManagerImpl();
        String message = MyResources.getString("player.alreadyExists");
        message = name + " " + message;
        messagesManager.displayInfoMessage(message);
    }


}
