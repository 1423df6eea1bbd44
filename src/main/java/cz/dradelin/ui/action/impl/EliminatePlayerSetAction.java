/*
 * Action that removes the players selected in the player set table from the active tournament. It
 * goes from the application through the main window's player set panel to its table panel, reads
 * the table's selected row indices and passes them unchanged to the tournament's eliminatePlayers.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.playerset.PlayerSetTablePanel;

import org.eclipse.swt.widgets.Table;

/**
 * Eliminates players from the tournament.            
 *
 */
public class EliminatePlayerSetAction extends AbstractPlayerAction {

	protected void doYourJob() {
		Application app = ApplicationImpl.getInstance();
		MainWindow mainWindow = app.getMainWindow();
		Tournament tournament = app.getTournament();
		PlayerSetPanel playerPanel = mainWindow.getPlayerSetPanel();
		PlayerSetTablePanel playerTablePanel = playerPanel.getPlayerSetTablePanel();
		playerPanel.getPlayerSetButtonPanel();
		Table playersTable = playerTablePanel.getPlayersTable();
		// These are SWT row positions, so they identify players only while the table rows follow
		// the tournament's player order; with no selection an empty array is passed.
		int[] indices = playersTable.getSelectionIndices();
		tournament.eliminatePlayers(indices);
	}

}
