package cz.dradelin.ui.tournament.settings.impl;

import cz.dradelin.ui.tournament.settings.GameTypePageStack;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;

/**
 * Listener for getting game type (win sets or played sets or badminton)
 * and its panel.
 * 
 */
public class GameTypeListener extends SelectionAdapter {

	private final GameTypePageStack gameTypePageStack;

	public GameTypeListener(GameTypePageStack gameTypePageStack) {
		this.gameTypePageStack = gameTypePageStack;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent event) {
		// Works only with a Combo as event source; its selection index picks the panel to show.
		final Object source = event.getSource();
		final Combo combo = (Combo)source;
		final int selectionIndex = combo.getSelectionIndex();
		gameTypePageStack.showPanel(selectionIndex);
	}
}
