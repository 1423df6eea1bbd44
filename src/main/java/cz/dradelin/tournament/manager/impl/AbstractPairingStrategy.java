package cz.dradelin.tournament.manager.impl;

import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.manager.CourtAssigner;
import cz.dradelin.tournament.manager.PairingStrategy;

import java.util.List;

/**
 * Class providing methods common for all strategies.
 *
 */
public abstract class AbstractPairingStrategy implements PairingStrategy {

	/**
	 * Assign court numbers for all complete pairs. See isComplete method.
	 * 
	 * @param playerPairs
	 */
	protected void assignCourtNumbers(List<PlayersPair> playerPairs,
			TournamentSettingsDto tournamentSettings) {

		// Builds a fresh assigner on every call, so numbering starts again at court 1 for each
		// list of pairs.
		int courtCount = tournamentSettings.getNumCourtes();
		CourtAssigner courtAssigner = new CourtAssignerImpl(courtCount);
		
		for(PlayersPair pair : playerPairs) {
			// Uncompleted pairs get no court, so they do not use up a court number in the cycle.
			if(pair.isComplete()) {
				int courtId = courtAssigner.getCourtNumber();
				pair.setCourtId(courtId);
			}
		}
	}
}
