/*
 * A tournament listener whose only effect is to throw IllegalStateException when a property change
 * arrives before the tournament has started; once started it does nothing.
 */
package cz.dradelin.ui.tournament.listener;

import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.tournament.TournamentRoundTab;

import java.beans.PropertyChangeEvent;

public class NextRoundPairingListener extends AbstractPairingListener {

	public NextRoundPairingListener(Tournament tournament, TournamentRoundTab tournamentRoundTab) {
		super(tournament, tournamentRoundTab);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Tournament tournament = getTournament();

		// the tournament must already be started
		if (!tournament.isStarted()) {
			throw new IllegalStateException("Tournament is not started");
		}
	}

}
