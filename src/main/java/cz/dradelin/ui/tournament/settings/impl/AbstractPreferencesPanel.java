/*
 * Base for game-type panels. It creates an empty content composite under the given parent and
 * remembers whether the tournament has started. It also offers a two-column grid layout with no
 * spacing, label creation and the shared list of set-count choices.
 */
package cz.dradelin.ui.tournament.settings.impl;

import cz.dradelin.tournament.domain.Tournament;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public abstract class AbstractPreferencesPanel {

	/**
	 * Holds "1" up to the maximum set count, so position i holds i+1; for example, with a maximum
	 * of 5 the items are "1" to "5" and selection index 2 means 3 sets.
	 */
	protected static final String[] NUM_SETS_ITEMS = createNumSetsItems();
	protected static final int MINIMAL_TEXT_WIDTH = 70;

	private final Composite content;

	private final boolean started;

	public AbstractPreferencesPanel(Composite parent, boolean started) {
        // Created in the constructor, so subclasses can fill it in their own constructors right
        // after super.
        this.content = new Composite(parent, SWT.NONE);
        this.started = started;
	}

	public Composite getContent() {
		return content;
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * Not applied automatically; each subclass must call it on its content composite.
	 */
	protected void createContentLayout() {
		final GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginHeight= 0;
		gridLayout.marginWidth = 0;
		getContent().setLayout(gridLayout);
	}

	protected Label createLabel(String text, Composite parent) {
		final Label label = new Label(parent, SWT.NONE);
		label.setText(text);
		return label;
	}

	private static String[] createNumSetsItems() {
		String[] numSetsItems = new String[Tournament.MAX_NUMBER_OF_SETS_IN_GAME];
		for (int i = 1; i <= Tournament.MAX_NUMBER_OF_SETS_IN_GAME; ++i) {
			numSetsItems[i - 1] = String.valueOf(i);
		}
		return numSetsItems;
	}

}
