/*
 * On any tournament property change before the tournament has started, regenerates the pairs of
 * the tab's round and refills that tab's pair table. The event's property name is not inspected,
 * so every change triggers this. TournamentRoundTabImpl registers it only for round 1.
 */
package cz.dradelin.ui.tournament.listener;

import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.action.impl.FillPlayersPairTableAction;
import cz.dradelin.ui.action.impl.GeneratePlayerPairsAction;
import cz.dradelin.ui.tournament.TournamentRoundTab;

import java.beans.PropertyChangeEvent;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Table;

public class FirstRoundPairingListener extends AbstractPairingListener {

	public FirstRoundPairingListener(Tournament tournament, TournamentRoundTab tournamentRoundTab) {
		super(tournament, tournamentRoundTab);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		Tournament tournament = getTournament();
		TournamentRoundTab tournamentRoundTab = getTournamentRoundTab();

		// do nothing if tournament is started
		if (tournament.isStarted()) {
			return;
		}

		// generate player pairs
		int roundId = tournamentRoundTab.getRoundId();
		// The round comes from the tab's id, so the listener always serves the tab it was created
		// with.
		Round round = tournament.getRound(roundId);
		Action generatePairsAction = new GeneratePlayerPairsAction(tournament, round);
		generatePairsAction.run();

		// fill player pairs table with round pairs
		Table playersPairTable = tournamentRoundTab.getPlayersPairTable();
		// Refilled after generation so the table shows the new pairs.
		Action fillPairsTableAction = new FillPlayersPairTableAction(playersPairTable, round);
		fillPairsTableAction.run();
	}
}
