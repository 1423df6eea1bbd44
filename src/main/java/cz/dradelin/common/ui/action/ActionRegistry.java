package cz.dradelin.common.ui.action;

import org.eclipse.jface.action.Action;

/**
 * Simple registry for storing the actions.
 * 
 */
public interface ActionRegistry {
	
	/**
	 * Keys are unique; the implementation rejects null and duplicate keys.
	 */
	void registerAction(String key, Action action);
	
	/**
	 * Get action from registry 
	 */
	Action getAction(String key);

}
