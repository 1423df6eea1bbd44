/*
 * Handles an SWT selection by building a fresh PrintWriteResultsAction for the round id fixed at
 * construction and running it at once.
 */
package cz.dradelin.ui.tournament.listener;

import cz.dradelin.ui.action.impl.PrintWriteResultsAction;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

public class PrintWriteResultsListener extends SelectionAdapter {
    private final int roundId;
    
    public PrintWriteResultsListener(int roundId) {
        this.roundId = roundId;
    }
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
    public void widgetSelected(SelectionEvent event) {
        // A new action is made on each click, so no action state carries over between selections.
        Action action = new PrintWriteResultsAction(roundId);
        action.run();
    }

}
