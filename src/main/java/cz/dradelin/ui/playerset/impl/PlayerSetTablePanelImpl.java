/*
 * Builds the player list, a caption above a two-column table whose columns are sized by weight.
 * Each row carries its player's identifier as item data, which selectPlayerRow uses to find it.
 * Selecting rows runs the set-player-data action and updates the randomize button, row height is
 * fixed, and a paint listener draws underlines. The owning panel must already hold its button
 * panel when this is constructed, because these listeners are wired during construction.
 */
package cz.dradelin.ui.playerset.impl;

import cz.dradelin.common.ui.action.ActionRegistry;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.action.ActionManager;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.playerset.PlayerSetButtonPanel;
import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.playerset.PlayerSetTablePanel;
import cz.dradelin.ui.playerset.listener.EnableRandomButtonListener;
import cz.dradelin.ui.playerset.listener.PlayerListListener;
import cz.dradelin.ui.playerset.listener.UnderlineHalfRowListener;

import java.beans.PropertyChangeListener;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class PlayerSetTablePanelImpl implements PlayerSetTablePanel {

    private final PlayerSetPanel playerSetPanel;

    private Table playersTable;

    public PlayerSetTablePanelImpl(PlayerSetPanel playerSetPanel, Composite parent) {
        this.playerSetPanel = playerSetPanel;

        createContents(parent);
    }

    @Override
    public PlayerSetPanel getPlayerSetPanel() {
        return this.playerSetPanel;
    }

    @Override
    public Table getPlayersTable() {
        return this.playersTable;
    }

    @Override
    public void selectPlayerRow(String uuid) {
        // Linear scan comparing each row's item data with uuid. uuid must be non-null, since
        // equals is called on it, and the first matching row wins.
        int itemCount = this.playersTable.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            TableItem tableItem = this.playersTable.getItem(i);
            String rowUuid = (String) tableItem.getData();
            if (uuid.equals(rowUuid)) {
                // In this SWT.MULTI table, select adds the row to any current selection rather
                // than replacing it; with no match, selection and focus stay unchanged.
                this.playersTable.select(i);
                this.playersTable.setFocus();
                break;
            }
        }
    }

    @Override
    public void registerTableListener(Tournament tournament) {
        // Each call attaches a new listener, so registering the same tournament twice makes two
        // listeners react to each change.
        PropertyChangeListener listener = new PlayerListListener();
        tournament.addPropertyChangeListener(listener);
    }

    private void createContents(Composite parent) {

        {
            Composite c = new Composite(parent, SWT.NONE);
            c.setLayout(new GridLayout(1, false));
            GridData gd = new GridData(GridData.FILL_BOTH);
            gd.horizontalIndent = 0;
            gd.verticalIndent = 0;
            c.setLayoutData(gd);

            {
                Label playerLabel = new Label(c, SWT.LEFT);
                playerLabel.setText(MyResources.getString("playerset.list") + ":");
            }
            this.playersTable = createTable(c);

        }

        // Runs after createTable, so playersTable is non-null when the listeners are added.
        registerNonChangeableListeners();
    }

    private Table createTable(Composite body) {
        // Selection covers whole rows, several rows may be selected at once, and the highlight is
        // hidden when the table loses focus.
        int table_flags = SWT.FULL_SELECTION | SWT.HIDE_SELECTION | SWT.BORDER | SWT.MULTI;
        // The table gets its own composite because TableColumnLayout must be the layout of a
        // parent whose only child is the table.
        Composite comp = new Composite(body, SWT.NONE);
        Table table = new Table(comp, table_flags);
        table.setHeaderVisible(true);
        table.setLinesVisible(false);

        GridData gd = new GridData(GridData.FILL_BOTH);
        table.setLayoutData(gd);

        createTableColumns(table, comp);

        return table;
    }

    private void createTableColumns(Table table, Composite parent) {
        final int columnsCount = 3;
        TableColumn[] columns = new TableColumn[columnsCount];

        {
            columns[PlayerSetTablePanel.PLAYER_ORDER_ID] = new TableColumn(table, SWT.CENTER);
            columns[PlayerSetTablePanel.PLAYER_ORDER_ID].setAlignment(SWT.CENTER);
        }
        {
            columns[PlayerSetTablePanel.PLAYER_NAME] = new TableColumn(table, SWT.LEFT);
        }

        {
            TableColumnLayout layout = new TableColumnLayout();
            parent.setLayout(layout);

            GridData gd = new GridData(GridData.FILL_BOTH);
            parent.setLayoutData(gd);

            // Weights 5 and 95 split the width proportionally: a 400-pixel table gives the order
            // column about 20 pixels and the name column about 380.
            layout.setColumnData(columns[PlayerSetTablePanel.PLAYER_ORDER_ID], new ColumnWeightData(5));
            layout.setColumnData(columns[PlayerSetTablePanel.PLAYER_NAME], new ColumnWeightData(95));
        }
    }

    private void registerNonChangeableListeners() {
        {
            final SelectionListener selectionListener = new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
                    // Fires on user selection; SWT sends no selection event for the programmatic
                    // select in selectPlayerRow, so that path does not run this action.
                    Action action = actionRegistry.getAction(ActionManager.SET_PLAYER_DATA_ACTION);
                    action.run();
                }

            };
            this.playersTable.addSelectionListener(selectionListener);
        }

        {
            this.playersTable.addListener(SWT.MeasureItem, new Listener() {
                @Override
                public void handleEvent(Event event) {
                    // MeasureItem lets a listener set row height; every row gets the main window's
                    // default row height.
                    event.height = MainWindow.DEFAULT_TABLE_ROW_HEIGHT;
                }
            });
        }

        {
            Listener underlineListener = new UnderlineHalfRowListener(this.playersTable);
            this.playersTable.addListener(SWT.PaintItem, underlineListener);
        }

        {
            // Reads the button panel from the owning panel, which is why that panel must create
            // its buttons before this table panel.
            PlayerSetButtonPanel playerSetButtonPanel = playerSetPanel.getPlayerSetButtonPanel();
            SelectionListener enableRandomButtonListener = new EnableRandomButtonListener(this.playersTable, playerSetButtonPanel);
            // Second selection listener; SWT calls listeners in the order they were added, so the
            // set-player-data action runs first.
            this.playersTable.addSelectionListener(enableRandomButtonListener);
        }
    }

}
