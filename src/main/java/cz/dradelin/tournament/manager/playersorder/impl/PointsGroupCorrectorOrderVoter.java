package cz.dradelin.tournament.manager.playersorder.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.RoundPointsSumDto;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.domain.impl.PlayersPairImpl;
import cz.dradelin.tournament.gametype.GameTypeInfo;
import cz.dradelin.tournament.gametype.GameTypeRegistry;
import cz.dradelin.tournament.gametype.impl.GameTypeRegistryImpl;
import cz.dradelin.tournament.manager.PlayerResultsDto;
import cz.dradelin.tournament.manager.PlayerResultsManager;
import cz.dradelin.tournament.manager.impl.PlayerUtility;
import cz.dradelin.tournament.manager.playersorder.PlayerOrderVoter;

import java.util.List;

/**
 * Votes about the order of players who have equal points and all played
 * together in the tournament.
 */
public class PointsGroupCorrectorOrderVoter implements PlayerOrderVoter {

	private final Tournament tournament;
	private final int roundId;
	private final PlayerResultsManager playerResultsManager;
	private final List<Player> pointsGroup;

	/**
	 * Create a new object for players order vote.
	 * 
	 * @param tournament           a tournament
	 * @param roundId              round number
	 * @param playerResultsManager a manager for round results
	 * @param pointsGroup          players group with same points and who played them together in last finished round
	 */
	public PointsGroupCorrectorOrderVoter(Tournament tournament, int roundId,
			PlayerResultsManager playerResultsManager, List<Player> pointsGroup) {

		this.tournament = tournament;
		this.roundId = roundId;
		this.playerResultsManager = playerResultsManager;
		this.pointsGroup = pointsGroup;
	}

	/**
	 * Vote for players order in the tournament.
	 * <p>
	 * If the second player is better than the first player in the tournament, 
	 * method will return <code>-1</code>; if the first player is better than the second one,
	 * method will return <code>1</code>, or <code>0</code> if they are equal in the tournament.
	 *
	 * @param firstPlayer   first player to compare
	 * @param secondPlayer  second player to compare
	 * @return              -1, 0, 1 
	 */
	public int voteForPlayersOrder(Player firstPlayer, Player secondPlayer) {

		// Assumes the two players met before roundId. Otherwise the round lookup gets -1 from
		// playedTogetherTillRound.
		PlayersPair pair = findPairPlayedTogether(firstPlayer, secondPlayer);

		// Builds a mini table: the head-to-head pair's points plus each side's points against
		// every other member of the group.
		PlayersPair incrementedPair = incrementPairPoints(pair);

		// compare two players on the round
		int result = comparePlayers(firstPlayer, secondPlayer, incrementedPair);

		return result;
	}

	private PlayersPair incrementPairPoints(PlayersPair pair) {

		Player leftPlayer = pair.getLeftPlayer();
		Player rightPlayer = pair.getRightPlayer();

		// A new pair is used so that the stored round pair is not changed by the mini-table
		// additions.
		PlayersPair incrPair = new PlayersPairImpl(leftPlayer, rightPlayer);

		incrPair.setLeftPlayerPoints(pair.getLeftPlayerPoints());
		incrPair.setRightPlayerPoints(pair.getRightPlayerPoints());

		for (Player player : pointsGroup) {

			// The uuids are compared with ==, which is a reference comparison, so it matches only
			// when both getters return the same object.
			if (player.getUuid() == leftPlayer.getUuid()) {
				continue;
			}

			if (player.getUuid() == rightPlayer.getUuid()) {
				continue;
			}

			PlayersPair lp = findPairPlayedTogether(leftPlayer, player);

			// Picks the point list that belongs to leftPlayer in lp. If the other member sits on
			// the right, leftPlayer's points are on the left side.
			if (player.getUuid() == lp.getRightPlayer().getUuid()) {

				// Adds the points to the list returned by the getter, element by element, so it
				// relies on that getter returning the live list rather than a copy.
				computeMinitablePoints(incrPair.getLeftPlayerPoints(), lp.getLeftPlayerPoints());
			}
			else {
				computeMinitablePoints(incrPair.getLeftPlayerPoints(), lp.getRightPlayerPoints());
			}

			PlayersPair rp = findPairPlayedTogether(rightPlayer, player);

			if (player.getUuid() == rp.getRightPlayer().getUuid()) {

				computeMinitablePoints(incrPair.getRightPlayerPoints(), rp.getLeftPlayerPoints());
			}
			else {
				computeMinitablePoints(incrPair.getRightPlayerPoints(), rp.getRightPlayerPoints());
			}
		}

		return incrPair;
	}

