/*
 * Base for tournament property-change listeners that need the tournament and one round tab; it
 * stores both and exposes them to subclasses, which implement propertyChange.
 */
package cz.dradelin.ui.tournament.listener;

import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.tournament.TournamentRoundTab;

import java.beans.PropertyChangeListener;

public abstract class AbstractPairingListener implements PropertyChangeListener {

	private final Tournament tournament;

	private final TournamentRoundTab tournamentRoundTab;

	/**
	 * Both references stay fixed for the listener's lifetime.
	 */
	public AbstractPairingListener(Tournament tournament, TournamentRoundTab tournamentRoundTab) {
		this.tournament = tournament;
		this.tournamentRoundTab = tournamentRoundTab;
	}

	protected Tournament getTournament() {
		return tournament;
	}

	protected TournamentRoundTab getTournamentRoundTab() {
		return tournamentRoundTab;
	}
}
