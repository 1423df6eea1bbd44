/*
 * Wires the tournament's change notifications into the main window: the player set table panel
 * registers its own table listener, and any property change of the tournament enables the save
 * action.
 */
package cz.dradelin.ui.mainwindow.impl;

import cz.dradelin.common.ui.action.ActionRegistry;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.action.ActionManager;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.mainwindow.TournamentListenerManager;
import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.playerset.PlayerSetTablePanel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.jface.action.Action;

public class TournamentListenerManagerImpl implements TournamentListenerManager
{

    private MainWindow mainWindow;

    public TournamentListenerManagerImpl(MainWindow mainWindow)
    {
        this.mainWindow = mainWindow;
    }

    @Override
    public void registerListeners(Tournament tournament)
    {
        // Needs the main window's player set panel, so it can run only after the window has
        // created its contents.
        PlayerSetPanel playerSetPanel = mainWindow.getPlayerSetPanel();
        PlayerSetTablePanel playerSetTablePanel = playerSetPanel.getPlayerSetTablePanel();
        playerSetTablePanel.registerTableListener(tournament);
        registerSaveTournamentListener(tournament);
    }

    private void registerSaveTournamentListener(Tournament tournament)
    {
        // Each call adds a new listener, so registering the same tournament twice enables save
        // twice per change.
        PropertyChangeListener listener = new SaveTournamentListener();
        tournament.addPropertyChangeListener(listener);
    }

    private class SaveTournamentListener implements PropertyChangeListener
    {
        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
            ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
            Action action = actionRegistry.getAction(ActionManager.SAVE_TOURNAMENT_ACTION);
            // Nothing here disables save again; a change of any property, whatever its name,
            // leaves save enabled.
            action.setEnabled(true);
        }

    }

}
