/*
 * Scores a pair set by set. In each decided set the winner and loser split the configured
 * winnerPoints: the loser gets worseLoserPoints when it scored below betterPoints, and
 * betterLoserPoints otherwise. The per-set shares are summed over numSets sets. An incomplete pair
 * gives only the left player the getContumPoints value from settings. The three validation methods
 * accept any input.
 */
package cz.dradelin.tournament.gametype.impl;

import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.RoundPointsSumDto;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.gametype.GameTypeInfo;
import cz.dradelin.tournament.manager.impl.PlayerUtility;

import java.util.List;

public class PlayedSetsGameTypeInfo extends AbstractGameTypeInfo implements GameTypeInfo {
	
	@Override
	public boolean isDisableSetFields() {
		return true;
	}

	@Override
	public RoundPointsSumDto calculateRoundPointsSum(PlayersPair playersPair, TournamentSettingsDto tournamentSettings) {
		int leftPlayerSum = 0;
		int rightPlayerSum = 0;
		
		// pokud neni pair dokompletovany
		if(!playersPair.isComplete()) {
			// levy hrac dostane kontumacni body
			leftPlayerSum = tournamentSettings.getContumPoints();
			// The right side is null, so callers must handle a missing right total for incomplete
			// pairs.
			return new RoundPointsSumDto(leftPlayerSum, null);
		}
		
		Integer[] results = calculateResults(playersPair, tournamentSettings);
		leftPlayerSum = results[0].intValue();
		rightPlayerSum = results[1].intValue();
		
		RoundPointsSumDto dto = new RoundPointsSumDto(leftPlayerSum, rightPlayerSum);
		
		return dto;
	}
	
	private Integer[] calculateResults(PlayersPair playersPair, TournamentSettingsDto tournamentSettings) {
		Integer[] sumArray = PlayerUtility.createEmptyPointsArray();
		
		List<Integer> leftPlayerPoints = playersPair.getLeftPlayerPoints();
		List<Integer> rightPlayerPoints = playersPair.getRightPlayerPoints();
		
		int setCount = tournamentSettings.getNumSets();
		// Loops over the configured set count, not the list size, so both point lists need at
		// least numSets entries.
		for (int i = 0; i < setCount; i++) {
			int leftPlayerBalls = leftPlayerPoints.get(i).intValue();
			int rightPlayerBalls = rightPlayerPoints.get(i).intValue();
			
			Integer[] setPoints = calculateSetPoints(leftPlayerBalls, rightPlayerBalls, tournamentSettings);
			addToSumArray(sumArray, setPoints);
		}

		return sumArray;
	}

	private Integer[] calculateSetPoints(int leftPlayerBalls, int rightPlayerBalls, TournamentSettingsDto tournamentSettings) {
		Integer[] setPoints = PlayerUtility.createEmptyPointsArray();
		
		// A tied set, including an unplayed 0:0, gives neither player anything.
		if(leftPlayerBalls == rightPlayerBalls) 
			return setPoints;
		
		if(leftPlayerBalls > rightPlayerBalls) {
			Integer[] distributedPoints = calculateDistributedPoints(leftPlayerBalls, rightPlayerBalls, tournamentSettings);
			
			setPoints[0] = distributedPoints[0];
			setPoints[1] = distributedPoints[1];
		}
		else {
			// Winner balls go first, so the distributed pair is swapped back to keep index 0 for
			// the left player.
			Integer[] distributedPoints = calculateDistributedPoints(rightPlayerBalls, leftPlayerBalls, tournamentSettings);
			
			setPoints[0] = distributedPoints[1];
			setPoints[1] = distributedPoints[0];
		}
		
		
		return setPoints;
	}

	private Integer[] calculateDistributedPoints(int winnerBalls, int loserBalls, TournamentSettingsDto tournamentSettings) {
		Integer[] points = PlayerUtility.createEmptyPointsArray();
		
		int pointsToDistribute = tournamentSettings.getWinnerPoints();
		// Example with winnerPoints 3, betterPoints 8, worseLoserPoints 0 and betterLoserPoints 1:
		// 11:5 gives 3:0 and 11:9 gives 2:1. Each set hands out exactly winnerPoints in total.
		if(loserBalls < tournamentSettings.getBetterPoints()) {
			int winnerPoints = pointsToDistribute - tournamentSettings.getWorseLoserPoints();
			
			points[0] = winnerPoints;
			points[1] = tournamentSettings.getWorseLoserPoints();
			
			return points;
		}
			
		int winnerPoints = pointsToDistribute - tournamentSettings.getBetterLoserPoints();
		points[0] = winnerPoints;
		points[1] = tournamentSettings.getBetterLoserPoints();
		return points;
	}
	@Override
	public String validateDataBeforeAddingNewSet(List<Integer> leftPlayerPoints,
			List<Integer> rightPlayerPoints, TournamentSettingsDto settings) {
		// Returns null, meaning no error, for any data; the two methods below do the same.
		return null;
	}
	@Override
	public String validateDataBeforeCreatingNewRound(Round currentRound, TournamentSettingsDto settings) {
		return null;
	}
	@Override
	public String validateForDataCompleted(List<Integer> leftPlayerPoints,
			List<Integer> rightPlayerPoints, TournamentSettingsDto settings) {
		return null;
	}

}
