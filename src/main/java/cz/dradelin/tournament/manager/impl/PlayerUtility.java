/*
 * Static helpers that turn the per-set ball scores stored in a PlayersPair into display text, set
 * and ball tallies, and comparison votes used when ranking players. Most methods first check
 * whether the given player sits on the left or right side of the pair, then read the two point
 * lists in that player's order, so their results read player first. generatePlayerTotalResultsDto
 * walks the played rounds, asks PlayerResultsManager for each opponent and shared pair, and adds a
 * display string plus running totals of round points, balls and won sets into one
 * PlayerTotalResultsDto. Round points come from the GameTypeInfo selected by the settings' game
 * type id in the GameTypeRegistryImpl singleton.
 */
package cz.dradelin.tournament.manager.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.RoundPointsSumDto;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.gametype.GameTypeInfo;
import cz.dradelin.tournament.gametype.GameTypeRegistry;
import cz.dradelin.tournament.gametype.impl.GameTypeRegistryImpl;
import cz.dradelin.tournament.manager.PlayerResultsDto;
import cz.dradelin.tournament.manager.PlayerResultsManager;

import java.util.ArrayList;
import java.util.List;

public class PlayerUtility {

	/**
	 * Renders the first getNumSets() sets from the left player's view, e.g. left [11, 9, 11] and
	 * right [7, 11, 5] with three sets give "11:7 | 9:11 | 11:5".
	 */
	public static String generateSetBallsText(PlayersPair pair, TournamentSettingsDto tournamentSettings) {
		List<Integer> leftPlayerPoints = pair.getLeftPlayerPoints();
		List<Integer> rightPlayerPoints = pair.getRightPlayerPoints();

		int setCount = tournamentSettings.getNumSets();

		String setBallsText = createSetBallsText(leftPlayerPoints, rightPlayerPoints, setCount);

		return setBallsText;
	}

	/**
	 * Produces the same text as the pair-only overload but with the given player's balls first;
	 * any player not on the left side, even one absent from the pair, is handled as the right-side
	 * player.
	 */
	public static String generateSetBallsText(Player player, PlayersPair pair, TournamentSettingsDto settings) {
		List<Integer> leftPlayerPoints = null;
		List<Integer> rightPlayerPoints = null;

		if (pair.isLeftSidePlayer(player)) {
			leftPlayerPoints = pair.getLeftPlayerPoints();
			rightPlayerPoints = pair.getRightPlayerPoints();
		} else {
			leftPlayerPoints = pair.getRightPlayerPoints();
			rightPlayerPoints = pair.getLeftPlayerPoints();
		}

		int setCount = settings.getNumSets();

		String setBallsText = createSetBallsText(leftPlayerPoints, rightPlayerPoints, setCount);

		return setBallsText;
	}

	private static String createSetBallsText(List<Integer> leftPlayerPoints, List<Integer> rightPlayerPoints,
			int setCount) {
		StringBuilder ballsText = new StringBuilder();

		// Each list must hold at least setCount entries or get(i) throws
		// IndexOutOfBoundsException; a setCount of zero yields an empty string.
		for (int i = 0; i < setCount; i++) {
			ballsText.append(leftPlayerPoints.get(i).toString());
			ballsText.append(":");
			ballsText.append(rightPlayerPoints.get(i).toString());

			// The separator goes only between sets, so the text has no trailing " | ".
			if (i < setCount - 1) {
				ballsText.append(" | ");
			}
		}

		return ballsText.toString();
	}

	/**
	 * Round ids are 1-based and tillRoundId is inclusive, so 0 yields an empty list; the result
	 * keeps round order and holds at most one pair per round.
	 */
	public static List<PlayersPair> obtainPairsWherePlayerPlayed(Player player, Tournament tournament, int tillRoundId) {
		List<PlayersPair> playerPairs = new ArrayList<PlayersPair>();

		for (int i = 1; i <= tillRoundId; i++) {
			Round round = tournament.getRound(i);
			List<PlayersPair> pairs = round.getPlayerPairs();

			// rounds without pairs are skipped
			if (pairs != null) {
				PlayersPair pair = findPairForPlayer(player, pairs);

				if (pair != null) {
					playerPairs.add(pair);
				}
			}

		}

		return playerPairs;
	}

