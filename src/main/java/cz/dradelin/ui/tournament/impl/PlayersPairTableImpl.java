package cz.dradelin.ui.tournament.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.tournament.PlayersPairTable;

import java.util.List;

import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * Implementation of the <code>PlayersPairTable</code> interface. This
 * class extends the <code>AbstractTournamentTable</code> class.
 */
public class PlayersPairTableImpl extends AbstractTournamentTable
                                  implements PlayersPairTable {

    /** Height of the table rows. */
    private static final int PAIR_TABLE_ROW_HEIGHT = 45;

    /** Left margin of the texts drawn in a row. */
    private static final int TEXT_MARGIN = 3;

    /** Color used for painting the border lines in rows. */
    private final Color gray;


    /**
     * Creates a new instance of the <code>PlayersPairTableImpl</code> class.
     *
     * @param parent Parent for the new instance.
     */
    public PlayersPairTableImpl(final Composite parent) {
        super(parent);
        Display display = parent.getShell().getDisplay();
        gray = display.getSystemColor(SWT.COLOR_GRAY);

        createTableColumns();
        registerNonChangeableListeners();
    }


    @Override
    public Table getPlayersPairTable() {
        return getTable();
    }


    @Override
    public PlayersPair getSelectedPlayersPair(final int roundId) {
        int selectedIndex = getTable().getSelectionIndex();

        if (selectedIndex == -1) {
            return null;
        }

        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
        Round round = tournament.getRound(roundId);
        List<PlayersPair> pairs = round.getPlayerPairs();
        PlayersPair pair = pairs.get(selectedIndex);

        return pair;
    }


    @Override
    protected String getTitleText() {
        return "Zápasy";
    }


    private void createTableColumns() {
        Table table = getTable();
        Composite parent = table.getParent();

        // column - player row
        TableColumn columns[] = new TableColumn[1];

        columns[0] = new TableColumn(table, SWT.NONE);
        columns[0].setAlignment(SWT.LEFT);

        TableColumnLayout layout = new TableColumnLayout();
        parent.setLayout(layout);

        layout.setColumnData(columns[0], new ColumnWeightData(100));
    }


    /**
     * Registers desired listeners with shared widget.
     */
    private void registerNonChangeableListeners() {
        Table table = getTable();


        // height of the row in a table

        table.addListener(SWT.MeasureItem, new Listener() {
            @Override
            public void handleEvent(final Event event) {
                // Fixed height fits two text lines: names at offset 4 and match details 22 pixels
                // lower.
                event.height = PAIR_TABLE_ROW_HEIGHT;
            }
        });


        // disable default drawing of the item foreground

        table.addListener(SWT.EraseItem, new Listener() {
            @Override
            public void handleEvent(final Event event) {
                // the foreground is drawn by the paint listener
                event.detail &= ~SWT.FOREGROUND;
            }
        });


        // listener changing text of the round row

        table.addListener(SWT.PaintItem, new Listener() {
            @Override
            public void handleEvent(final Event event) {
                // Item data is assumed to be the four-element String[] set by the item converter;
                // other data would fail the cast.
                TableItem item = (TableItem) event.item;

                // retrieve text of this table item row
                String[] itemData = (String[]) item.getData();


                // draw player-row

                int yOffset = 4;
                event.gc.drawText(itemData[0],
                        event.x + TEXT_MARGIN,
                        event.y + yOffset, true);

                // The right player text starts 212 pixels in, the same x as the vertical divider
                // drawn below.
                int xHalf = 212;
                event.gc.drawText(itemData[1],
                        event.x + TEXT_MARGIN + xHalf,
                        event.y + yOffset, true);


                // draw match details - court, balls and points

                int yHalf = 22;
                event.gc.drawText(itemData[2],
                        event.x + TEXT_MARGIN,
                        event.y + yOffset + yHalf, true);


                // draw border-lines

                // remember original color
                Color oldForeground = event.gc.getForeground();

                event.gc.setForeground(gray);

                // horizontal line
                int clientWidth = getTable().getClientArea().width;
                // The line spans the whole client width and separates the names line from the
                // details line.
                event.gc.drawLine(0,
                    event.y + yHalf,
                    clientWidth,
                    event.y + yHalf);

                // vertical line
                event.gc.drawLine(xHalf, event.y, xHalf, event.y + yHalf);

                // restore original color
                event.gc.setForeground(oldForeground);
            }
        });
    }
}
