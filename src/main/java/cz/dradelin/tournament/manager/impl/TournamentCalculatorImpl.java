/*
 * Halves a player count, rounding odd counts down, and derives the last 0-based index of that
 * first half; counts 0 and 1 give 0 for both.
 */
package cz.dradelin.tournament.manager.impl;

import cz.dradelin.tournament.manager.TournamentCalculator;

public class TournamentCalculatorImpl implements TournamentCalculator {

	@Override
	public int calculateHalfIndex(int playersCount) {
		if (playersCount == 0) {
			return 0;
		}
		if (playersCount == 1) {
			return 0;
		}

		// E.g. 7 gives half 3 and index 2; 8 gives 4 and 3.
		int halfCount = calculateHalfCount(playersCount);

		return halfCount - 1;
	}

	@Override
	public int calculateHalfCount(int count) {
		if (count == 0) {
			return 0;
		}

		if (count == 1) {
			return 0;
		}

		int modulo = count % 2;
		if (modulo == 0) {
			// even number of players
			return count / 2;
		}

		// odd number of players
		int countMinusOne = count - 1;
		return countMinusOne / 2;
	}

}