	/**
	 * Adds the lists index by index over the length of currentPoints. For example, [21,15] plus
	 * [18,21] gives [39,36]. additionalPoints must be at least as long as currentPoints.
	 */
	private void computeMinitablePoints(List<Integer> currentPoints, List<Integer> additionalPoints) {

		for (int i = 0; i < currentPoints.size(); i++) {

			Integer points = currentPoints.get(i) + additionalPoints.get(i);

			currentPoints.set(i, points);
		}
	}

	/**
	 * Sums the balls won and lost by the player against every other member of the group, over all
	 * their mutual matches.
	 */
	private PlayerResultsDto getPlayerMiniTableBalls(Player player) {

		PlayerResultsDto results = new PlayerResultsDto();

		for (Player opponent : pointsGroup) {

			if (player.getUuid() == opponent.getUuid()) {
				continue;
			}

			PlayersPair pair = findPairPlayedTogether(player, opponent);

			PlayerResultsDto roundResults = PlayerUtility.getBallsFromRound(player, pair);

			results.setPlayerPoints(results.getPlayerPoints() + roundResults.getPlayerPoints());

			results.setOpponentPoints(results.getOpponentPoints() + roundResults.getOpponentPoints());
		}

		return results;
	}

	private PlayersPair findPairPlayedTogether(Player firstPlayer, Player secondPlayer) {

		// Returns -1 when the players never met before roundId, and that value is passed to
		// getRound unchecked.
		int playedTogetherInRound = playerResultsManager.playedTogetherTillRound(firstPlayer, secondPlayer, tournament,
				roundId);

		// find round with them in which they played together
		Round round = tournament.getRound(playedTogetherInRound);

		List<PlayersPair> pairs = round.getPlayerPairs();

		// find their pair in the round
		PlayersPair pair = playerResultsManager.findPairForPlayers(firstPlayer, secondPlayer, pairs);
		
		return pair;
	}

