/*
 * On a selection in the pair table, reads the selected pair for this round and runs two actions in
 * turn: one fills the pair detail panel, the other fills the set-point fields of that detail's set
 * panel. Both actions get the same pair, so detail and set fields always describe one pair.
 */
package cz.dradelin.ui.tournament.listener;

import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.ui.action.impl.FillPlayersPairDetailAction;
import cz.dradelin.ui.action.impl.FillSetPointsAction;
import cz.dradelin.ui.tournament.PlayersPairDetail;
import cz.dradelin.ui.tournament.PlayersPairSetPanel;
import cz.dradelin.ui.tournament.PlayersPairTable;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

public class FillPlayersPairDataListener extends SelectionAdapter {

	private final int roundId;

	private final PlayersPairTable playersPairTable;

	private final PlayersPairDetail playersPairDetail;

	public FillPlayersPairDataListener(int roundId, PlayersPairTable playersPairTable, PlayersPairDetail playersPairDetail) {
		this.roundId = roundId;
		this.playersPairTable = playersPairTable;
		this.playersPairDetail = playersPairDetail;
	}

	@Override
	public void widgetSelected(SelectionEvent event) {
		// Looked up once per event; a null pair is passed to both actions without a check.
		PlayersPair playersPair = playersPairTable.getSelectedPlayersPair(roundId);
		Action fillPlayersPairDetailAction = new FillPlayersPairDetailAction(roundId, playersPair, playersPairDetail);
		fillPlayersPairDetailAction.run();

		// The set panel is read from the detail after the detail has been filled.
		PlayersPairSetPanel panel = playersPairDetail.getPlayersPairSetPanel();
		Action action = new FillSetPointsAction(roundId, playersPair, panel);
		action.run();
	}
}
