package cz.dradelin.tournament.manager;

import cz.dradelin.common.ApplicationException;
import cz.dradelin.tournament.domain.Tournament;

/**
 * This interface says bulk player input operations for players.
 *
 */
public interface PlayerImporter {
	
	/**
	 * Imports players to turnament.
	 * 
	 * @param tournament tournament into which players should be imported
	 * 
	 * @throws ApplicationException
	 */
	public void importPlayers(Tournament tournament) throws ApplicationException;

	/**
	 * Exports players of turnament.
	 * 
	 * @param tournament tournament whose players should be exported
	 * 
	 * @throws ApplicationException
	 */
	public void exportPlayers(Tournament tournament) throws ApplicationException;
	
}
