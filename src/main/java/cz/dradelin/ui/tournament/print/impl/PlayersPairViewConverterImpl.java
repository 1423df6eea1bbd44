/*
 * Prints the pairing list for a round: only name rows, with the court label when the tournament
 * settings ask for it, and no score boxes. The set-point getters are therefore not reached by this
 * layout.
 */
package cz.dradelin.ui.tournament.print.impl;

import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.tournament.print.PlayersPairViewConverter;

import java.util.List;

public class PlayersPairViewConverterImpl extends AbstractPlayersPairViewConverter implements PlayersPairViewConverter {

    /*
     * (non-Javadoc)
     * @see cz.dradelin.ui.tournament.print.impl.AbstractPlayersPairViewConverter#generatePlayerPairsContent(java.lang.StringBuilder, java.util.List)
     */
    @Override
    protected void generatePlayerPairsContent(StringBuilder stringBuilder, List<PlayersPair> pairs) {
        // Each pair advances 3 rows, so pairs sit at 4.5cm, 7.5cm and 10.5cm, with court labels at
        // 3.5cm, 6.5cm and 9.5cm.
        int rowPosition = 4;    // Do not hide in the first row
        TournamentSettingsDto settings = getTournamentSettings();
        boolean displayCourts = settings.isDisplayCourtNumber();
        
        for (PlayersPair pair : pairs) {
            generatePlayersPairRow(stringBuilder, pair, rowPosition, displayCourts);
            rowPosition += 3;
        }
    }

    /*
     * (non-Javadoc)
     * @see cz.dradelin.ui.tournament.print.impl.AbstractPlayersPairViewConverter#getLeftPlayerSetPoints(cz.dradelin.tournament.domain.PlayersPair, int)
     */
    @Override
    protected String getLeftPlayerSetPoints(PlayersPair pair, int setIndex) {
        // Reaching this means a caller asked for set scores from a layout that prints none, so it
        // fails fast.
        throw new IllegalStateException("Not used");
    }

    /*
     * (non-Javadoc)
     * @see cz.dradelin.ui.tournament.print.impl.AbstractPlayersPairViewConverter#getRightPlayerSetPoints(cz.dradelin.tournament.domain.PlayersPair, int)
     */
    @Override
    protected String getRightPlayerSetPoints(PlayersPair pair, int setIndex) {
        throw new IllegalStateException("Not used");
    }

}
