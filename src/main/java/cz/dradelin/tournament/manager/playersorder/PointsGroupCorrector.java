package cz.dradelin.tournament.manager.playersorder;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;

import java.util.List;

/**
 * Create points groups and for groups with more then two players who played the 
 * same matches it sorts the groups to meet the condition that every player play other.
 */
public interface PointsGroupCorrector {
	/**
	 * Find players with same points and who played all them together.
	 * @param tournament         - a tournament
	 * @param previousRoundId    - previous round number
	 * @param players            - collection of players
	 * @param playerIndex        - index of the first player in the players collection
	 * @return group of players with same points who played all together
	 */
	public List<Player> findGroupWithSamePointsAndPlayedTogether(Tournament tournament, int previousRoundId,
			List<Player> players, int playerIndex);

	/**
	 * Sort players to group contains at least three players to meet the condition that every 
	 * player plays against every player in the group.
	 * @param tournament             - a tournament
	 * @param previousRoundId        - previous round number
	 * @param sortedPlayersWithEqualPoints - collection of players ordered by points and who played all them together
	 */
	public void sortPointsGroup(Tournament tournament, int previousRoundId, List<Player> sortedPlayersWithEqualPoints);
	
	/**
	 * Correct the players order in the main collection of players.
	 * @param players				- a colection of players sorted by points
	 * @param sortedPointsGroup		- sorted group of players with same points and who played all them together
	 * @param playerIndex			- index of first player from players collection in the group
	 */
	public void correctPlayersOrder(List<Player> players, List<Player> sortedPointsGroup, int playerIndex);
}
