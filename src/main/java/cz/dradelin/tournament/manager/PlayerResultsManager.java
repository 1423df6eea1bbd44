package cz.dradelin.tournament.manager;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;

import java.util.List;

/**
 * This interface declares all operation which should manager implements,
 * related to player in tournament.
 *
 */
public interface PlayerResultsManager {
	
	/**
	 * Value that playedTogetherTillRound returns when the players were neither teammates (0) nor
	 * opponents (1).
	 */
	public static final int PLAYERS_DID_NOT_PLAY_TOGETHER = -1;

	/**
	 * Computes won matches for given player and until given round.
	 * 
	 * @param player
	 * @param tournament
	 * @param roundId ID of round
	 * 
	 * @return number of won matches (including - if round ID is 3, 
	 * then also round 3 is counted)
	 */
	public int getWinMatches(Player player, Tournament tournament, int roundId);

	/**
	 * Computes won balls for given player and until given round.
	 * 
	 * @param player
	 * @param tournament
	 * @param roundId ID of round
	 * 
	 * @return number of won balls (including - if round ID is 3, 
	 * then also round 3 is counted)
	 */
	public int getWinBalls(Player player, Tournament tournament, int roundId);

	/**
	 * Computes points for given player until given round ID (including).
	 * 
	 * @param player
	 * @param tournament requires tournament from which data should be extracted
	 * @param toRound round ID for which data should be collected
	 * 
	 * @return
	 */
	public int getPoints(Player player, Tournament tournament, int toRound);

	/**
	 * Returns number of matches doubles for given player till given round.
	 * 
	 * @param player
	 * @param lastRoundId
	 * @return
	 */
	int getPlayedMatchesTillRound(Player player, Tournament tournament,
			int lastRoundId);

	/**
	 * Returns player played together.
	 * 
	 * @param leftPlayer
	 * @param rightPlayer
	 * @param tournament
	 * @param lastRoundId
	 * 
	 * @return Method returns 0 if player played in the same team, 1 if players
	 *         played against, -1 if players did not play together (they could
	 *         play together against some other player)
	 */
	public int playedTogetherTillRound(Player leftPlayer, Player rightPlayer,
			Tournament tournament, int lastRoundId);
	
	/**
	 * Checks if player was in uncompleted pair.
	 * 
	 * @param player
	 * @param tournament
	 * @return
	 */
	public boolean playerWasInUncompletedPair(Player player, Tournament tournament);

	/**
	 * Returns won, lost and draw sets for player till given round id.
	 * 
	 * @param player
	 * @param tournament
	 * @param lastRoundId
	 * @return
	 */
	PlayerResultsDto getPlayerSets(Player player, Tournament tournament,
			int lastRoundId);
	
	/**
	 * Returns won, lost and draw balls for player till given round id.
	 * 
	 * @param player
	 * @param tournament
	 * @param lastRoundId
	 * @return
	 */
	PlayerResultsDto getPlayerBalls(Player player, Tournament tournament,
			int lastRoundId);

	/**
	 * Checks if players played together in given round - either in doubles or singes.
	 * 
	 * @param leftPlayer
	 * @param rightPlayer
	 * @param round
	 * 
	 * @return
	 */
	boolean playedTogetherInRound(Player leftPlayer, Player rightPlayer,
			Round round);

	/**
	 * Searches for opponent of left player in given round.
	 * 
	 * @param leftPlayer
	 * @param roundId
	 * @param tournament
	 * @return opponent player for given player. Method returns null if opponent was not found.
	 */
	Player findOpponentInRound(Player leftPlayer, int roundId, Tournament tournament);

	/**
	 * Finds pair containing given pair of players.
	 * Players do not have to play in pair together. Important is, that they are
	 * one player in one team, second in second team.
	 * 
	 * @param leftPlayer
	 * @param rightPlayer
	 * @param pairs
	 * @return
	 */
	PlayersPair findPairForPlayers(Player leftPlayer, Player rightPlayer,
			List<PlayersPair> pairs);

}
