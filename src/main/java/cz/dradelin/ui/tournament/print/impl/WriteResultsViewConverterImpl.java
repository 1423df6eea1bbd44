/*
 * Prints a blank score sheet for a round. Each pair gets its name row and one empty framed box per
 * set for each player, with no sum row. The set-point getters return empty strings, so the shared
 * box layout draws only frames.
 */
package cz.dradelin.ui.tournament.print.impl;

import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.tournament.print.PlayersPairViewConverter;

import java.util.List;

public class WriteResultsViewConverterImpl extends AbstractPlayersPairViewConverter implements PlayersPairViewConverter {
    
    /*
     * (non-Javadoc)
     * @see cz.dradelin.ui.tournament.print.impl.AbstractPlayersPairViewConverter#generatePlayerPairsContent(java.lang.StringBuilder, java.util.List)
     */
    @Override
    protected void generatePlayerPairsContent(StringBuilder stringBuilder, List<PlayersPair> pairs) {
        // With setCount 2, the blocks start at rows 4, 9 and 14, since each takes 3 + setCount
        // rows; the first pair's set boxes sit at 5.5cm and 6.5cm.
        int rowPosition = 4;    // Do not hide in the first row
        TournamentSettingsDto settings = getTournamentSettings();
        boolean displayCourts = settings.isDisplayCourtNumber();
        int setCount = settings.getNumSets();
        for (PlayersPair pair : pairs) {
            generatePlayersPairRow(stringBuilder, pair, rowPosition, displayCourts);
            generateSetRows(pair, stringBuilder, rowPosition, setCount);
            // Player rows plus one row per set
            rowPosition = rowPosition + 3 + setCount;    
        }
    }

    /*
     * (non-Javadoc)
     * @see cz.dradelin.ui.tournament.print.impl.AbstractPlayersPairViewConverter#getLeftPlayerSetPoints(cz.dradelin.tournament.domain.PlayersPair, int)
     */
    @Override
    protected String getLeftPlayerSetPoints(PlayersPair pair, int setIndex) {
        // Empty text leaves each box blank; the box frame comes from the style, not from the
        // content.
        return "";
    }

    /*
     * (non-Javadoc)
     * @see cz.dradelin.ui.tournament.print.impl.AbstractPlayersPairViewConverter#getRightPlayerSetPoints(cz.dradelin.tournament.domain.PlayersPair, int)
     */
    @Override
    protected String getRightPlayerSetPoints(PlayersPair pair, int setIndex) {
        return "";
    }

}
