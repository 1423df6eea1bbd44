/*
 * Shows the points, won matches and won balls of the player selected in a round's players-order
 * table on a detail panel. The selected row index is mapped to a player by generating the players
 * order for roundId again. PlayerResultsManagerImpl then computes the three counts for that player
 * and round. Each count is written as a localized label followed by ": " and the number.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.PlayerResultsManager;
import cz.dradelin.tournament.manager.impl.PlayerResultsManagerImpl;
import cz.dradelin.tournament.manager.playersorder.PlayersOrderManager;
import cz.dradelin.tournament.manager.playersorder.impl.PlayersOrderManagerImpl;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.tournament.PlayersOrderDetailPanel;

import java.util.List;

import org.eclipse.swt.widgets.Table;

/**
 * Shows player statistics.
 */
public class FillPlayersOrderDetailAction extends AbstractLoggedAction {

	private final int roundId;
	private final Table playersOrderTable;
	private final PlayersOrderDetailPanel playersOrderDetailPanel;

	public FillPlayersOrderDetailAction(int roundId, Table playersOrderTable,
			PlayersOrderDetailPanel playersOrderDetailPanel) {
		this.roundId = roundId;
		this.playersOrderTable = playersOrderTable;
		this.playersOrderDetailPanel = playersOrderDetailPanel;
	}

	@Override
	protected void doYourJob() {
		Application application = ApplicationImpl.getInstance();
		Tournament tournament = application.getTournament();
		Player player = getSelectedPlayer(tournament);
		PlayerResultsManager resultsManager = new PlayerResultsManagerImpl();
		int points = resultsManager.getPoints(player, tournament, roundId);
		int winMatches = resultsManager.getWinMatches(player, tournament, roundId);
		int winBalls = resultsManager.getWinBalls(player, tournament, roundId);
		String playerName = player.getName();
		// For example, with 12 points the label reads the localized player.points text, then ":
		// 12".
		String playerPoints = MyResources.getString("player.points") + ": " + points;
		String matchesWin = MyResources.getString("player.winMatches") + ": " + winMatches;
		String winBallsString = MyResources.getString("player.winBalls") + ": " + winBalls;
		playersOrderDetailPanel.setPlayerName(playerName);
		playersOrderDetailPanel.setPlayerPointsLabel(playerPoints);
		playersOrderDetailPanel.setMatchesWinLabel(matchesWin);
		playersOrderDetailPanel.setWinBallsLabel(winBallsString);
	}

	/**
	 * The row index and the list index are treated as the same number, so the table's rows must be
	 * in the order that generatePlayersOrder returns for roundId. The list is built anew on every
	 * call and is not cached.
	 */
	private Player getSelectedPlayer(Tournament tournament) {
		PlayersOrderManager orderManager = new PlayersOrderManagerImpl();
		List<Player> playersOrder = orderManager.generatePlayersOrder(tournament, roundId);
        int selectedIndex = playersOrderTable.getSelectionIndex();
        Player player = playersOrder.get(selectedIndex);
		return player;
	}

}
