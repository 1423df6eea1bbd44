package cz.dradelin.tournament.manager.playersorder.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.PlayerResultsManager;
import cz.dradelin.tournament.manager.impl.PlayerResultsManagerImpl;
import cz.dradelin.tournament.manager.playersorder.PointsGroupCorrector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Create points groups and for groups with more then two players who played the 
 * same matches it sorts the groups to meet the condition that every player play other.
 */
public class PointsGroupCorrectorImpl implements PointsGroupCorrector {

	/**
	 * Find players with same points and who played all them together.
	 * @param tournament         - a tournament
	 * @param previousRoundId    - previous round number
	 * @param players            - collection of players
	 * @param playerIndex        - index of the first player in the players collection
	 * @return group of players with same points who played all together
	 */
	public List<Player> findGroupWithSamePointsAndPlayedTogether(Tournament tournament, int previousRoundId, 
			List<Player> players, int playerIndex) {
		
		PlayerResultsManager playerResultsManager = new PlayerResultsManagerImpl();

    	//find group of players with same points and who played together
    	Player firstPlayer = players.get(playerIndex);

    	int points1 = playerResultsManager.getPoints(firstPlayer, tournament, previousRoundId);
    	
    	List<Player> pointsGroup = new ArrayList<Player>();
    	
    	// Every player with equal points is collected, including the player at playerIndex itself,
    	// regardless of where they sit in the list.
    	for(int j = 0; j < players.size(); j++) {
    		
			int points = playerResultsManager.getPoints(players.get(j), tournament, previousRoundId);
			
			if(points1 == points) {
				
				pointsGroup.add(players.get(j));
			}
    	}

		// A player is dropped if they have not met at least one other member of the equal-points
		// group, so the result may be smaller than the points group.
		List<Player> playedTogether = filterPlayedTogether(pointsGroup, tournament, previousRoundId);

		return playedTogether;
	}

	/**
	 * Sort players to group contains at least three players to meet the condition that every 
	 * player plays against every player in the group.
	 * @param tournament
	 * @param previousRoundId
	 * @param sortedPlayersWithEqualPoints - collection of players ordered by points and who played all them together
	 */
	public void sortPointsGroup(Tournament tournament, int previousRoundId, List<Player> sortedPlayersWithEqualPoints) {
		
		PointsGroupCorrectorComparatorImpl comparator = 
			new PointsGroupCorrectorComparatorImpl(tournament, previousRoundId, sortedPlayersWithEqualPoints);
		
		//sort players by winning points from higher to lower
		Collections.sort(sortedPlayersWithEqualPoints, comparator);

		Collections.reverse(sortedPlayersWithEqualPoints);
	}

	public void correctPlayersOrder(List<Player> players, List<Player> sortedPointsGroup, int playerIndex) {

		int index = playerIndex;

		for(Player sortedPlayer : sortedPointsGroup) {
			 
			// Each sorted player is swapped into position index, and whichever player held that
			// slot takes the sorted player's old slot. Because the lookup runs on the current,
			// partly swapped list, earlier placements are not undone.
			Player replacePlayer = players.get(index);
			
			int sortedPlayerOriginalIndex = findOriginalIndex(sortedPlayer, players);
					
			players.set(index, sortedPlayer);
			
			players.set(sortedPlayerOriginalIndex, replacePlayer);
			
			index++;
		}		
	}

	private List<Player> filterPlayedTogether(List<Player> pointsGroup, Tournament tournament, int previousRoundId) {

		PlayerResultsManager playerResultsManager = new PlayerResultsManagerImpl();

		// The list is copied so that removing players does not disturb the iteration over
		// pointsGroup.
		List<Player> playedTogether = new ArrayList<Player>(pointsGroup);

		for (Player player : pointsGroup) {

			for (Player comparePlayer : pointsGroup) {

				// Players are identified by uuid equality here, not by reference.
				if (player.getUuid().equals(comparePlayer.getUuid())) {

					continue;
				}

				int playedTogetherInRound = playerResultsManager.playedTogetherTillRound(player, comparePlayer,
						tournament, previousRoundId);

				boolean containsPlayer = containsPlayer(player, playedTogether);
				if (playedTogetherInRound == PlayerResultsManager.PLAYERS_DID_NOT_PLAY_TOGETHER) {
					if (containsPlayer) {
						// remove(Object) relies on Player.equals. A player who missed several
						// members is removed only once, because containsPlayer is checked first.
						playedTogether.remove(player);
					}
				}
			}
		}
		
		return playedTogether;
	}

	private boolean containsPlayer(Player player, List<Player> players) {

		for (Player existingPlayer : players) {

			if (existingPlayer.getUuid().equals(player.getUuid())) {

				return true;
			}
		}

		return false;
	}
	
	/**
	 * If no uuid matches, this returns players.size().
	 */
	private int findOriginalIndex(Player sortedPlayer, List<Player> players) {
		int index = 0;
		
		for(Player player : players) {
			
			if(player.getUuid().equals(sortedPlayer.getUuid())) {
				
				return index;
			}
			
			index++;
		}
		
		return index;
	}
}
