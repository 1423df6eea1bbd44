package cz.dradelin.tournament.manager.impl;

import cz.dradelin.tournament.manager.CourtAssigner;

/**
 * Returns court number which is used by tournament.
 *
 */
public class CourtAssignerImpl implements CourtAssigner {

	private final int courtCount;
	private int lastCourtId;
	
	public CourtAssignerImpl(int courtCount) {
		
		if(courtCount < 1) {
			throw new IllegalArgumentException("Court count can not be < 1, actual: " + courtCount);
		}
		
		this.courtCount = courtCount;
		// Starting at courtCount makes the first call wrap round to court 1.
		this.lastCourtId = courtCount;
	}

	public int getCourtNumber() {
		// courts are assigned cyclically from 1 to courtCount
		if(lastCourtId == courtCount) {
			// Wraps round after the last court. For example, with 3 courts the calls return 1, 2,
			// 3, 1, 2, ...
			lastCourtId = 1;
		}
		else {
			lastCourtId++;
		}
		
		return lastCourtId;
	}

}
