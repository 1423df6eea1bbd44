/*
 * Rebuilds the player table of the player-set panel from the tournament's player list. The table
 * widget and the players are both fetched from the ApplicationImpl singleton each time the action
 * runs, and TableItemViewConverterImpl generates the table items from that list. Because the
 * constructor takes no arguments and holds no state, one instance can be run again after the
 * player list changes.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.common.TableItemViewConverter;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.playerset.PlayerSetTablePanel;
import cz.dradelin.ui.playerset.impl.TableItemViewConverterImpl;

import java.util.List;

import org.eclipse.swt.widgets.Table;

/**
 * Fills player table items with data of the tournament players.
 */
public class FillPlayerTableAction extends AbstractLoggedAction {

    @Override
    protected void doYourJob() {
        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();
        PlayerSetPanel playerSetPanel = mainWindow.getPlayerSetPanel();
        PlayerSetTablePanel playerSetTablePanel = playerSetPanel.getPlayerSetTablePanel();
        Tournament tournament = application.getTournament();
        Table table = playerSetTablePanel.getPlayersTable();
        
        // A new converter is created on every run and is bound to the table fetched just above.
        TableItemViewConverter tableItemViewConverter = new TableItemViewConverterImpl(table);
        List<Player> players = tournament.getPlayers();
        tableItemViewConverter.generateTableItems(players);
    }
}
