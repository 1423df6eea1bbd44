package cz.dradelin.tournament.manager;

import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Tournament;

import java.util.List;

/**
 * Interface defining contract for different pairing strategies.
 *
 */
public interface PairingStrategy {
	
	/**
	 * @param roundId - ID of round for which pairs are to be generated
	 * @param tournament
	 * @return
	 */
	public List<PlayersPair> generatePairs(int roundId, Tournament tournament);
}
