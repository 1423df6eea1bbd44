/*
 * Prints the results of one round. The round's pairs are taken from the current tournament and
 * rendered to HTML by the round-results converter. The HTML opens in a print window titled with
 * the round number.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.tournament.print.PlayersPairViewConverter;
import cz.dradelin.ui.tournament.print.impl.PrintRoundResultsViewConverterImpl;

import java.util.List;

/**
 * Print results for specified round.
 */
public class PrintRoundResultsAction extends AbstractPrintAction {

    private final int roundId;

    public PrintRoundResultsAction(int roundId) {
        this.roundId = roundId;
    }


    @Override
    protected void doYourJob() {
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();

        Round round = tournament.getRound(roundId);
        List<PlayersPair> pairs = round.getPlayerPairs();

        // Declared as the pairs converter interface, so only the implementation chosen here
        // decides that results are rendered.
        PlayersPairViewConverter viewConverter = new PrintRoundResultsViewConverterImpl();
        String htmlContent = viewConverter.generateHtmlContent(pairs, roundId);

        // The round number fills the placeholder in the localized title; roundId 4 gives "4".
        String args[] = {String.valueOf(roundId)};
        String message = MyResources.getString("tournament.resultsForRound", args);
        openPrintWindow(message, htmlContent);

    }

}
