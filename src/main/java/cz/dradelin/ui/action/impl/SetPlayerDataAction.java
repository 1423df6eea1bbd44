/*
 * Keeps the player panel in step with the players table selection. Exactly one selected row loads
 * that player's name and uuid into the text fields and enables every button except create, for
 * editing an existing player. Zero or several selected rows disable all six player buttons. The
 * player is found through the uuid stored as the table item's data, so each row needs its player's
 * uuid there.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.playerset.PlayerSetButtonPanel;
import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.playerset.PlayerSetTablePanel;

import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class SetPlayerDataAction extends AbstractLoggedAction {

	@Override
	protected void doYourJob() {
		
		// set player data
		Application application = ApplicationImpl.getInstance();
		
		MainWindow mainWindow = application.getMainWindow();
		
		PlayerSetPanel playerSetPanel = mainWindow.getPlayerSetPanel();
		
		PlayerSetButtonPanel playerSetButtonPanel = playerSetPanel.getPlayerSetButtonPanel();
		
		PlayerSetTablePanel playerSetTablePanel = playerSetPanel.getPlayerSetTablePanel();
		Table table = playerSetTablePanel.getPlayersTable();
		
		// get selected item
		int selectionCount = table.getSelectionCount();
		// No selection and a multiple selection both land here; even create is disabled, so no
		// button can act while the selection is not a single row.
		if (selectionCount != 1) {
			
			// no selection or multiple selection
			
			// disable all player buttons
			playerSetButtonPanel.getCreatePlayerButton().setEnabled(false);
			playerSetButtonPanel.getResetPlayerButton().setEnabled(false);
			playerSetButtonPanel.getUpdatePlayerButton().setEnabled(false);
			playerSetButtonPanel.getRemovePlayerButton().setEnabled(false);
			playerSetButtonPanel.getMovePlayerUpButton().setEnabled(false);
			playerSetButtonPanel.getMovePlayerDownButton().setEnabled(false);
			
			return ;
		}
				
		int selectionIndex = table.getSelectionIndex();
		TableItem tableItem = table.getItem(selectionIndex);

		// The row's data object is cast to the uuid string used for the lookup in the tournament.
		String uuid = (String)tableItem.getData();
		
		Tournament tournament = application.getTournament();
		Player player = tournament.findPlayerByUuid(uuid);
		
		// set data to the text fields
		playerSetPanel.getPlayerNameText().setText(player.getName());
		playerSetPanel.getPlayerUuidText().setText(player.getUuid());

		// activate reset, update, remove and move player button
		
		playerSetButtonPanel.getCreatePlayerButton().setEnabled(false);
		playerSetButtonPanel.getResetPlayerButton().setEnabled(true);
		playerSetButtonPanel.getUpdatePlayerButton().setEnabled(true);
		playerSetButtonPanel.getRemovePlayerButton().setEnabled(true);
		playerSetButtonPanel.getMovePlayerUpButton().setEnabled(true);
		playerSetButtonPanel.getMovePlayerDownButton().setEnabled(true);
		
	}

}
