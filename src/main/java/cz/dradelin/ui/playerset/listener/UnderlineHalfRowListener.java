/*
 * Draws a two-pixel green line along the bottom of the single table row whose index equals the
 * tournament calculator's half index for the current row count. It is meant for an owner-draw item
 * event that supplies event.item, event.gc and the row's y and height. Every other row is left as
 * drawn. The calculator and colour are obtained once in the constructor and reused for every
 * event.
 */
package cz.dradelin.ui.playerset.listener;

import cz.dradelin.tournament.manager.TournamentCalculator;
import cz.dradelin.tournament.manager.impl.TournamentCalculatorImpl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class UnderlineHalfRowListener implements Listener {

	private final Table table;
	
	/**
	 * A system colour owned by the display, so this class must never dispose it.
	 */
	private final Color green;

	private final TournamentCalculator tournamentCalculator;

	public UnderlineHalfRowListener(Table table) {
		this.table = table;
		Display display = table.getShell().getDisplay();
		green = display.getSystemColor(SWT.COLOR_GREEN);
		tournamentCalculator = new TournamentCalculatorImpl();
	}

	public void handleEvent(Event event) {
		int itemCount = table.getItemCount();
		TableItem item = (TableItem)event.item;
		int itemIndex = table.indexOf(item);
		// Rows other than the half index return before the GC is touched.
		if (!isHalfIndex(itemIndex, itemCount)) {
			return;
		}
		int clientWidth = table.getClientArea().width;
		GC gc = event.gc;
		// The previous foreground is restored after drawing so later painting in the same event is
		// not green.
		Color oldForeground = gc.getForeground();

		gc.setForeground(green);
		// draw lower border
		gc.drawLine(0, event.y + event.height - 2, clientWidth, event.y + event.height - 2);
		// The two lines fill the item's last two pixel rows; a row at y=40 with height 20 gets
		// lines at 58 and 59, spanning the full client width.
		gc.drawLine(0, event.y + event.height - 1, clientWidth, event.y + event.height - 1);

		gc.setForeground(oldForeground);
	}

	private boolean isHalfIndex(int index, int playersCount) {
		// Empty and single-row tables never get a line, so the calculator is only asked for counts
		// of 2 or more.
		if (playersCount == 0) {
			return false;
		}
		if (playersCount == 1) {
			return false;
		}
		int halfIndex = tournamentCalculator.calculateHalfIndex(playersCount);
		if (halfIndex == index) {
			return true;
		}
		return false;
	}

}
