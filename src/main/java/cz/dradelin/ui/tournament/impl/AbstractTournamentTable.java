/*
 * Base class for the tournament tables. Its constructor stacks a title label above a fixed-size,
 * headerless, single-selection table inside a vertical row layout. Subclasses supply the title
 * through getTitleText and later reach the table through getTable to add columns and listeners.
 */
package cz.dradelin.ui.tournament.impl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;

public abstract class AbstractTournamentTable {

	protected final static int TABLE_WIDTH = 425;

	private static final int TABLE_HEIGHT = 275;

	private final Composite body;

	private final Table table;

	public AbstractTournamentTable(Composite parent) {
		body = new Composite(parent, SWT.NONE);
		body.setLayout(new RowLayout(SWT.VERTICAL));
		Label titleLabel = new Label(body, SWT.LEFT);
		// getTitleText is called from this constructor, before any subclass field is initialized,
		// so implementations must not rely on their own instance fields.
		String title = getTitleText();
		titleLabel.setText(title);
		table = createTable(body);
	}
	
	protected abstract String getTitleText();

	protected Table getTable() {
		return table;
	}

	private Table createTable(Composite parent) {
		// The table gets its own wrapper composite, so the 425 × 275 RowData sizes that wrapper
		// and subclasses can give the wrapper its own layout.
		Composite content = new Composite(parent, SWT.NONE);
		Table table = new Table(content, SWT.SINGLE | SWT.NO_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(false);
		table.setLinesVisible(false);
		RowData rd = new RowData();
		rd.height = TABLE_HEIGHT;
		rd.width = TABLE_WIDTH;
		content.setLayoutData(rd);
		return table;
	}
}
