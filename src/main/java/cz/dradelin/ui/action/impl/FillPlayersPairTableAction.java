/*
 * Fills a court table with the players pairs of one round. The table and the round are fixed when
 * the action is built, while the tournament settings are read from the ApplicationImpl singleton
 * on every run. A run after a settings change therefore hands the new settings to
 * PlayersPairItemViewConverterImpl when it generates the items.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.common.TableItemViewConverter;
import cz.dradelin.ui.tournament.impl.PlayersPairItemViewConverterImpl;

import java.util.List;

import org.eclipse.swt.widgets.Table;

/**
 * Fills court table items with the players pairs of the round.
 */
public class FillPlayersPairTableAction extends AbstractLoggedAction {

	private final Table playersPairTable;

	private final Round round;

	public FillPlayersPairTableAction(Table playersPairTable, Round round) {
		this.playersPairTable = playersPairTable;
		this.round = round;
	}

	@Override
	protected void doYourJob() {
		// The pairs are read from the round when the action runs, not when it is built, so pairs
		// added later are included.
		List<PlayersPair> pairs = round.getPlayerPairs();
		Application application = ApplicationImpl.getInstance();
		Tournament tournament = application.getTournament();
		TournamentSettingsDto tournamentSettings = tournament.getTournamentSettings();
		
        TableItemViewConverter viewConverter = new PlayersPairItemViewConverterImpl(playersPairTable, tournamentSettings);
        viewConverter.generateTableItems(pairs);
	}

}
