package cz.dradelin.tournament.manager;

/**
 * Class providing calculations for tournaments.
 *
 */
public interface TournamentCalculator {

	/**
	 * Calculate which part is player in.
	 * 
	 * @param resultsSize
	 * @return index of part in which player is
	 */
	public int calculateHalfIndex(int resultsSize);

	/**
	 * @param resultsSize
	 * @return
	 */
	int calculateHalfCount(int resultsSize);
	
}