	/**
	 * Linear scan returning the first pair that contains the player, or null when none does.
	 */
	public static PlayersPair findPairForPlayer(Player player, List<PlayersPair> pairs) {
		for (PlayersPair pair : pairs) {
			if (pair.isPlayerPresent(player)) {
				return pair;
			}
		}
		return null;
	}

	/**
	 * Counts sets won from the player's view; an incomplete pair yields a new PlayerResultsDto
	 * without counting anything. Example: player [11, 9, 11] against opponent [7, 11, 5] gives 2
	 * sets to 1.
	 */
	public static PlayerResultsDto getSetResultsFromRound(Player player, PlayersPair pair) {
		if (!pair.isComplete()) {
			return new PlayerResultsDto();
		}

		List<Integer> playerPoints = null;
		List<Integer> opponentPoints = null;

		if (pair.isLeftSidePlayer(player)) {
			playerPoints = pair.getLeftPlayerPoints();
			opponentPoints = pair.getRightPlayerPoints();
		} else {
			playerPoints = pair.getRightPlayerPoints();
			opponentPoints = pair.getLeftPlayerPoints();
		}

		PlayerResultsDto dto = countPlayerSets(playerPoints, opponentPoints);
		return dto;
	}

	/**
	 * Sums balls over all sets from the player's view, e.g. [11, 9, 11] against [7, 11, 5] gives
	 * 31 to 23; an incomplete pair gives an untouched new PlayerResultsDto.
	 */
	public static PlayerResultsDto getBallsFromRound(Player player, PlayersPair pair) {
		if (!pair.isComplete()) {
			return new PlayerResultsDto();
		}

		List<Integer> playerPoints = null;
		List<Integer> opponentPoints = null;

		if (pair.isLeftSidePlayer(player)) {
			playerPoints = pair.getLeftPlayerPoints();
			opponentPoints = pair.getRightPlayerPoints();
		} else {
			playerPoints = pair.getRightPlayerPoints();
			opponentPoints = pair.getLeftPlayerPoints();
		}

		PlayerResultsDto dto = countPlayerBalls(playerPoints, opponentPoints);
		return dto;
	}

	/**
	 * Compares each DTO's player-minus-opponent margin: 2:1 (margin 1) against 3:0 (margin 3)
	 * returns -1, the reverse returns 1, and equal margins return 0.
	 */
	public static int voteByDifference(PlayerResultsDto firstPlayerSets, PlayerResultsDto secondPlayerSets) {
		int firstPlayerDifference = firstPlayerSets.getPlayerPoints() - firstPlayerSets.getOpponentPoints();
		int secondPlayerDifference = secondPlayerSets.getPlayerPoints() - secondPlayerSets.getOpponentPoints();

		if (firstPlayerDifference < secondPlayerDifference) {
			return -1;
		}

		if (firstPlayerDifference > secondPlayerDifference) {
			return 1;
		}

		return 0;
	}

	/**
	 * Compares player/opponent ratios; if either DTO has a zero on either side it returns 0 before
	 * any division, so such cases count as equal.
	 */
	public static int voteByDividing(PlayerResultsDto firstPlayerSets, PlayerResultsDto secondPlayerSets) {
		boolean valid = validateForZero(firstPlayerSets);
		if (!valid) {
			return 0;
		}

		valid = validateForZero(secondPlayerSets);
		if (!valid) {
			return 0;
		}

		float firstPlayerDividing = getPlayerDividing(firstPlayerSets);
		float secondPlayerDividing = getPlayerDividing(secondPlayerSets);

		// When both ratios are below 1 the larger first ratio gives 1, otherwise it gives -1.
		// Example: 3/1 = 3.0 against 2/1 = 2.0 returns -1.
		if (firstPlayerDividing > secondPlayerDividing) {
			if (firstPlayerDividing < 1f && secondPlayerDividing < 1f) {
				return 1;
			}
			return -1;
		}

		// Mirror of the branch above: a smaller first ratio gives -1 only when both ratios are
		// below 1, e.g. 1/3 ≈ 0.33 against 1/2 = 0.5 returns -1, and otherwise gives 1.
		if (firstPlayerDividing < secondPlayerDividing) {
			if (firstPlayerDividing < 1f && secondPlayerDividing < 1f) {
				return -1;
			}
			return 1;
		}

		return 0;
	}

