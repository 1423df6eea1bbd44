/*
 * Scores a played pair by sets won rather than by balls. Each set's winner flags are summed per
 * side, the side with more set wins is treated as the winner, and the subclass decides through
 * distributeWinnerPoints and distributeLoserPoints what that set score earns. An incomplete pair
 * gives the left player the winner points for a clean sweep of all configured sets and leaves the
 * right value null. Table helpers map 2-set and 3-set results to points for subclasses to use.
 */
package cz.dradelin.tournament.gametype.impl;

import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.RoundPointsSumDto;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.gametype.GameTypeInfo;
import cz.dradelin.tournament.manager.impl.PlayerUtility;

import java.util.List;

public abstract class AbstractWinSetsGameTypeInfo extends AbstractGameTypeInfo implements GameTypeInfo {
	
	public RoundPointsSumDto calculateRoundPointsSum(PlayersPair playersPair, TournamentSettingsDto tournamentSettings) {
		int leftPlayerSum = 0;
		int rightPlayerSum = 0;
		
		// pokud neni pair dokompletovany
		if(!playersPair.isComplete()) {
			// levy hrac dostane body jako za vyhru ve vsech setech
			int winnerSetsCount = tournamentSettings.getNumSets();
			// Example: with numSets 2 this asks the subclass for the points of a 2:0 win; the
			// right side stays null because there is no opponent.
			leftPlayerSum = distributeWinnerPoints(winnerSetsCount, 0, tournamentSettings);
			return new RoundPointsSumDto(leftPlayerSum, null);
		}
		
		Integer[] results = calculateResults(playersPair, tournamentSettings);
		leftPlayerSum = results[0].intValue();
		rightPlayerSum = results[1].intValue();
		
		RoundPointsSumDto dto = new RoundPointsSumDto(leftPlayerSum, rightPlayerSum);
		
		return dto;
	}
	
	private Integer[] calculateResults(PlayersPair playersPair, TournamentSettingsDto tournamentSettings) {
		Integer[] flagsSumArray = PlayerUtility.createEmptyPointsArray();
		
		List<Integer> leftPlayerPoints = playersPair.getLeftPlayerPoints();
		List<Integer> rightPlayerPoints = playersPair.getRightPlayerPoints();
		
		// Iterates over the left list's length, so the right list must hold at least as many
		// entries or get throws.
		for (int i = 0; i < leftPlayerPoints.size(); i++) {
			int leftPlayerBalls = leftPlayerPoints.get(i).intValue();
			int rightPlayerBalls = rightPlayerPoints.get(i).intValue();
			
			Integer[] winnerFlags = PlayerUtility.resolveWinnerFlags(leftPlayerBalls, rightPlayerBalls);
			addToSumArray(flagsSumArray, winnerFlags);
		}
		
		Integer[] pointsArray = createPointsArray(flagsSumArray, tournamentSettings);
		return pointsArray;
	}

	private Integer[] createPointsArray(Integer[] flagsSumArray, TournamentSettingsDto settings) {
		Integer[] pointsArray = PlayerUtility.createEmptyPointsArray();

		// Equal set counts, including no decided sets at all, give 0:0 without consulting the
		// subclass.
		if(flagsSumArray[0].intValue() == flagsSumArray[1].intValue())
			return pointsArray;
		
		// The larger count is always passed first. In the else branch the results are swapped back
		// so index 0 stays the left player: left 1 and right 2 sets puts the winner points at
		// index 1.
		if(flagsSumArray[0] > flagsSumArray[1]) {
			int winnerPoints = distributeWinnerPoints(flagsSumArray[0], flagsSumArray[1], settings);
			int loserPoints = distributeLoserPoints(flagsSumArray[0], flagsSumArray[1], settings);

			pointsArray[0] = winnerPoints;
			pointsArray[1] = loserPoints;
		}
		else {
			int winnerPoints = distributeWinnerPoints(flagsSumArray[1], flagsSumArray[0], settings);
			int loserPoints = distributeLoserPoints(flagsSumArray[1], flagsSumArray[0], settings);
			
			pointsArray[0] = loserPoints;
			pointsArray[1] = winnerPoints;
		}
		
		return pointsArray;
	}

	
	protected abstract int distributeWinnerPoints(int winnerSetCount, int loserSetCount, TournamentSettingsDto settings);
	
	protected abstract int distributeLoserPoints(int winnerSetCount, int loserSetCount, TournamentSettingsDto settings);
	
	/**
	 * rozdeleni bodu za 2 sety

	 * @param winnerSetCount
	 * @param loserSetCount
	 * @return
	 */
	protected int getWinnerPointsFor2Sets(int winnerSetCount, int loserSetCount) {
		// Together with the loser table, 2:0 scores 3:0 and 2:1 scores 2:1; any other score yields
		// 0.
		if(winnerSetCount == 2 && loserSetCount == 0)
			return 3;
		if(winnerSetCount == 2 && loserSetCount == 1)
			return 2;
		
		return 0;
	}
	
	/**
	 * With the loser table, 3:0 scores 5:0, 3:1 scores 4:1 and 3:2 scores 3:2; other scores yield
	 * 0.
	 */
	protected int getWinnerPointsFor3Sets(int winnerSetCount, int loserSetCount) {
		if(winnerSetCount == 3 && loserSetCount == 0)
			return 5;
		if(winnerSetCount == 3 && loserSetCount == 1)
			return 4;
		if(winnerSetCount == 3 && loserSetCount == 2)
			return 3;
		
		return 0;
	}
	
	protected int getLoserPointsFor2Sets(int winnerSetCount, int loserSetCount) {
		if(winnerSetCount == 2 && loserSetCount == 0)
			return 0;
		if(winnerSetCount == 2 && loserSetCount == 1)
			return 1;
		
		return 0;
	}
	
	protected int getLoserPointsFor3Sets(int winnerSetCount, int loserSetCount) {
		if(winnerSetCount == 3 && loserSetCount == 0)
			return 0;
		if(winnerSetCount == 3 && loserSetCount == 1)
			return 1;
		if(winnerSetCount == 3 && loserSetCount == 2)
			return 2;
		
		return 0;
	}
	
}
