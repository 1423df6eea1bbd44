package cz.dradelin.tournament.manager;

/**
 * This interface provides number of court for playing to next players pair.
 *
 */
public interface CourtAssigner {
	
	/**
	 * Returns the court for the next complete pair; every call moves the assigner on by one court.
	 */
	public int getCourtNumber();
}
