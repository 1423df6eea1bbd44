package cz.dradelin.ui.tournament.listener;

import cz.dradelin.common.ui.action.ActionRegistry;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.ui.action.ActionManager;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Looks up a shared action by its registry name on every click. This fails if ADD_ROUND_TAB_ACTION
 * is not registered.
 */
public class AddTournamentRoundTabListener extends SelectionAdapter {

	@Override
	public void widgetSelected(SelectionEvent event) {
		ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
		Action action = actionRegistry.getAction(ActionManager.ADD_ROUND_TAB_ACTION);
		action.run();
	}
}