	public static PlayerTotalResultsDto generatePlayerTotalResultsDto(Player player, int tillRoundId,
			Tournament tournament, PlayerResultsManager playerResultsManager) {
		PlayerTotalResultsDto dto = new PlayerTotalResultsDto();


		TournamentSettingsDto settings = tournament.getTournamentSettings();

		// Loop index i maps to round id i + 1, so rounds 1..tillRoundId are covered; a round with
		// no opponent found adds neither text nor totals.
		for (int i = 0; i < tillRoundId; i++) {
			// for every round of tournament

			// find previous opponent
			Player opponent = playerResultsManager.findOpponentInRound(player, i+1, tournament);


			if (opponent != null) {
				// Each round contributes one segment such as "(2) Name p:o (2:1/11:7 | 9:11 |
				// 11:5); ", where p:o is the round points from the game type; this prefix has to
				// be written before addToPairsString appends the rest.
				dto.addToPairsString("(" + (i+1) + ") " + opponent.getName());

				// find pair for player and add points from round
				Round round = tournament.getRound(i + 1);
				List<PlayersPair> pairs = round.getPlayerPairs();

				PlayersPair pair = playerResultsManager.findPairForPlayers(player, opponent, pairs);

				// add "0:1" to string
				addToPairsString(dto, player, pair, settings);

				// add points sum for player/opponent
				addToTotalPoints(dto, player, pair, settings);

				// add balls sum for player/opponent
				addToTotalBalls(dto, player, pair, settings);

				// add sets count for player/opponent
				addToTotalWinSets(dto, player, pair);
			}
		}

		return dto;
	}

	/**
	 * Builds one flag pair per set; iteration follows the left list's size, so the right list must
	 * be at least as long.
	 */
	public static List<Integer[]> getWinnerFlags(List<Integer> leftPlayerPoints, List<Integer> rightPlayerPoints) {
		List<Integer[]> winnerFlags = new ArrayList<Integer[]>();

		for (int i = 0; i < leftPlayerPoints.size(); i++) {
			int lpb = leftPlayerPoints.get(i);
			int rpb = rightPlayerPoints.get(i);

			Integer[] flags = resolveWinnerFlags(lpb, rpb);
			winnerFlags.add(flags);
		}

		return winnerFlags;
	}

	/**
	 * Returns [1, 0] when left has more balls, [0, 1] when right has more and [0, 0] on a tie,
	 * e.g. 11 and 7 give [1, 0].
	 */
	public static Integer[] resolveWinnerFlags(int leftPlayerBalls, int rightPlayerBalls) {
		Integer[] setPoints = createEmptyPointsArray();

		if (leftPlayerBalls == rightPlayerBalls) {
			return setPoints;
		}

		if (leftPlayerBalls > rightPlayerBalls) {
			setPoints[0] = 1;
			setPoints[1] = 0;
		} else {
			setPoints[0] = 0;
			setPoints[1] = 1;
		}

		return setPoints;
	}

	/**
	 * A new array is built on every call, so callers can set its entries without affecting other
	 * results.
	 */
	public static Integer[] createEmptyPointsArray() {
		Integer[] pointsArray = new Integer[2];
		pointsArray[0] = 0;
		pointsArray[1] = 0;
		return pointsArray;
	}

	// PRIVATE

	private static void addToPairsString(PlayerTotalResultsDto dto, Player player, PlayersPair pair, TournamentSettingsDto settings) {
		// Appends " p:o (s:t/set balls); " in player-first order, directly after the "(n) name"
		// prefix written by the caller.
		String pointsString = generatePointsString(player, pair, settings);
		String winSetsString = generateWinSetsString(player, pair);

		// add balls string per opponent
		String setBallsString = PlayerUtility.generateSetBallsText(player, pair, settings);

		dto.addToPairsString(" " + pointsString);
		dto.addToPairsString(" (" + winSetsString + "/" + setBallsString + ")" + "; ");

	}

