package cz.dradelin.ui.mainwindow;

import cz.dradelin.tournament.domain.Tournament;

/**
 * Manager which registers all listeners on MainWindow components.
 */
public interface TournamentListenerManager
{

    /**
     * Attaches the window's listeners to the given tournament.
     */
    public void registerListeners(Tournament tournament);

}
