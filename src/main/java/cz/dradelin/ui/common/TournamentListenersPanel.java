package cz.dradelin.ui.common;

import cz.dradelin.tournament.domain.Tournament;

/**
 * Implemented by panels that attach their own listeners to a tournament's tables, buttons and
 * actions.
 */
public interface TournamentListenersPanel
{

    /**
     * Register all listeners on tables, buttons and actions.
     * Panels registers listeners on specific components.
     * 
     * @param tournament
     */
    public void registerListeners(Tournament tournament);

}