	private static void addToTotalPoints(PlayerTotalResultsDto dto, Player player, PlayersPair pair, TournamentSettingsDto settings) {
		// The settings' game type id selects the GameTypeInfo from the singleton registry; its
		// left/right round points sum is then mapped to player and opponent by side.
		GameTypeRegistry gameTypeRegistry = GameTypeRegistryImpl.getInstance();

		int gameTypeId = settings.getGameType();

		GameTypeInfo gameTypeInfo = gameTypeRegistry.getGameTypeInfo(gameTypeId);

		RoundPointsSumDto pointsSumDto = gameTypeInfo.calculateRoundPointsSum(pair, settings);
		if (pair.isLeftSidePlayer(player)) {
			dto.addToPlayerTotalPoints(pointsSumDto.getLeftPlayerPoints());
			dto.addToOpponentsTotalPoints(pointsSumDto.getRightPlayerPoints());
		} else {
			dto.addToPlayerTotalPoints(pointsSumDto.getRightPlayerPoints());
			dto.addToOpponentsTotalPoints(pointsSumDto.getLeftPlayerPoints());
		}
	}

	private static void addToTotalBalls(PlayerTotalResultsDto dto, Player player, PlayersPair pair, TournamentSettingsDto settings) {
		int playerTotalBalls = 0;
		int opponentTotalBalls = 0;

		// Sums every entry of each list, whereas the set-balls text shows only the first
		// getNumSets() entries.
		if (pair.isLeftSidePlayer(player)) {
			playerTotalBalls = getBallsSum(pair.getLeftPlayerPoints());
			opponentTotalBalls = getBallsSum(pair.getRightPlayerPoints());
		} else {
			playerTotalBalls = getBallsSum(pair.getRightPlayerPoints());
			opponentTotalBalls = getBallsSum(pair.getLeftPlayerPoints());
		}

		dto.addToPlayerTotalBalls(playerTotalBalls);
		dto.addToOpponentsTotalBalls(opponentTotalBalls);
	}

	private static void addToTotalWinSets(PlayerTotalResultsDto dto, Player player, PlayersPair pair) {
		List<Integer> leftPlayerBalls = pair.getLeftPlayerPoints();
		List<Integer> rightPlayerBalls = pair.getRightPlayerPoints();

		boolean isLeftSidePlayer = pair.isLeftSidePlayer(player);

		// Equal balls in a set count for neither side, so won sets can add up to fewer than the
		// sets played.
		Integer[] winSets = countWinSets(leftPlayerBalls, rightPlayerBalls);

		int lpp = winSets[0];
		int rpp = winSets[1];

		if (isLeftSidePlayer) {
			dto.addToPlayerTotalWinSets(lpp);
			dto.addToOpponentsTotalWinSets(rpp);
		} else {
			dto.addToPlayerTotalWinSets(rpp);
			dto.addToOpponentsTotalWinSets(lpp);
		}
	}

	private static String generatePointsString(Player player, PlayersPair pair, TournamentSettingsDto settings) {
		// Uses the same game-type lookup as addToTotalPoints and formats the resulting sum with
		// the player's points first.
		GameTypeRegistry gameTypeRegistry = GameTypeRegistryImpl.getInstance();

		int gameTypeId = settings.getGameType();

		GameTypeInfo gameTypeInfo = gameTypeRegistry.getGameTypeInfo(gameTypeId);

		RoundPointsSumDto dto = gameTypeInfo.calculateRoundPointsSum(pair, settings);

		if (pair.isLeftSidePlayer(player)) {
			return dto.getLeftPlayerPoints() + ":" + dto.getRightPlayerPoints();
		} else {
			return dto.getRightPlayerPoints() + ":" + dto.getLeftPlayerPoints();
		}
	}

