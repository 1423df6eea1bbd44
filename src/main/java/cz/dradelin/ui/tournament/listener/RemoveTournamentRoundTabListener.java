/*
 * Runs the shared remove-round-tab action when a widget is selected. The action is looked up by
 * its ActionManager key in the ActionRegistryImpl singleton on every click rather than held by the
 * listener.
 */
package cz.dradelin.ui.tournament.listener;

import cz.dradelin.common.ui.action.ActionRegistry;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.ui.action.ActionManager;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

public class RemoveTournamentRoundTabListener extends SelectionAdapter {
    
    /*
     * (non-Javadoc)
     * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
     */
    @Override
    public void widgetSelected(SelectionEvent event) {
        ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
        // If no action is registered under this key and getAction yields null, the next line fails
        // with a NullPointerException.
        Action action = actionRegistry.getAction(ActionManager.REMOVE_TOURNAMENT_ROUND_TAB);
        action.run();
    }
  
}
