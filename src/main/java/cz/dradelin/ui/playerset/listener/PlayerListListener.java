/*
 * Reacts to every property change, whatever its name or values, by looking up the table-filling
 * action in the registry instance and running it directly on the notifying thread.
 */
package cz.dradelin.ui.playerset.listener;

import cz.dradelin.common.ui.action.ActionRegistry;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.ui.action.ActionManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.jface.action.Action;

public class PlayerListListener implements PropertyChangeListener {

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
		// The action is looked up on each event, so whatever is registered under this key at that
		// moment is what runs.
		Action action = actionRegistry.getAction(ActionManager.FILL_PLAYER_TABLE_ACTION);
		action.run();
	}
}
