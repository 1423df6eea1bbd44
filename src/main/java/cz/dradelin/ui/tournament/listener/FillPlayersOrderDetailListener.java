/*
 * Forwards a selection in the players-order table to FillPlayersOrderDetailAction, passing the
 * round id, the table and the detail panel fixed at construction.
 */
package cz.dradelin.ui.tournament.listener;

import cz.dradelin.ui.action.impl.FillPlayersOrderDetailAction;
import cz.dradelin.ui.tournament.PlayersOrderDetailPanel;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;

public class FillPlayersOrderDetailListener extends SelectionAdapter {

	private final int roundId;

	private final Table playersOrderTable;

	private final PlayersOrderDetailPanel playersOrderDetailPanel;

	public FillPlayersOrderDetailListener(int roundId, Table playersOrderTable,
			PlayersOrderDetailPanel playersOrderDetailPanel) {
		this.roundId = roundId;
		this.playersOrderTable = playersOrderTable;
		this.playersOrderDetailPanel = playersOrderDetailPanel;
	}

	@Override
	public void widgetSelected(SelectionEvent event) {
		// A new action per event, so no state carries over between selections; what the panel
		// shows is decided by the action.
		Action action = new FillPlayersOrderDetailAction(roundId, playersOrderTable, playersOrderDetailPanel);
		action.run();
	}
}
