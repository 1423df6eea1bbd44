/*
 * Computes a player's tournament statistics by scanning the stored rounds; it keeps no state.
 * Cumulative methods loop round ids 1 through roundId inclusive and add up per-round figures, each
 * found by walking that round's pairs for ones containing the player. Match points and wins come
 * from the GameTypeInfo that the registry singleton returns for the tournament's game type, while
 * ball and set totals come from PlayerUtility. Meeting checks consider only complete pairs, and a
 * pair without a right player is treated as a bye.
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

import java.util.List;

public class PlayerResultsManagerImpl implements PlayerResultsManager {

	/**
	 * Round ids start at 1, so a roundId of 0 or less yields 0; a bye counts as a won match.
	 */
	public int getWinMatches(Player player, Tournament tournament, int roundId) {
		int winMatches = 0;
		for (int i = 1; i <= roundId; i++) {
			int winMatchesForRound = getWinMatchesForRound(player, tournament, i);
			winMatches += winMatchesForRound;
		}
		return winMatches;
	}

	public int getWinBalls(Player player, Tournament tournament, int roundId) {
		int winBalls = 0;
		for (int i = 1; i <= roundId; i++) {
			int winBallsForRound = getWinBallsForRound(player, tournament, i);
			winBalls += winBallsForRound;
		}
		return winBalls;
	}

	/**
	 * Sum of game-type points per round; for roundId 3 this adds the figures for rounds 1, 2 and
	 * 3.
	 */
	public int getPoints(Player player, Tournament tournament, int roundId) {
		int points = 0;
		for (int i = 1; i <= roundId; i++) {
			int pointsPerRound = getPointsPerRound(player, tournament, i);
			points += pointsPerRound;
		}
		return points;
	}

	public int getPlayedMatchesTillRound(Player player, Tournament tournament, int roundId) {
		int playedMatches = 0;
		for (int i = 1; i <= roundId; i++) {
			int playedMatchesInRound = getPlayedMatchesInRound(player, tournament, i);
			playedMatches += playedMatchesInRound;
		}
		return playedMatches;
	}

	/**
	 * Returns the earliest round id in 1..roundId in which both players shared a complete pair,
	 * otherwise PLAYERS_DID_NOT_PLAY_TOGETHER.
	 */
	public int playedTogetherTillRound(Player player1, Player player2, Tournament tournament, int roundId) {
		for (int i = 1; i <= roundId; i++) {
			Round round = tournament.getRound(i);
			boolean playedTogether = playedTogetherInRound(player1, player2, round);
			if (playedTogether) {
				return i;
			}
		}
		return PLAYERS_DID_NOT_PLAY_TOGETHER;
	}

	/**
	 * Skips incomplete pairs, so a bye never counts as a meeting; returns the first complete pair
	 * in list order that holds both players.
	 */
	public PlayersPair findPairForPlayers(Player player1, Player player2, List<PlayersPair> pairs) {
		for (PlayersPair pair : pairs) {
			if (pair.isComplete()) {
				if (pair.isPlayerPresent(player1) && pair.isPlayerPresent(player2)) {
					return pair;
				}
			}
		}
		return null;
	}

	/**
	 * Checks every round the tournament holds, not only those up to a given id, and matches the
	 * bye player by uuid on the left side.
	 */
	public boolean playerWasInUncompletedPair(Player player, Tournament tournament) {
		int roundsCount = tournament.getRoundsCount();
		for (int i = 1; i <= roundsCount; i++) {
			Round round = tournament.getRound(i);
			boolean wasInUncompletedPairInRound = validateUncompletedPairForRound(player, round);
			if (wasInUncompletedPairInRound) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds up the player's and the opponents' sets over every pair PlayerUtility finds up to
	 * tillRoundId, using the points fields of PlayerResultsDto to carry set counts. With no pairs,
	 * the dto is returned as constructed.
	 */
	public PlayerResultsDto getPlayerSets(Player player, Tournament tournament, int tillRoundId) {

		List<PlayersPair> pairs = PlayerUtility.obtainPairsWherePlayerPlayed(player, tournament, tillRoundId);
		
		PlayerResultsDto totalDto = new PlayerResultsDto();
		for (PlayersPair pair : pairs) {
			PlayerResultsDto dto  = PlayerUtility.getSetResultsFromRound(player, pair);
			int playerSets = totalDto.getPlayerPoints();
			int opponentSets = totalDto.getOpponentPoints();
			playerSets += dto.getPlayerPoints();
			opponentSets += dto.getOpponentPoints();
			
			totalDto.setPlayerPoints(playerSets);
			totalDto.setOpponentPoints(opponentSets);
		}
		return totalDto;
	}

	/**
	 * Same accumulation as getPlayerSets, with ball totals carried in the points fields.
	 */
	public PlayerResultsDto getPlayerBalls(Player player, Tournament tournament, int tillRoundId) {
		

		List<PlayersPair> pairs = PlayerUtility.obtainPairsWherePlayerPlayed(player, tournament, tillRoundId);
		
		PlayerResultsDto totalDto = new PlayerResultsDto();
		for (PlayersPair pair : pairs) {
			PlayerResultsDto dto  = PlayerUtility.getBallsFromRound(player, pair);
			int playerBalls = totalDto.getPlayerPoints();
			int opponentBalls = totalDto.getOpponentPoints();
			playerBalls += dto.getPlayerPoints();
			opponentBalls += dto.getOpponentPoints();
			
			totalDto.setPlayerPoints(playerBalls);
			totalDto.setOpponentPoints(opponentBalls);
		}
		return totalDto;
	}
	
	
	public boolean playedTogetherInRound(Player player1, Player player2, Round round) {
		List<PlayersPair> pairs = round.getPlayerPairs();
		PlayersPair pair = findPairForPlayers(player1, player2, pairs);
		if (pair == null) {
			return false;
		}
		return true;
	}

	
	/**
	 * Returns the first player in tournament order, other than the player, who shares a complete
	 * pair with them in that round; returns null otherwise, for example after a bye.
	 */
	public Player findOpponentInRound(Player player, int roundId, Tournament tournament) {
		Round round = tournament.getRound(roundId);
		List<Player> players = tournament.getPlayers();
		for (Player opponent : players) {
			// skip the player himself
			if (!opponent.getUuid().equals(player.getUuid())) {
				boolean playedTogether = playedTogetherInRound(player, opponent, round);
				if (playedTogether) {
					return opponent;
				}
			}
		}
		return null;
	}

	/**
	 * A null pairs list counts as no bye; the other per-round methods here iterate the pairs
	 * without this check.
	 */
	private boolean validateUncompletedPairForRound(Player player, Round round) {
		List<PlayersPair> pairs = round.getPlayerPairs();
		if (pairs == null) {
			return false;
		}
		for (PlayersPair pair : pairs) {
			if (!pair.isComplete()) {
				Player leftPlayer = pair.getLeftPlayer();
				if (leftPlayer.getUuid().equals(player.getUuid())) {
					return true;
				}
			}
		}
		return false;
	}

	private int getWinBallsForRound(Player player, Tournament tournament, int roundId) {
		int winBallsPerRound = 0;
		Round round = tournament.getRound(roundId);
		List<PlayersPair> pairs = round.getPlayerPairs();
		for (PlayersPair pair : pairs) {
			if (pair.isPlayerPresent(player)) {
				int winBallsForPair = getWinBallsForPlayerInPair(player, pair);
				winBallsPerRound += winBallsForPair;
			}
		}
		return winBallsPerRound;
	}

	/**
	 * Sums the player's per-set scores; for example, sets of 11, 7 and 11 give 29.
	 */
	private int getWinBallsForPlayerInPair(Player player, PlayersPair pair) {
		List<Integer> points = pair.getPlayerPoints(player);
		int pointsSum = 0;
		for (Integer pointsPerSet : points) {
			pointsSum += pointsPerSet;
		}
		return pointsSum;
	}

	private int getWinMatchesForRound(Player player, Tournament tournament, int roundId) {
		int winMatchesPerRound = 0;
		Round round = tournament.getRound(roundId);
		TournamentSettingsDto tournamentSettings = tournament.getTournamentSettings();
		List<PlayersPair> pairs = round.getPlayerPairs();
		for (PlayersPair pair : pairs) {
			// as long as the player is in the pair
			if (pair.isPlayerPresent(player)) {
				if (playerWinGame(player, pair, tournamentSettings)) {
					winMatchesPerRound++;
				}
			}
		}
		return winMatchesPerRound;
	}

	private int getPointsPerRound(Player player, Tournament tournament, int roundId) {
		int pointsPerRound = 0;
		Round round = tournament.getRound(roundId);
		TournamentSettingsDto tournamentSettings = tournament.getTournamentSettings();
		List<PlayersPair> pairs = round.getPlayerPairs();
		for (PlayersPair pair : pairs) {
			// as long as the player is in the pair
			if (pair.isPlayerPresent(player)) {
				int points = getPlayerPoints(player, pair, tournamentSettings);
				pointsPerRound += points;
			}
		}
		return pointsPerRound;
	}

	/**
	 * A bye counts as a win. Otherwise the game type totals the pair, and only strictly more
	 * points than the opponent count as a win; a tie is not a win.
	 */
	private boolean playerWinGame(Player player, PlayersPair pair, TournamentSettingsDto tournamentSettings) {
		if (!pair.isComplete()) {
			return true;
		}

		GameTypeInfo gameTypeInfo = getGameTypeInfo(tournamentSettings);
		RoundPointsSumDto dto = gameTypeInfo.calculateRoundPointsSum(pair, tournamentSettings);

		boolean result = false;
		if (pair.isLeftSidePlayer(player)) {
			result = comparePoints(dto.getLeftPlayerPoints(), dto.getRightPlayerPoints());
		} else {
			result = comparePoints(dto.getRightPlayerPoints(), dto.getLeftPlayerPoints());
		}
		return result;
	}

	/**
	 * The game type's totals are taken even for a bye, and the lone player's figure is then on the
	 * left side.
	 */
	private int getPlayerPoints(Player player, PlayersPair pair, TournamentSettingsDto tournamentSettings) {
		GameTypeInfo gameTypeInfo = getGameTypeInfo(tournamentSettings);
		RoundPointsSumDto dto = gameTypeInfo.calculateRoundPointsSum(pair, tournamentSettings);
		if (!pair.isComplete()) {
			return dto.getLeftPlayerPoints();
		}
		if (pair.isLeftSidePlayer(player)) {
			return dto.getLeftPlayerPoints();
		}
		return dto.getRightPlayerPoints();
	}

	/**
	 * Counts the pairs the player appears in, byes included.
	 */
	private int getPlayedMatchesInRound(Player player, Tournament tournament, int roundId) {
		int matchesInRound = 0;
		Round round = tournament.getRound(roundId);
		List<PlayersPair> pairs = round.getPlayerPairs();
		for (PlayersPair pair : pairs) {
			// as long as the player is in the pair
			if (pair.isPlayerPresent(player)) {
				matchesInRound++;
			}
		}
		return matchesInRound;
	}

	private boolean comparePoints(int biggerPoints, int lowerPoints) {
		if (biggerPoints > lowerPoints) {
			return true;
		}
		return false;

	}

	/**
	 * Looked up again on every call, from the registry singleton, using the game type id in the
	 * settings.
	 */
	private GameTypeInfo getGameTypeInfo(TournamentSettingsDto tournamentSettings) {
		GameTypeRegistry gameTypeRegistry = GameTypeRegistryImpl.getInstance();
		int gameTypeId = tournamentSettings.getGameType();
		GameTypeInfo gameTypeInfo = gameTypeRegistry.getGameTypeInfo(gameTypeId);
		return gameTypeInfo;
	}
}
