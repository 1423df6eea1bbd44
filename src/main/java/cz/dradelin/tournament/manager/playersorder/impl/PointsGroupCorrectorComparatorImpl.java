package cz.dradelin.tournament.manager.playersorder.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.PlayerResultsManager;
import cz.dradelin.tournament.manager.impl.PlayerResultsManagerImpl;
import cz.dradelin.tournament.manager.playersorder.PlayerOrderVoter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Compares two players of a points group by vote about their order.
 */
public class PointsGroupCorrectorComparatorImpl implements Comparator<Player> {

	private final Tournament tournament;

	private final int roundId;

	private final List<Player> pointsGroup;

	/**
	 * Each comparator creates its own results manager and passes it to its voter.
	 */
	private final PlayerResultsManager playerResultsManager = new PlayerResultsManagerImpl();

	private final List<PlayerOrderVoter> playerOrderVoters = new ArrayList<PlayerOrderVoter>();

	/**
	 * Create comparator with specified paramiters.
	 * @param tournament           tournament
	 * @param roundId              round id
	 * @param pointsGroup          points group
	 */
	public PointsGroupCorrectorComparatorImpl(Tournament tournament, int roundId, List<Player> pointsGroup) {

		this.tournament = tournament;
		this.roundId = roundId;
		this.pointsGroup = pointsGroup;
		createPlayerOrderVoters();
	}

	/**
	 * Compare two players by vote of the registered voters.
	 * 
	 * @param player1 -
	 *            1. player to compare
	 * @param player2 -
	 *            2. player to compare
	 * @return -1 if the second player wins, 1 if the first player wins
	 *         or 0 if no voter decided
	 */
	public int compare(Player player1, Player player2) {

		int vote = voteForPlayersOrder(player1, player2);

		return vote;
	}

	/**
	 * Voters are asked in the order they were registered, and the first non-zero vote decides.
	 * When every voter returns 0, the players count as equal, and Collections.sort keeps their
	 * existing order.
	 */
	private int voteForPlayersOrder(Player player1, Player player2) {

		for (PlayerOrderVoter voter : playerOrderVoters) {

			int vote = voter.voteForPlayersOrder(player1, player2);
			
			if (vote != 0) {

				return vote;
			}
		}

		return 0;
	}

	private void createPlayerOrderVoters() {

		// The voter receives the whole points group so that it can build mini-table totals against
		// the other members.
		PlayerOrderVoter playedTogetherVoter = new PointsGroupCorrectorOrderVoter(tournament, roundId, playerResultsManager, pointsGroup);

		playerOrderVoters.add(playedTogetherVoter);
	}
}
