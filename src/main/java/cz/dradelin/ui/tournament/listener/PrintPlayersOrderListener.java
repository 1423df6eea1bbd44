/*
 * On each button selection, runs a new PrintPlayersOrderAction for the round id captured at
 * construction; what is printed is decided by the action.
 */
package cz.dradelin.ui.tournament.listener;

import cz.dradelin.ui.action.impl.PrintPlayersOrderAction;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

public class PrintPlayersOrderListener extends SelectionAdapter {

	private final int roundId;

	public PrintPlayersOrderListener(int roundId) {
		this.roundId = roundId;
	}

	@Override
	public void widgetSelected(SelectionEvent event) {
		Action action = new PrintPlayersOrderAction(roundId);
		action.run();
	}
}
