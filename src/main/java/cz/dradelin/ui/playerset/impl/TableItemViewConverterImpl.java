/*
 * Turns one Player into a table row, with the bracketed order number in the first column and the
 * name in the second. The player's identifier is stored as the row's data, which
 * PlayerSetTablePanelImpl.selectPlayerRow reads back to find the row.
 */
package cz.dradelin.ui.playerset.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.ui.common.impl.AbstractTableItemViewConverter;
import cz.dradelin.ui.playerset.PlayerSetTablePanel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class TableItemViewConverterImpl extends AbstractTableItemViewConverter {

    public TableItemViewConverterImpl(Table table) {
        super(table);
    }

    @Override
    protected TableItem generateTableItem(Object object, int index, int objectCount) {
        Table table = getTable();
        TableItem item = new TableItem(table, SWT.NONE);
        // The cast fails for any object that is not a Player.
        Player player = (Player) object;{
            int orderId = player.getOrderId();
            StringBuilder sb = super.createIdWithBrackets(orderId);
            item.setText(PlayerSetTablePanel.PLAYER_ORDER_ID, sb.toString());
        }
        item.setText(PlayerSetTablePanel.PLAYER_NAME, player.getName());
        item.setData(player.getUuid());
        return item;
    }

}
