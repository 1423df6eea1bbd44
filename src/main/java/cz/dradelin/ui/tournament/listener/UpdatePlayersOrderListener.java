/*
 * Refills a players-order table whenever a bean property change is reported. Each event, whatever
 * its property or values, creates a FillPlayersOrderTableAction for the stored round id and table
 * and runs it.
 */
package cz.dradelin.ui.tournament.listener;

import cz.dradelin.ui.action.impl.FillPlayersOrderTableAction;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Table;

public class UpdatePlayersOrderListener implements PropertyChangeListener {
    private final int roundId;
    private final Table playersOrderTable;
    
    public UpdatePlayersOrderListener(int roundId, Table playersOrderTable) {
        this.roundId = roundId;
        this.playersOrderTable = playersOrderTable; 
    }
    
    /*
     * (non-Javadoc)
     * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
     */
    public void propertyChange(PropertyChangeEvent event) {
        // The event content is ignored; only the constructor arguments decide what is refilled.
        Action action = new FillPlayersOrderTableAction(roundId, playersOrderTable); 
        action.run();
    }

}
