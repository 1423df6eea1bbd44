package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.playerset.PlayerSetTablePanel;

/**
 * Move player one level down.
 */
public class MovePlayerDownAction extends AbstractPlayerAction {


    @Override
    protected void doYourJob() {

        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();

        // Validate if tournament is started, then exit
        boolean started = validateIfTournamentIsStarted(tournament);
        // Order changes are refused once the tournament has started.
        if (started) {
            return;
        }


        MainWindow mainWindow = application.getMainWindow();
        PlayerSetPanel playerSetPanel = mainWindow.getPlayerSetPanel();
        PlayerSetTablePanel playerSetTablePanel = playerSetPanel.getPlayerSetTablePanel();

        // Move player in the data structure.
        String uuid = playerSetPanel.getPlayerUuidText().getText();
        tournament.movePlayerDown(uuid);

        // Select row in the table
        playerSetTablePanel.selectPlayerRow(uuid);

        updatePlayersOrder();
    }

}
