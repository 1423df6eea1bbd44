/*
 * Base for tournament-level file actions, with helpers to turn off the registered save action and
 * to install a tournament in the application. Installing one replaces every round tab with a fresh
 * tab for each round of the new tournament, then fires a TOURNAMENT_DATA change.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.ActionRegistry;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.action.ActionManager;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.tournament.TournamentPanel;

import org.eclipse.jface.action.Action;

public abstract class AbstractTournamentAction extends AbstractFileAction {

    /**
     * Relies on the save action having been registered in the shared registry under
     * SAVE_TOURNAMENT_ACTION first.
     */
    protected void disableSaveAction() {
        ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
        Action action = actionRegistry.getAction(ActionManager.SAVE_TOURNAMENT_ACTION);
        action.setEnabled(false);
    }

    protected void processNewTournament(Tournament tournament) {
        Application application = ApplicationImpl.getInstance();

        // Old tabs are removed before the tournament is swapped, and the change event is fired
        // only after tabs exist for every round of the new one.
        removeAllTournamentTabItems();
        application.setTournament(tournament);
        addTournamentTabItems(tournament);
        tournament.fireTournamentPropertyChange(Tournament.TOURNAMENT_DATA);
    }

    private void removeAllTournamentTabItems() {
        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();
        TournamentPanel tournamentPanel = mainWindow.getTournamentPanel();

        tournamentPanel.removeAllRoundTabItems();
    }

    private void addTournamentTabItems(Tournament tournament) {
        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();
        TournamentPanel tournamentPanel = mainWindow.getTournamentPanel();

        int roundsCount = tournament.getRoundsCount();

        for (int i = 0; i < roundsCount; i++) {
            // Round ids run from 1; for example, three rounds give tabs for ids 1, 2 and 3, and
            // zero rounds add none.
            int roundId = i + 1;

            tournamentPanel.addRoundTabItem(roundId);
        }
    }

}
