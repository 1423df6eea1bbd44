/*
 * Puts the player panel into its state for entering a new player: the registered uuid-generating
 * action runs, and only the create button is left enabled. Generating the uuid comes first, so the
 * uuid field already holds a fresh value when create becomes available.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.ActionRegistry;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.ui.action.ActionManager;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.playerset.PlayerSetButtonPanel;
import cz.dradelin.ui.playerset.PlayerSetPanel;

import org.eclipse.jface.action.Action;

public class ResetPlayerAction extends AbstractLoggedAction {

	@Override
	protected void doYourJob() {
		
		// generate new player uuid
		ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
		Action action = actionRegistry.getAction(ActionManager.GENERATE_PLAYER_UUID_ACTION);
		action.run();
		
		// activate only player create button
		Application application = ApplicationImpl.getInstance();
		MainWindow mainWindow = application.getMainWindow();
		PlayerSetPanel playerSetPanel = mainWindow.getPlayerSetPanel();
		
		PlayerSetButtonPanel playerSetButtonPanel = playerSetPanel.getPlayerSetButtonPanel();
		// Reset, update, remove and both move buttons act on an existing selected player, so they
		// stay disabled here; SetPlayerDataAction enables them again when exactly one row is
		// selected.
		playerSetButtonPanel.getCreatePlayerButton().setEnabled(true);
		playerSetButtonPanel.getResetPlayerButton().setEnabled(false);
		playerSetButtonPanel.getUpdatePlayerButton().setEnabled(false);
		playerSetButtonPanel.getRemovePlayerButton().setEnabled(false);
		playerSetButtonPanel.getMovePlayerUpButton().setEnabled(false);
		playerSetButtonPanel.getMovePlayerDownButton().setEnabled(false);
	}

}