	/**
	 * Check if the players in the group played all together before.
	 * 
	 * @param pointsGroup
	 *            - group of players with equal points
	 * @return true if played all, false if not
	 */
	public boolean playedAllTogetherInGroup(List<Player> pointsGroup) {

		for (Player player : pointsGroup) {

			for (Player playerToCompare : pointsGroup) {

				// no need to compare player with himself
				if (player == playerToCompare) {
					continue;
				}

				int playedTogether = playerResultsManager.playedTogetherTillRound(player, playerToCompare, tournament,
						roundId);

				if (playedTogether == PlayerResultsManager.PLAYERS_DID_NOT_PLAY_TOGETHER) { // no need do loop more
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Compare two players by balls in the round.
	 * 
	 * @param firstPlayer - first player to compare
	 * @param secondPlayer - second player to compare
	 * @param pair
	 * @return -1 if the secondPlayer wins, 1 if firstPlayer wins, 0 second and
	 *         first player has same places - no one win by this condition
	 */
	public int comparePlayersByBalls(Player firstPlayer, Player secondPlayer, PlayersPair pair) {

		PlayerResultsDto firstPlayerBalls = PlayerUtility.getBallsFromRound(firstPlayer, pair);
		PlayerResultsDto secondPlayerBalls = PlayerUtility.getBallsFromRound(secondPlayer, pair);

		int vote = PlayerUtility.voteByDifference(firstPlayerBalls, secondPlayerBalls);
		if (vote != 0) {

			return vote;
		}

		vote = PlayerUtility.voteByDividing(firstPlayerBalls, secondPlayerBalls);
		if (vote != 0) {

			return vote;
		}

		// no player was better on the round
		return 0;
	}

	/**
	 * Compare two players by balls they got in matches against the other
	 * players of the points group.
	 * 
	 * @param firstPlayer - player to compare
	 * @param secondPlayer - second player to compare
	 * @param pair total points
	 * @return -1 if the secondPlayer wins, 1 if firstPlayer wins, 0 second and
	 *         first player has same places - no one win by this condition
	 */
	public int comparePlayersByMiniTableBalls(Player firstPlayer, Player secondPlayer, PlayersPair pair) {

		PlayerResultsDto firstPlayerBalls = getPlayerMiniTableBalls(firstPlayer);

		PlayerResultsDto secondPlayerBalls = getPlayerMiniTableBalls(secondPlayer);

		int vote = PlayerUtility.voteByDifference(firstPlayerBalls, secondPlayerBalls);
		if (vote != 0) {

			return vote;
		}

		vote = PlayerUtility.voteByDividing(firstPlayerBalls, secondPlayerBalls);
		if (vote != 0) {

			return vote;
		}

		// no player was better on the round
		return 0;
	}

	/**
	 * Compare two players according his result on the pair.
	 * 
	 * @param firstPlayer - first player to compare
	 * @param secondPlayer - second player to compare
	 * @param pair -
	 *            mini table for this condition
	 * @return -1 if the secondPlayer wins, 1 if firstPlayer wins, 0 second and
	 *         first player has same places - no one win by this condition
	 */
	private int comparePlayers(Player firstPlayer, Player secondPlayer, PlayersPair pair) {

		// The criteria are set points, sets, mini-table balls, and then the head-to-head balls,
		// and the first non-zero vote wins.
		int result;

		result = comparePlayersBySetPoints(firstPlayer, secondPlayer, pair);
		if (result != 0) {
			return result;
		}

		result = comparePlayersBySets(firstPlayer, secondPlayer, pair);
		if (result != 0) {
			return result;
		}

		result = comparePlayersByMiniTableBalls(firstPlayer, secondPlayer, pair);
		if (result != 0) {
			return result;
		}

		result = comparePlayersByBalls(firstPlayer, secondPlayer, pair);
		if (result != 0) {
			return result;
		}

		return 0;
	}

	/**
	 * Compare two players according sum of won sets in single matches.
	 * @param firstPlayer - first player to compare
	 * @param secondPlayer - second player to compare
	 * @param pair - mini table for this condition
	 * @return 
	 * <code>-1</code> if the secondPlayer wins, <code>1</code> if firstPlayer wins, 
	 * <code>0</code> second and first player has same sets - no one win by this condition
	 */
	private int comparePlayersBySets(Player firstPlayer, Player secondPlayer, PlayersPair pair) {

		PlayerResultsDto firstPlayerSets = PlayerUtility.getSetResultsFromRound(firstPlayer, pair);
		PlayerResultsDto secondPlayerSets = PlayerUtility.getSetResultsFromRound(secondPlayer, pair);

		int vote = PlayerUtility.voteByDifference(firstPlayerSets, secondPlayerSets);
		if (vote != 0) {

			return vote;
		}

		vote = PlayerUtility.voteByDividing(firstPlayerSets, secondPlayerSets);
		if (vote != 0) {

			return vote;
		}

		// no player was better on the round
		return 0;
	}

	/**
	 * Compare two players according total points in a match. A player with more
	 * points is better.
	 * 
	 * @param firstPlayer - first player to compare
	 * @param secondPlayer - second player to compare
	 * @param pair - mini table for this condition
	 * @return -1 if the secondPlayer wins, <code>1</code> if firstPlayer wins, <code>0</code> second and
	 *         first player has same set points - no one win by this condition
	 */
	private int comparePlayersBySetPoints(Player firstPlayer, Player secondPlayer, PlayersPair pair) {

		TournamentSettingsDto tournamentSettings = tournament.getTournamentSettings();

		GameTypeInfo gameTypeInfo = getGameTypeInfo(tournamentSettings);

		RoundPointsSumDto dto = gameTypeInfo.calculateRoundPointsSum(pair, tournamentSettings);

		int firstPlayerPoints;
		int secondPlayerPoints;

		if (pair.isLeftSidePlayer(firstPlayer)) {
			firstPlayerPoints = dto.getLeftPlayerPoints();
			secondPlayerPoints = dto.getRightPlayerPoints();
		}
		else {
			firstPlayerPoints = dto.getRightPlayerPoints();
			secondPlayerPoints = dto.getLeftPlayerPoints();
		}

		// fewer points of the firstPlayer mean the secondPlayer is winner
		if (firstPlayerPoints < secondPlayerPoints) {
			return -1;
		}
		// more points of the firstPlayer mean the firstPlayer is winner
		if (firstPlayerPoints > secondPlayerPoints) {
			return 1;
		}
		return 0;
	}

	private GameTypeInfo getGameTypeInfo(TournamentSettingsDto tournamentSettings) {

		GameTypeRegistry gameTypeRegistry = GameTypeRegistryImpl.getInstance();

		int gameTypeId = tournamentSettings.getGameType();

		GameTypeInfo gameTypeInfo = gameTypeRegistry.getGameTypeInfo(gameTypeId);

		return gameTypeInfo;
	}
}
