/*
 * Adds one tab to the given tournament panel for each round of the application's current
 * tournament, in round id order from 1 to the rounds count.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.tournament.TournamentPanel;

public class AddAllRoundTabsAction extends AbstractLoggedAction {

    private final TournamentPanel tournamentPanel;

    public AddAllRoundTabsAction(TournamentPanel tournamentPanel) {
        this.tournamentPanel = tournamentPanel;
    }

    @Override
    protected void doYourJob() {
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
        int roundsCount = tournament.getRoundsCount();

        for (int i = 0; i < roundsCount; i++) {
            int roundId = i + 1;
            Round round = tournament.getRound(roundId);

            // The tab is keyed by the round's own id rather than the loop counter. A round must
            // exist for every id up to the count, and existing tabs are not cleared first.
            tournamentPanel.addRoundTabItem(round.getRoundId());
        }
    }

}
