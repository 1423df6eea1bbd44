/*
 * Prints a round's results. Each pair gets its name row, one filled score box per set for each
 * player, and a bold sum row whose totals come from the game type registered for the tournament's
 * game type id. Set scores are read by index from the pair's left and right point lists, so each
 * list needs at least numSets entries. Pairs are stacked using the settings' set count, so every
 * pair block has the same height.
 */
package cz.dradelin.ui.tournament.print.impl;

import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.RoundPointsSumDto;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.gametype.GameTypeInfo;
import cz.dradelin.tournament.gametype.GameTypeRegistry;
import cz.dradelin.tournament.gametype.impl.GameTypeRegistryImpl;
import cz.dradelin.ui.tournament.print.PlayersPairViewConverter;

import java.util.List;

public class PrintRoundResultsViewConverterImpl extends AbstractPlayersPairViewConverter implements PlayersPairViewConverter {

    /*
     * (non-Javadoc)
     * @see cz.dradelin.ui.tournament.print.impl.AbstractPlayersPairViewConverter#generatePlayerPairsContent(java.lang.StringBuilder, java.util.List)
     */
    @Override
    protected void generatePlayerPairsContent(StringBuilder stringBuilder, List<PlayersPair> pairs) {
        // With setCount 3, a pair starting at row 4 uses set rows 5 to 7 and the sum row 8, and
        // the next pair starts at 4 + 3 + 3 + 1 = 11.
        int rowPosition = 4;    // Do not hide in the first row
        TournamentSettingsDto settings = getTournamentSettings();
        boolean displayCourts = settings.isDisplayCourtNumber();
        int setCount = settings.getNumSets();
        for (PlayersPair pair : pairs) {
            generatePlayersPairRow(stringBuilder, pair, rowPosition, displayCourts);
            generateSetRows(pair, stringBuilder, rowPosition, setCount);
            generateSumRow(pair, stringBuilder, rowPosition, setCount);
            // Player rows, one row per set and one row for the sum
            rowPosition = rowPosition + 3 + setCount + 1;    
        }
    }

    /*
     * (non-Javadoc)
     * @see cz.dradelin.ui.tournament.print.impl.AbstractPlayersPairViewConverter#getLeftPlayerSetPoints(cz.dradelin.tournament.domain.PlayersPair, int)
     */
    @Override
    protected String getLeftPlayerSetPoints(PlayersPair pair, int setIndex) {
        // An index beyond the recorded sets makes get throw IndexOutOfBoundsException, and a null
        // entry fails on toString.
        List<Integer> leftPlayerPoints = pair.getLeftPlayerPoints();
        Integer setPoints = leftPlayerPoints.get(setIndex);
        String points = setPoints.toString();
        return points;
    }

    /*
     * (non-Javadoc)
     * @see cz.dradelin.ui.tournament.print.impl.AbstractPlayersPairViewConverter#getRightPlayerSetPoints(cz.dradelin.tournament.domain.PlayersPair, int)
     */
    @Override
    protected String getRightPlayerSetPoints(PlayersPair pair, int setIndex) {
        List<Integer> rightPlayerPoints = pair.getRightPlayerPoints();
        Integer setPoints = rightPlayerPoints.get(setIndex);
        String points = setPoints.toString();
        return points;
    }

    /**
     * The totals come from the GameTypeInfo registered for the settings' game type id rather than
     * from adding the boxes here. Incomplete pairs get no sum row, matching the skipped name and
     * set rows.
     */
    private void generateSumRow(PlayersPair pair, StringBuilder stringBuilder, int rowPosition, int setCount) {
        if (!pair.isComplete())
            // invalid pair
            return;
        
        // The sum row sits directly under the last set box, e.g. row 4 with 3 sets gives row 8 and
        // top 8.5cm.
        int sumRowPosition = rowPosition + setCount + 1;
        TournamentSettingsDto settings = getTournamentSettings();
        GameTypeRegistry gameTypeRegistry = GameTypeRegistryImpl.getInstance();
        int gameTypeId = settings.getGameType();
        GameTypeInfo gameTypeInfo = gameTypeRegistry.getGameTypeInfo(gameTypeId);
    
        RoundPointsSumDto dto = gameTypeInfo.calculateRoundPointsSum(pair, settings);
    
        // The sum boxes share the set boxes' columns at 12.35cm and 15.35cm, but they use a dotted
        // bottom border instead of a full frame and hold bold text.
        String textAlignment1 = "font-size: x-large; text-align: center; left: 12.35cm; " +
            "height: 0.8cm; width: 2cm; position: absolute; top: " + sumRowPosition + ".500000cm; " +
            "border-bottom: thin dotted; border-top-width: thin; border-left-width: thin; border-right-width: thin;";
        String textAlignment2 = "font-size: x-large; text-align: center; left: 15.35cm; " +
            "height: 0.8cm; width: 2cm; position: absolute; top: " + sumRowPosition + ".500000cm; " +
            "border-bottom: thin dotted; border-top-width: thin; border-left-width: thin; border-right-width: thin;";
        String leftPlayerSum = "<strong>" + dto.getLeftPlayerPoints() + "</strong>";
        String rightPlayerSum = "<strong>" + dto.getRightPlayerPoints() + "</strong>";
        generateOneRow(stringBuilder, leftPlayerSum, textAlignment1);
        generateOneRow(stringBuilder, rightPlayerSum, textAlignment2);
    }
}
