package cz.dradelin.tournament.manager;

import cz.dradelin.common.dao.XmlDaoException;
import cz.dradelin.tournament.domain.Tournament;

import javax.xml.parsers.ParserConfigurationException;

/**
 * Interface defining contract between UI and model of application.
 *
 */
public interface TournamentManager {

	/**
	 * Generates new tournament.
	 * This tournaments has missing tournment settings and no players.
	 * It is ready to be fullfilled.
	 * 
	 * @return
	 */
	public Tournament createNewTournament();

	/**
	 * Reads tournament from file.
	 * 
	 * @param fileName
	 * @return
	 * @throws XmlDaoException
	 */
	public Tournament readTournament(String fileName) throws XmlDaoException;

	/**
	 * Method saves tournament, or its part, to file.
	 * 
	 * @param tournament
	 * @param fileName
	 * @throws XmlDaoException
	 * @throws ParserConfigurationException
	 */
	public void saveTournament(Tournament tournament, String fileName) throws XmlDaoException, ParserConfigurationException;
}
