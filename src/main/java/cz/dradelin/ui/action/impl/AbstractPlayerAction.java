/*
 * Shared checks and refresh steps for player-editing actions. Subclasses validate a name, show an
 * info message on bad input, and refuse edits once the tournament has started. After changing the
 * player list, they recompute the first round's player order and notify tournament listeners.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.playersorder.PlayersOrderManager;
import cz.dradelin.tournament.manager.playersorder.impl.PlayersOrderManagerImpl;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.mainwindow.MessagesManager;
import cz.dradelin.ui.mainwindow.impl.MessagesManagerImpl;
import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.playerset.PlayerSetTablePanel;

import java.util.List;

import org.eclipse.swt.widgets.Table;

public abstract class AbstractPlayerAction extends AbstractLoggedAction {

    /**
     * Accepts any non-null, non-empty string, so a name made only of spaces passes.
     */
    protected boolean validateInputData(String name) {
        if (name == null) {
            return false;
        }

        if (name.equals("")) {
            return false;
        }

        return true;
    }

    protected void displayErrorDialog() {
        String message = MyResources.getString("player.incompleteData");

        MessagesManager messagesManager = new MessagesManagerImpl();
        messagesManager.displayInfoMessage(message);
    }

    /**
     * Returns the started flag itself, so callers abort when it is true. In that case the user is
     * told first and keyboard focus is moved back to the players table in the player set panel.
     */
    protected boolean validateIfTournamentIsStarted(Tournament tournament) {
        boolean started = tournament.isStarted();

        if (started) {
            MessagesManager messagesManager = new MessagesManagerImpl();
            String message = MyResources.getString("tournament.isRunning");
            messagesManager.displayInfoMessage(message);

            Application application = ApplicationImpl.getInstance();
            MainWindow mainWindow = application.getMainWindow();
            PlayerSetPanel playerSetPanel = mainWindow.getPlayerSetPanel();
            PlayerSetTablePanel tablePanel = playerSetPanel.getPlayerSetTablePanel();
            Table playerSetTable = tablePanel.getPlayersTable();
            playerSetTable.setFocus();
        }

        return started;
    }

    /**
     * Only round 1 is reordered, which assumes that round already exists in the tournament. The
     * new order is stored on the round before the PLAYERS_ARRAY_NAME change is fired, so listeners
     * reading the round see the updated list.
     */
    protected void updatePlayersOrder() {
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
        PlayersOrderManager playersOrderManager = new PlayersOrderManagerImpl();
        Round round = tournament.getRound(Round.ROUND_1);
        List<Player> orderedPlayers = playersOrderManager.generatePlayersOrder(tournament, Round.ROUND_1);
        round.setOrderedPlayers(orderedPlayers);
        tournament.fireTournamentPropertyChange(Tournament.PLAYERS_ARRAY_NAME);
    }

}
