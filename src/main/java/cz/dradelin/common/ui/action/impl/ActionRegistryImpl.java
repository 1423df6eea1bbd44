package cz.dradelin.common.ui.action.impl;

import cz.dradelin.common.ui.action.ActionRegistry;

import java.util.Hashtable;

import org.eclipse.jface.action.Action;

public class ActionRegistryImpl implements ActionRegistry {

	private final Hashtable<String, Action> actions = new Hashtable<String, Action>();


	/**
	 * Created eagerly; the private constructor keeps this the only instance.
	 */
	private static final ActionRegistry instance = new ActionRegistryImpl();

	private ActionRegistryImpl() {
	}

	public static ActionRegistry getInstance() {
		return instance;
	}

	/**
	 * 
	 * @param key where to put the provided action
	 * @param action action to be stored
	 */
	public void registerAction(String key, Action action) {
		// TODO log the registring of actions
		// TODO validate the key , maybe not allow some of them to be part of
		// the registry (e.g. "help", ... )
		if (key == null)
			throw new IllegalArgumentException("Key for registering the action can not be null");
		if (action == null)
			throw new IllegalArgumentException(
					"Action for registering to the action registry can not be null");
		// A duplicate key throws instead of replacing the earlier action.
		if (actions.containsKey(key))
			throw new IllegalStateException("Action " + key
					+ " is registered already");
		actions.put(key, action);
	}

	public Action getAction(String key) {
		Action action = actions.get(key);
		// An unknown key throws rather than returning null, so callers need no null check.
		if (action == null) {
			throw new IllegalStateException("Action " + key
					+ " not found in the action registry.");
		}
		return action;
	}

}
