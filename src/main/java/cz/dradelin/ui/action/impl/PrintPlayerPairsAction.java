/*
 * Builds printable HTML listing the pairs of one round and opens it in a print window. The round
 * id is fixed at construction. doYourJob takes the round's pairs from the current tournament and
 * converts them with the pairs view converter. The window title is a localized string with the
 * round number filled in.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.tournament.print.PlayersPairViewConverter;
import cz.dradelin.ui.tournament.print.impl.PlayersPairViewConverterImpl;

import java.util.List;

/**
 * Print player pairs for specified round.
 */
public class PrintPlayerPairsAction extends AbstractPrintAction {

    private final int roundId;

    public PrintPlayerPairsAction(int roundId) {
        this.roundId = roundId;
    }


    @Override
    protected void doYourJob() {
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();

        // The round is looked up at run time, so the printout shows the pairs as they are when the
        // action runs.
        Round round = tournament.getRound(roundId);
        List<PlayersPair> pairs = round.getPlayerPairs();

        PlayersPairViewConverter viewConverter = new PlayersPairViewConverterImpl();
        String htmlContent = viewConverter.generateHtmlContent(pairs, roundId);

        // The round number is passed as text to fill the placeholder; for example roundId 3
        // supplies "3" to the resource string.
        String args[] = {String.valueOf(roundId)};
        String message = MyResources.getString("tournament.playerPairsForRound", args);
        openPrintWindow(message, htmlContent);

    }

}
