package cz.dradelin.ui.common.impl;

import cz.dradelin.Application;
import cz.dradelin.common.util.ComputeUtility;
import cz.dradelin.common.util.StringUtility;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.ui.common.TableItemViewConverter;
import cz.dradelin.ui.mainwindow.MainWindow;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Abstract ancestor for all classes which generate SWT TableItems.
 * This class includes common functionality for all table item views.
 */
public abstract class AbstractTableItemViewConverter implements
        TableItemViewConverter
{

    /**
     * The table this converter fills; it is cleared on every generateTableItems call.
     */
    private final Table table;
    private final Color oddItemColor;

    /**
     * Must run after the main window exists, because the odd-row color is read from its shell's
     * display.
     */
    public AbstractTableItemViewConverter(Table table)
    {
        this.table = table;
        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();
        // SWT system color id used as the background of odd rows
        oddItemColor = mainWindow.getSystemColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND);
    }

    /**
     * Replaces every row of the table with one row per object, keeping the list order. An empty
     * list leaves the table empty, and a null list throws before any row is built.
     */
    @Override
    public void generateTableItems(List objects)
    {
        // Redraw stays off while rows are removed and added so the table does not repaint once per
        // row. It is turned back on only if no row generation throws.
        table.setRedraw(false);
        table.removeAll();
        int objectCount = objects.size();
        for (int i = 0; i < objectCount; i++)
        {
            Object object = objects.get(i);
            // The subclass creates the item on the table; the index and total count are passed so
            // it can number rows or treat the last one differently.
            TableItem item = generateTableItem(object, i, objectCount);
            // Striping uses the list index, so row 0 keeps the default background and rows 1, 3, 5
            // get the odd-row color.
            setItemBackground(item, i);
        }
        table.setRedraw(true);
    }

    /**
     * Generate SWT table item from given object.
     * 
     * @param object
     *            The object which should be converted to table item.
     *            The object is totally dependent on implementation. It could be
     *            e.g. PropertyChangeEvent, Player object, Tournament object or
     *            anything else.
     * @param i Index of the table item to be created.
     * @param objectCount Count of the items to be created.
     * @return Created table item.
     */
    protected abstract TableItem generateTableItem(Object object, int i,
            int objectCount);

    /**
     * Get underlying table component on which the table item view is created.
     * 
     * @return
     *         Table component on which the table item view is created.
     */
    protected Table getTable()
    {
        return table;
    }

    /**
     * Surround id with brackets. This method is helping further to ease
     * creation of the table item view.
     * 
     * @param i The id which needs to be surrounded with brackets.
     * @return StringBuilder with the item id and brackets.
     */
    protected StringBuilder createIdWithBrackets(int i)
    {
        // For example, an id of 3 becomes the bracketed text built by StringUtility, which callers
        // then extend with the rest of the cell text.
        String id = StringUtility.surroundWithBrackets(i);
        StringBuilder sb = new StringBuilder(id);
        return sb;
    }

    /**
     * Set the background color of the table item.
     * Odd table rows will have different color than the even ones in order
     * tables to be more readable.
     * 
     * @param item
     *            The table item on which the background color should be set.
     * @param itemOrderId
     *            The ordering id of the item in the table.
     *            The first item has the id of 0. Second item has id 1 and so on.
     */
    protected void setItemBackground(TableItem item, int itemOrderId)
    {
        // Even rows are left untouched rather than reset, which relies on the table having been
        // cleared just before.
        if (ComputeUtility.isOdd(itemOrderId))
        {
            item.setBackground(oddItemColor);
        }
    }

}
