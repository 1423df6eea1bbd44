/*
 * Shared base for the Add-button and Enter-key listeners that create a player: it runs the
 * create-player action, then the identifier-generating action, both looked up in the global action
 * registry.
 */
package cz.dradelin.ui.playerset.impl;

import cz.dradelin.common.ui.action.ActionRegistry;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.ui.action.ActionManager;

import org.eclipse.jface.action.Action;

public abstract class AbstractrCreatePlayerListener {

    protected void createPlayer() {
        ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
        
        Action action = actionRegistry.getAction(ActionManager.CREATE_PLAYER_ACTION);
        action.run();

        Action generatePlayerUuidAction = actionRegistry.getAction(ActionManager.GENERATE_PLAYER_UUID_ACTION);
        generatePlayerUuidAction.run();
    }

}
