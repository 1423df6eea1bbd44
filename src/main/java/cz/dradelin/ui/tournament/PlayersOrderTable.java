/*
 * Exposes the SWT table that lists the players' order.
 */
package cz.dradelin.ui.tournament;

import org.eclipse.swt.widgets.Table;

public interface PlayersOrderTable {
	
	Table getPlayersOrderTable();

}
