/*
 * Shuffles the players picked in the player set table, but only while the tournament has not
 * started. It reads the table's selected row indices and has the tournament randomize those
 * players. It then disables the random button and refreshes the players order through
 * updatePlayersOrder.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.playerset.PlayerSetButtonPanel;
import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.playerset.PlayerSetTablePanel;

import org.eclipse.swt.widgets.Table;

/**
 * Action for Random playerset button.
 */
public class RandomPlayerSetAction extends AbstractPlayerAction {


    @Override
    protected void doYourJob() {

        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();
        Tournament tournament = application.getTournament();

        // Validate if tournament is started, then exit
        boolean started = validateIfTournamentIsStarted(tournament);
        // A started tournament blocks the shuffle, and the button state stays as it is.
        if (started) {
            return;
        }

        PlayerSetPanel playerSetPanel = mainWindow.getPlayerSetPanel();
        PlayerSetTablePanel tablePanel = playerSetPanel.getPlayerSetTablePanel();
        PlayerSetButtonPanel playerSetButtonPanel = playerSetPanel.getPlayerSetButtonPanel();

        // Get selected rows
        Table table = tablePanel.getPlayersTable();
        // SWT returns the selected row indices, or an empty array when nothing is selected; that
        // array is passed on unchanged.
        int[] selectionIndices = table.getSelectionIndices();

        // Randomize players --> only selected rows in table
        tournament.randomizePlayers(selectionIndices);

        // Disable the random playerset button
        playerSetButtonPanel.getRandomPlayerSetButton().setEnabled(false);

        // Runs last so the shown order reflects the shuffled players.
        updatePlayersOrder();
    }

}