	private static int getBallsSum(List<Integer> ballsList) {
		int ballsSum = 0;
		// An empty list sums to 0; each element is unboxed, so a null entry throws
		// NullPointerException.
		for (Integer balls : ballsList) {
			ballsSum += balls;
		}
		return ballsSum;
	}

	private static boolean validateForZero(PlayerResultsDto playerSets) {
		// Rejecting a zero on either side keeps getPlayerDividing from dividing by zero.
		if (playerSets.getPlayerPoints() == 0) {
			return false;
		}

		if (playerSets.getOpponentPoints() == 0) {
			return false;
		}

		return true;
	}

	private static PlayerResultsDto countPlayerSets(List<Integer> playerPoints, List<Integer> opponentPoints) {
		PlayerResultsDto dto = new PlayerResultsDto();

		// Iteration follows the player list's size; a set with equal balls adds to neither count.
		for (int i = 0; i < playerPoints.size(); i++) {
			int playerBalls = playerPoints.get(i);
			int opponentBalls = opponentPoints.get(i);

			if (playerBalls > opponentBalls) {
				int setPoints = dto.getPlayerPoints();
				setPoints++;
				dto.setPlayerPoints(setPoints);
			}

			if (playerBalls < opponentBalls) {
				int setPoints = dto.getOpponentPoints();
				setPoints++;
				dto.setOpponentPoints(setPoints);
			}
		}

		return dto;
	}

	private static PlayerResultsDto countPlayerBalls(List<Integer> playerPoints, List<Integer> opponentPoints) {
		PlayerResultsDto dto = new PlayerResultsDto();

		for (int i = 0; i < playerPoints.size(); i++) {
			int playerBalls = playerPoints.get(i);
			int opponentBalls = opponentPoints.get(i);

			// Running totals live in the DTO itself, so the result equals each side's sum over all
			// sets.
			int playerTotalBalls = dto.getPlayerPoints();
			int opponentTotalBalls = dto.getOpponentPoints();

			playerTotalBalls += playerBalls;
			opponentTotalBalls += opponentBalls;

			dto.setPlayerPoints(playerTotalBalls);
			dto.setOpponentPoints(opponentTotalBalls);
		}
		return dto;
	}


	private static float getPlayerDividing(PlayerResultsDto playerSets) {
		float playerPoints = playerSets.getPlayerPoints();
		float opponentPoints = playerSets.getOpponentPoints();

		// Float division, e.g. 2 sets to 1 gives 2.0; voteByDividing runs validateForZero first,
		// so the divisor is nonzero there.
		float dividing = playerPoints / opponentPoints;

		return dividing;
	}

	private static String generateWinSetsString(Player player, PlayersPair pair) {
		List<Integer> leftPlayerBalls = pair.getLeftPlayerPoints();
		List<Integer> rightPlayerBalls = pair.getRightPlayerPoints();

		boolean isLeftSidePlayer = pair.isLeftSidePlayer(player);

		// For the right-side player the counts are read in reverse, e.g. left [11, 11] against
		// right [7, 5] gives counts [2, 0] and the text "0:2".
		Integer[] winSets = countWinSets(leftPlayerBalls, rightPlayerBalls);
		int lpp = winSets[0];
		int rpp = winSets[1];

		String winSetsString = null;
		if (isLeftSidePlayer) {
			winSetsString = lpp + ":" + rpp;
		} else {
			winSetsString = rpp + ":" + lpp;
		}

		return winSetsString;
	}

	/**
	 * Returns [left sets, right sets], iterating by the left list's size; sets with equal balls
	 * count for neither side.
	 */
	private static Integer[] countWinSets(List<Integer> leftPlayerBalls, List<Integer> rightPlayerBalls) {
		int lpp = 0;
		int rpp = 0;

		for (int i = 0; i < leftPlayerBalls.size(); i++) {
			int lpb = leftPlayerBalls.get(i);
			int rpb = rightPlayerBalls.get(i);

			if (lpb > rpb) {
				lpp++;
			}

			if (lpb < rpb) {
				rpp++;
			}
		}

		Integer[] result = {lpp, rpp};
		return result;
	}

}
