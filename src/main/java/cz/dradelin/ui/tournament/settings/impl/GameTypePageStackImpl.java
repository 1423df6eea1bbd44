/*
 * Keeps game-type panels in a list and shows one at a time in a composite that uses a StackLayout.
 * addPanel appends a panel, and showPanel makes the panel at an index the top control and lays out
 * the composite again. Indexes follow the order in which panels were added, and GameTypeListener
 * passes a combo's selection index straight to showPanel.
 */
package cz.dradelin.ui.tournament.settings.impl;

import cz.dradelin.common.ui.widgets.ContentPanel;
import cz.dradelin.ui.tournament.settings.GameTypePageStack;
import cz.dradelin.ui.tournament.settings.GameTypePreferencesPanel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.widgets.Composite;

public class GameTypePageStackImpl implements GameTypePageStack {

	/**
	 * StackLayout lays out only this composite's children, so each panel's content must have been
	 * created with this composite as its parent; addPanel does not reparent it.
	 */
	private final Composite panelStack;
	private final StackLayout stackLayout;
	private final List<GameTypePreferencesPanel> panels = new ArrayList<GameTypePreferencesPanel>();

	public GameTypePageStackImpl(Composite parent) {
		panelStack = new Composite(parent, SWT.NONE);
		stackLayout = new StackLayout();
		panelStack.setLayout(stackLayout);
	}

	/* (non-Javadoc)
	 * @see cz.dradelin.ui.tournament.settings.GameTypePageStack#getPanelStack()
	 */
	public Composite getPanelStack() {
		return panelStack;
	}

	/* (non-Javadoc)
	 * @see cz.dradelin.ui.tournament.settings.GameTypePageStack#addPanel(cz.dradelin.ui.tournament.settings.GameTypePreferencesPanel)
	 */
	public void addPanel(GameTypePreferencesPanel panel) {
		panels.add(panel);
	}

	/* (non-Javadoc)
	 * @see cz.dradelin.ui.tournament.settings.GameTypePageStack#showPanel(int)
	 */
	public void showPanel(int index) {
		// An index outside the list, such as -1 from a combo with no selection, throws
		// IndexOutOfBoundsException.
		final ContentPanel panel = panels.get(index);
		stackLayout.topControl = panel.getContent();
		// Changing topControl alone changes nothing on screen; layout() is needed to show the new
		// panel and hide the others.
		panelStack.layout();
	}

	/* (non-Javadoc)
	 * @see cz.dradelin.ui.tournament.settings.GameTypePageStack#size()
	 */
	public int size() {
		return panels.size();
	}

	/* (non-Javadoc)
	 * @see cz.dradelin.ui.tournament.settings.GameTypePageStack#getPanel(int)
	 */
	public GameTypePreferencesPanel getPanel(int index) {
		final GameTypePreferencesPanel panel = panels.get(index);
		return panel;
	}

}
