/*
 * On each button selection, runs a new PrintPlayerPairsAction for the round id captured at
 * construction; what is printed is decided by the action.
 */
package cz.dradelin.ui.tournament.listener;

import cz.dradelin.ui.action.impl.PrintPlayerPairsAction;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

public class PrintPlayersPairListener extends SelectionAdapter {

	private final int roundId;

	public PrintPlayersPairListener(int roundId) {
		this.roundId = roundId;
	}

	@Override
	public void widgetSelected(SelectionEvent event) {
		Action action = new PrintPlayerPairsAction(roundId);
		action.run();
	}
}
