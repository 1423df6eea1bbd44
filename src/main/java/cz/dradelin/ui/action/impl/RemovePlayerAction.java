/*
 * Removes from the tournament the player whose uuid is in the player panel's uuid field, then puts
 * the panel back into its new-player state and selects a remaining row. Nothing happens once the
 * inherited validateIfTournamentIsStarted reports a started tournament. The model is changed
 * first, so the reset action and the row selection both see the shortened player list, and
 * updatePlayersOrder runs last.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.ActionRegistry;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.action.ActionManager;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.playerset.PlayerSetTablePanel;

import java.util.List;

import org.eclipse.jface.action.Action;

public class RemovePlayerAction extends AbstractPlayerAction {

	@Override
	protected void doYourJob() {
		
		Application application = ApplicationImpl.getInstance();
		Tournament tournament = application.getTournament();
		
		boolean started = validateIfTournamentIsStarted(tournament);
		// An early return leaves a started tournament's player list untouched.
		if (started) {
			return;
		}

		MainWindow mainWindow = application.getMainWindow();
		
		PlayerSetPanel playerSetPanel = mainWindow.getPlayerSetPanel();
		
		String uuid = playerSetPanel.getPlayerUuidText().getText();

		// remove player from model
		Player player = tournament.findPlayerByUuid(uuid);
		tournament.removePlayer(player);

		// clear text fields
		ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
		// The reset action is fetched from the shared registry by its key instead of being
		// constructed here, so the same registered instance runs as from its button.
		Action action = actionRegistry.getAction(ActionManager.RESET_PLAYER_ACTION);
		action.run();

		// select last item in players table
		PlayerSetTablePanel playerSetTablePanel = playerSetPanel.getPlayerSetTablePanel();
		
		List<Player> players = tournament.getPlayers();
		// With players [A, B, C] left, index size - 1 = 2 selects C; an empty list skips selection
		// because get(-1) would throw.
		if (!players.isEmpty()) {
			Player lastPlayer = players.get(players.size() - 1);
			String lastPlayerUuid = lastPlayer.getUuid();
			
			playerSetTablePanel.selectPlayerRow(lastPlayerUuid);
		}
		
		// set players order 
		updatePlayersOrder();

	}
}
