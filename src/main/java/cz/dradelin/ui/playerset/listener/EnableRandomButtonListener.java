/*
 * Enables the random-player-set button only while more than one row of the player-set table is
 * selected, and re-checks this on each selection event from the widget this listener is attached
 * to.
 */
package cz.dradelin.ui.playerset.listener;

import cz.dradelin.ui.playerset.PlayerSetButtonPanel;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;

public class EnableRandomButtonListener extends SelectionAdapter {
	
	private final Table playerSetTable;
	private final PlayerSetButtonPanel playerSetButtonPanel;

	public EnableRandomButtonListener(Table playerSetTable, PlayerSetButtonPanel playerSetButtonPanel) {
		this.playerSetTable = playerSetTable;
		this.playerSetButtonPanel = playerSetButtonPanel;
	}

	@Override
	public void widgetSelected(SelectionEvent event)
    {
		int selectionCount = playerSetTable.getSelectionCount();
		// A count of 0 or 1 disables the button; 2 or more enables it.
		if (selectionCount > 1)
		{
			playerSetButtonPanel.getRandomPlayerSetButton().setEnabled(true);
		}
		else
		{
			playerSetButtonPanel.getRandomPlayerSetButton().setEnabled(false);
		}
    }

}
