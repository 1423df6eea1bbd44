/*
 * Base for round-tab actions. Its one helper sets the data-entered flag on every pair of a given
 * earlier round, then redraws that round's table by running FillPlayersPairTableAction on it.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.tournament.TournamentPanel;
import cz.dradelin.ui.tournament.TournamentRoundTab;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Table;

public abstract class AbstractRoundTabAction extends AbstractLoggedAction {

    protected void setCommonBackgroundColorForPreviousRound(Tournament tournament, int previousRoundId,
            boolean dataEntered) {

        // Round ids start at 1, so a previous id of 0 means there is no earlier round;
        // AddRoundTabAction passes 0 when creating round 1, and this returns without touching
        // anything.
        if (previousRoundId <= 0) {
            return;
        }

        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();
        TournamentPanel tournamentPanel = mainWindow.getTournamentPanel();

        // update data in the table
        TournamentRoundTab tab = tournamentPanel.getTournamentRoundTab(previousRoundId - 1);

        // Tabs are indexed from zero, so the round with id 2 is read from tab index 1.
        Table table = tab.getPlayersPairTable();
        Round round = tournament.getRound(previousRoundId);
        List<PlayersPair> pairs = round.getPlayerPairs();

        // Flags are changed on the domain pairs before the fill runs, so the refilled table shows
        // them.
        for (PlayersPair pair : pairs) {
            pair.setDataEntered(dataEntered);
        }

        Action fillPlayersPairTableAction = new FillPlayersPairTableAction(table, round);
        fillPlayersPairTableAction.run();
    }

}
