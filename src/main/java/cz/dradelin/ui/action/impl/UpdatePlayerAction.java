/*
 * Replaces the stored data of the player whose uuid is in the panel's uuid field with the name
 * typed in the name field. An invalid name, as judged by the inherited check, shows an error
 * dialog and changes nothing. Otherwise a new player object carrying that uuid and name goes to
 * the tournament, which does the update, and the player order is refreshed afterwards.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.impl.PlayerImpl;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.playerset.PlayerSetPanel;

public class UpdatePlayerAction extends AbstractPlayerAction {
	
	@Override
	protected void doYourJob() {
		
		Application application = ApplicationImpl.getInstance();
		
		// get player data
		MainWindow mainWindow = application.getMainWindow();
		PlayerSetPanel playerSetPanel = mainWindow.getPlayerSetPanel();
		
		Tournament tournament = application.getTournament();
		
		String uuid = playerSetPanel.getPlayerUuidText().getText();
		String name = playerSetPanel.getPlayerNameText().getText();
		
		// validate input player data
		boolean valid = validateInputData(name);
		if (!valid) {
			
			// display error dialog
			displayErrorDialog();
			
			return;
		}

		// A fresh object holding only uuid and name is handed over, so the tournament has to find
		// the stored player by that uuid.
		Player player = new PlayerImpl();
		player.setUuid(uuid);
		player.setName(name);

		tournament.updatePlayer(player);
		
		// set players order 
		updatePlayersOrder();
	}

}
