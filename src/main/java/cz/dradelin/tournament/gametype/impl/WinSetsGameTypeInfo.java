package cz.dradelin.tournament.gametype.impl;

import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.TournamentSettingsDto;

import java.util.List;

/**
 *
 * Implementation for Win sets game type.
 * This game type is supported only for 2 sets and 3 sets tournaments.
 */
public class WinSetsGameTypeInfo extends AbstractWinSetsGameTypeInfo {

	/**
	 * Returns the points for the winner of a match, given the winner's and the loser's set counts.
	 * Only 2-set and 3-set tournaments have a distribution here; any other set count throws.
	 */
	protected int distributeWinnerPoints(int winnerSetCount, int loserSetCount, TournamentSettingsDto tournamentSettings) {
		// simple distribution: winner gets one point
		if (tournamentSettings.getPointsDistribution() == 0) {
			return 1;
		}
		
		// The non-simple distribution depends on the set count, so the number of sets picks the
		// table.
		if (tournamentSettings.getNumSets() == 2) {
			int points = getWinnerPointsFor2Sets(winnerSetCount, loserSetCount);
			return points;
		}
		
		if (tournamentSettings.getNumSets() == 3) {
			int points = getWinnerPointsFor3Sets(winnerSetCount, loserSetCount);
			return points;
		}
		
		// This is reached only when the distribution is not simple and the set count is neither 2
		// nor 3.
		throw new IllegalStateException("Unknown ponts distribution for sets count" + tournamentSettings.getNumSets());
	}

	/**
	 * Mirrors distributeWinnerPoints for the loser. The simple distribution always gives the loser
	 * 0, so a win is worth 1 against 0.
	 */
	protected int distributeLoserPoints(int winnerPoints, int loserPoints, TournamentSettingsDto tournamentSettings) {
		// no points for simple distribution
		if (tournamentSettings.getPointsDistribution() == 0) {
			return 0;
		}
		
		if (tournamentSettings.getNumSets() == 2) {
			int points = getLoserPointsFor2Sets(winnerPoints, loserPoints);
			return points;
		}
		
		if (tournamentSettings.getNumSets() == 3) {
			int points = getLoserPointsFor3Sets(winnerPoints, loserPoints);
			return points;
		}
		
		throw new IllegalStateException("Unknown ponts distribution for sets count" + tournamentSettings.getNumSets());
	}

	/**
	 * Nothing is to be validated before adding new set for win ssets game type
	 * 
	 * @param leftPlayerPoints
	 * @param rightPlayerPoints
	 * @param tournamentSettings
	 */
	public String validateDataBeforeAddingNewSet(List<Integer> leftPlayerPoints, List<Integer> rightPlayerPoints, 
			TournamentSettingsDto tournamentSettings) {
		// A null result means there is no validation message, so adding a set is never blocked.
		return null;
	}

	/**
	 * Sets fileds can always be edited for win sets game type
	 * 
	 * @return
	 */
	public boolean isDisableSetFields() {
		return false;
	}

	public String validateDataBeforeCreatingNewRound(Round currentRound, TournamentSettingsDto tournamentSettings) {
		//nothing to check
		return null;
	}

	public String validateForDataCompleted(List<Integer> leftPlayerPoints,
			List<Integer> rightPlayerPoints,
			TournamentSettingsDto tournamentSettings) {
		//nothing to check
		return null;
	}

}
