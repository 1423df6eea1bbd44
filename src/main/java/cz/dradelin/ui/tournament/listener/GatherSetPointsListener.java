/*
 * Handles the set panel's confirm button: it records the entered set points for the selected pair,
 * recomputes the players order for the round, refreshes the set fields and the pair table, and
 * notifies tournament listeners. The steps run in a fixed order: mark the pair, run the start
 * action, gather points, generate and store the order, refill fields, refill the table with the
 * selection restored, then fire SET_POINTS. Firing comes last so listeners such as each tab's
 * order listener see the updated round.
 */
package cz.dradelin.ui.tournament.listener;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.playersorder.PlayersOrderManager;
import cz.dradelin.tournament.manager.playersorder.impl.PlayersOrderManagerImpl;
import cz.dradelin.ui.action.impl.FillPlayersPairTableAction;
import cz.dradelin.ui.action.impl.FillSetPointsAction;
import cz.dradelin.ui.action.impl.GatherSetPointsAction;
import cz.dradelin.ui.action.impl.StartTournamentAction;
import cz.dradelin.ui.tournament.PlayersPairSetPanel;
import cz.dradelin.ui.tournament.PlayersPairTable;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;

public class GatherSetPointsListener extends SelectionAdapter {

	private final int roundId;

	private final PlayersPairTable playersPairTable;

	private final PlayersPairSetPanel playersPairSetPanel;

	public GatherSetPointsListener(int roundId, PlayersPairTable playersPairTable, PlayersPairSetPanel playersPairSetPanel) {
		this.roundId = roundId;
		this.playersPairTable = playersPairTable;
		this.playersPairSetPanel = playersPairSetPanel;
	}

	@Override
	public void widgetSelected(SelectionEvent event) {
		// get selected pair
		PlayersPair pair = playersPairTable.getSelectedPlayersPair(roundId);
		// Without a selected pair nothing is changed or fired.
		if (pair == null) {
			return;
		}
		// The pair is marked as having entered data before its points are gathered.
		pair.setDataEntered(true);

		// get selected round
		Application application = ApplicationImpl.getInstance();
		Tournament tournament = application.getTournament();
		Round round = tournament.getRound(roundId);

		// start tournament
		Action startTournamentAction = new StartTournamentAction();
		// Runs on every confirm, before any points are stored.
		startTournamentAction.run();

		// gather pair points according to the source from
		// the PlayersPairSetPanel
		Action action = new GatherSetPointsAction(roundId, pair, playersPairSetPanel);
		// Reads the values typed into the set panel and stores them for the pair.
		action.run();

		// generate players order
		PlayersOrderManager playersOrderManager = new PlayersOrderManagerImpl();
		// Computed after the points are stored, so the order reflects the new result.
		List<Player> orderedPlayers = playersOrderManager.generatePlayersOrder(tournament, roundId);
		round.setOrderedPlayers(orderedPlayers);

		// refill set points into appropriate fields on the
		// PlayersPairSetPanel
		Action fillSetPointsAction = new FillSetPointsAction(roundId, pair, playersPairSetPanel);
		// Refills the fields from the stored values, so the panel shows what was actually kept.
		fillSetPointsAction.run();

		// update player pair table - update score fields
		Table table = playersPairTable.getPlayersPairTable();
		// The selected row is saved before the refill and selected again afterwards, keeping the
		// same pair highlighted.
		int selectionIndex = table.getSelectionIndex();
		Action fillPlayersPairTableAction = new FillPlayersPairTableAction(table, round);
		fillPlayersPairTableAction.run();
		table.setSelection(selectionIndex);

		tournament.fireTournamentPropertyChange(Tournament.SET_POINTS);
	}
}
