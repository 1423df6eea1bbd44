/*
 * Standings table. The base constructor first builds the titled table; this class then adds three
 * left-aligned, weight-sized columns and fixes every row's height. The title is a literal string
 * rather than a resource lookup.
 */
package cz.dradelin.ui.tournament.impl;

import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.tournament.PlayersOrderTable;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class PlayersOrderTableImpl extends AbstractTournamentTable implements PlayersOrderTable {

	public PlayersOrderTableImpl(Composite parent) {
		super(parent);
		createTableColumns();
		registerNonChangeableListeners();
	}

	public Table getPlayersOrderTable() {
		Table table = getTable();
		return table;
	}

	/**
	 * Called from the super constructor before this class initializes anything, which is why it
	 * returns a constant.
	 */
	@Override
	protected String getTitleText() {
		return "Průběžné pořadí";
	}

	private void createTableColumns() {
		Table table = getTable();

		// The parent is the wrapper composite from AbstractTournamentTable, which holds only this
		// table, so it can take a TableColumnLayout.
		Composite parent = table.getParent();

		TableColumn[] columns = new TableColumn[3];

		columns[0] = new TableColumn(table, SWT.NONE);
		columns[1] = new TableColumn(table, SWT.NONE);
		columns[2] = new TableColumn(table, SWT.NONE);

		columns[0].setAlignment(SWT.LEFT);
		columns[1].setAlignment(SWT.LEFT);
		columns[2].setAlignment(SWT.LEFT);

		TableColumnLayout layout = new TableColumnLayout();

		parent.setLayout(layout);

		// The weights 10:55:35 sum to 100, so the columns share the client width about 10%, 55%
		// and 35%; at the 425-pixel wrapper that is roughly 42, 234 and 149 pixels, less borders
		// and scrollbar.
		layout.setColumnData(columns[0], new ColumnWeightData(10));
		layout.setColumnData(columns[1], new ColumnWeightData(55));
		layout.setColumnData(columns[2], new ColumnWeightData(35));
	}

	private void registerNonChangeableListeners() {
		// Every row is measured at the same fixed height, whatever its content.
		getTable().addListener(SWT.MeasureItem, new Listener() {
			@Override
			public void handleEvent(Event event) {
				event.height = MainWindow.DEFAULT_TABLE_ROW_HEIGHT;
			}
		});
	}
}
