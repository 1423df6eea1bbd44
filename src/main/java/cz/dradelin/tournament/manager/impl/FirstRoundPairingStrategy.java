package cz.dradelin.tournament.manager.impl;

import cz.dradelin.common.util.ComputeUtility;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.domain.impl.PlayersPairImpl;
import cz.dradelin.tournament.manager.TournamentCalculator;

import java.util.ArrayList;
import java.util.List;

/**
 * Generates pairs for first round of tournament. Based on number of players,
 * players are divided into two lists of half count size. The i-th player of
 * the first list is paired with the i-th player of the second list.
 * 
 * For odd number of players the last player stays in uncompleted pair.
 * 
 */
public class FirstRoundPairingStrategy extends AbstractPairingStrategy {

	private final TournamentCalculator tournamentCalculator = new TournamentCalculatorImpl();
	
	/**
	 * The result is never null. With no players it is empty, and with one player it holds a single
	 * uncompleted pair that has no court.
	 */
	public List<PlayersPair> generatePairs(int roundId, Tournament tournament) {

		List<Player> players = tournament.getPlayers();
		TournamentSettingsDto tournamentSettings = tournament.getTournamentSettings();
		
		List<PlayersPair> playerPairs = new ArrayList<PlayersPair>();
		
		int playersCount = players.size();
		if(playersCount == 0) {
			return playerPairs;
		}
		
		if(playersCount == 1) { 
			PlayersPair playersPair = createUncompletedPlayersPair(players, 0);
			playerPairs.add(playersPair);
			return playerPairs;
		}		

		generatePlayerPairs(players, playerPairs, tournamentSettings);	
		
		assignCourtNumbers(playerPairs, tournamentSettings);
		
		return playerPairs;
	}

	private void generatePlayerPairs(List<Player> players, List<PlayersPair> playerPairs, 
			TournamentSettingsDto tournamentSettings) {
		
		int playersCount = players.size();

		// divide players into two lists
		int halfCount = tournamentCalculator.calculateHalfCount(playersCount);

		List<Player> firstList = new ArrayList<Player>();
		List<Player> secondList = new ArrayList<Player>();

		for (int i = 0; i < halfCount; i++) {
			// first list contains first half (ex. for 10: 0,1,2,3,4)
			firstList.add(players.get(i));

			// second list contains second half (ex. for 10: 5,6,7,8,9)
			secondList.add(players.get(i + halfCount));
		}
		
		// pair players from both lists
		for(int i = 0; i < firstList.size(); i++) {
			
			Player p1 = firstList.get(i);
			Player p2 = secondList.get(i);
			
			PlayersPair pair = new PlayersPairImpl(p1, p2);
			playerPairs.add(pair);
		}

		// in case of odd number of players the last player gets
		// an uncompleted pair
		boolean odd = ComputeUtility.isOdd(playersCount);
		if (odd) {
			// The last player is the one not reached by the half loop, so it is the only player
			// without an opponent.
			Player p = players.get(players.size() - 1);
			PlayersPair pair = new PlayersPairImpl(p, null);
			playerPairs.add(pair);
		}
	}

	/**
	 * Creates uncompleted player pair.
	 * 
	 * @param players
	 * @param playerIndex index of player which should plays on court
	 */
	private PlayersPair createUncompletedPlayersPair(List<Player> players,
			int playerIndex) {
		Player leftPlayer = players.get(playerIndex);
		PlayersPair playersPair = new PlayersPairImpl(leftPlayer, null);
		return playersPair;
	}

}
