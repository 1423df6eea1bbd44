/*
 * Prints the players' order for one round. The order manager computes the ordered player list from
 * the current tournament and the round id. The order view converter renders that list, with the
 * tournament and round, as HTML, which opens in a print window titled with the round number.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.playersorder.PlayersOrderManager;
import cz.dradelin.tournament.manager.playersorder.impl.PlayersOrderManagerImpl;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.tournament.print.PlayersOrderViewConverter;
import cz.dradelin.ui.tournament.print.impl.PlayersOrderViewConverterImpl;

import java.util.List;

/**
 * Print players order for the specified round.
 */
public class PrintPlayersOrderAction extends AbstractPrintAction {

    private final int roundId;

    public PrintPlayersOrderAction(int roundId) {
        this.roundId = roundId;
    }


    @Override
    protected void doYourJob() {
        // The order is computed anew each time rather than read from stored state.
        PlayersOrderManager orderManager = new PlayersOrderManagerImpl();
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
        List<Player> orderedPlayers = orderManager.generatePlayersOrder(tournament, roundId);

        // Prepare HTML content
        PlayersOrderViewConverter viewConverter = new PlayersOrderViewConverterImpl();
        // The converter receives the tournament and round id along with the ordered list, so it
        // can add per-round details beyond the players themselves.
        String htmlContent = viewConverter.generateHtmlContent(orderedPlayers, tournament, roundId);

        // Fills the title's placeholder; for example roundId 2 gives the argument "2".
        String args[] = {String.valueOf(roundId)};
        String message = MyResources.getString("tournament.playersOrderForRound", args);
        openPrintWindow(message, htmlContent);

    }

}
