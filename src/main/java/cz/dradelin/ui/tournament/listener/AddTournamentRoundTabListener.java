package cz.dradelin.ui.tournament.listener;

import cz.dradelin.common.ui.action.ActionRegistry;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Looks up a shared action by its registry name on every click. This fails if "AddRoundTabAction"
 * is not registered.
 */
public class AddTournamentRoundTabListener extends SelectionAdapter {

	@Override
	public void widgetSelected(SelectionEvent event) {
		ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
		Action action = actionRegistry.getAction("AddRoundTabAction");
		action.run();
	}
}
