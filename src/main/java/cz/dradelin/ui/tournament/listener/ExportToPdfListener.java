/*
 * On each button selection, a new ExportToPdfAction is built for the round id captured at
 * construction and run immediately.
 */
package cz.dradelin.ui.tournament.listener;

import cz.dradelin.ui.action.impl.ExportToPdfAction;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

public class ExportToPdfListener extends SelectionAdapter {

	private final int roundId;

	public ExportToPdfListener(int roundId) {
		this.roundId = roundId;
	}

	@Override
	public void widgetSelected(SelectionEvent event) {
		Action action = new ExportToPdfAction(roundId);
		action.run();
	}
}
