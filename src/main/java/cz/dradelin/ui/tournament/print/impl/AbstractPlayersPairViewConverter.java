/*
 * Builds printable HTML pages for a round's player pairs by absolutely positioning styled blocks
 * in centimetre units. generateHtmlContent opens a page titled with the round number, delegates
 * the body to the subclass hook generatePlayerPairsContent, then closes the page. Subclasses call
 * the shared helpers to lay out a name row per pair and optional set boxes, supplying set scores
 * through the two abstract getters. The integer row position becomes the whole-centimetre part of
 * each CSS top value, so one row is one centimetre, e.g. row 4 gives top 4.5cm. Tournament
 * settings are read from the ApplicationImpl singleton.
 */
package cz.dradelin.ui.tournament.print.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.print.AbstractPrintConverter;
import cz.dradelin.common.util.StringUtility;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.i18n.MyResources;

import java.util.List;

public abstract class AbstractPlayersPairViewConverter extends AbstractPrintConverter {

    public String generateHtmlContent(List<PlayersPair> pairs, int roundId) {
        // The title is the round number followed by the localized round word, e.g. roundId 3 gives
        // "3. " plus the resource text.
        String title = roundId + ". " + MyResources.getString("tournament.round");
        StringBuilder stringBuilder = generatePageBegin(title);
        generatePlayerPairsContent(stringBuilder, pairs);
        genereatePageEnd(stringBuilder);
        return stringBuilder.toString();
    }

    abstract protected void generatePlayerPairsContent(StringBuilder stringBuilder, List<PlayersPair> pairs);
    
    /**
     * Writes the left name, an "x" separator and the right name on the same row, plus the court
     * label one row higher when displayCourts is set. Incomplete pairs produce nothing, so callers
     * that still advance the row position leave a blank gap.
     */
    protected void generatePlayersPairRow(StringBuilder stringBuilder, PlayersPair pair, int rowPosition, boolean displayCourts) {
        if (!pair.isComplete())
            // invalid pair
            return;
        
        Player leftPlayer = pair.getLeftPlayer();
        Player rightPlayer = pair.getRightPlayer();
        appendLeftPlayer(leftPlayer, stringBuilder, rowPosition);
        appendSeparator(stringBuilder, rowPosition);
        appendRightPlayer(rightPlayer, stringBuilder, rowPosition);
        if (displayCourts)
            appendCourtId(pair, stringBuilder, rowPosition);
    }

    /**
     * Reads the settings of the current tournament from the application singleton on every call
     * instead of caching them.
     */
    protected TournamentSettingsDto getTournamentSettings() {
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
        TournamentSettingsDto tournamentSettings = tournament.getTournamentSettings();
        return tournamentSettings;
    }

    /**
     * Draws setCount pairs of score boxes below the name row, one row per set, with text supplied
     * by the subclass getters; incomplete pairs are skipped entirely. Example: rowPosition 4 and
     * setCount 2 place boxes at top 5.5cm and 6.5cm.
     */
    protected void generateSetRows(PlayersPair pair, StringBuilder stringBuilder, int rowPosition, int setCount) {
        if (!pair.isComplete())
            // invalid pair
            return;
    
        for (int i = 0; i < setCount; i++) {
            String leftPlayerPoints = getLeftPlayerSetPoints(pair, i);
            String rightPlayerPoints = getRightPlayerSetPoints(pair, i);
            int boxPosition = rowPosition + (i + 1);    // The first row of the table is reserved for player rows
            appendLeftPlayerBox(leftPlayerPoints, stringBuilder, boxPosition);
            appendRightPlayerBox(rightPlayerPoints, stringBuilder, boxPosition);
        }
    }
    
    abstract protected String getLeftPlayerSetPoints(PlayersPair pair, int setIndex);

    abstract protected String getRightPlayerSetPoints(PlayersPair pair, int setIndex);
    
    /**
     * The left box is 2cm wide at 12.35cm. Together with the right box at 15.35cm it flanks the
     * 1cm separator column between 14.35cm and 15.35cm.
     */
    private void appendLeftPlayerBox(String value, StringBuilder stringBuilder, int boxPosition) {
        String textAlignment = "font-size: x-large; text-align: center; left: 12.35cm; " +
                "height: 0.8cm; width: 2cm; position: absolute; top: " + boxPosition + ".500000cm; " +
                "border-right: thin solid; border-top: thin solid; border-left: thin solid; border-bottom: thin solid;";
        generateOneRow(stringBuilder, value, textAlignment);
    }

    private void appendRightPlayerBox(String value, StringBuilder stringBuilder, int boxPosition) {
        String textAlignment = "font-size: x-large; text-align: center; left: 15.35cm; " +
                "height: 0.8cm; width: 2cm; position: absolute; top: " + boxPosition + ".500000cm; " +
                "border-right: thin solid; border-top: thin solid; border-left: thin solid; border-bottom: thin solid;";
        generateOneRow(stringBuilder, value, textAlignment);
    }

    /**
     * The name row spans 13.35cm from 1cm, ending at 14.35cm next to the separator. Its label is
     * the order id after StringUtility.surroundWithBrackets, a space and the name.
     */
    private void appendLeftPlayer(Player leftPlayer, StringBuilder stringBuilder, int rowPosition) {
        String playerId = StringUtility.surroundWithBrackets(leftPlayer.getOrderId());
        String playerRow = playerId + " " + leftPlayer.getName();
        String textAlignment = "font-size: x-large; text-align: center; position: absolute; top: " + rowPosition + 
            ".500000cm; width: 13.35cm; left: 1cm; border-bottom: thin dotted;";
        generateOneRow(stringBuilder, playerRow, textAlignment);
    }

    /**
     * Mirrors the left name row, starting at 15.35cm right after the separator column.
     */
    private void appendRightPlayer(Player rightPlayer, StringBuilder stringBuilder, int rowPosition) {
        String playerId = StringUtility.surroundWithBrackets(rightPlayer.getOrderId());
        String playerRow = playerId + " " + rightPlayer.getName();
        String textAlignment = "font-size: x-large; text-align: center; position: absolute; top: " + rowPosition + 
            ".500000cm; width: 13.35cm; left: 15.35cm; border-bottom: thin dotted;";
        generateOneRow(stringBuilder, playerRow, textAlignment);
    }

    /**
     * Places a literal "x" in the 1cm column between the two name rows.
     */
    private void appendSeparator(StringBuilder stringBuilder, int rowPosition) {
        String textAlignment = "font-size: x-large; x-large; left: 14.35cm; width: 1cm; position: absolute; top: " + rowPosition + 
            ".500000cm; text-align: center; border-bottom: thin dotted;";
        generateOneRow(stringBuilder, "x", textAlignment);
    }

    /**
     * A centred 3cm label between 13.35cm and 16.35cm, over the separator; pairs without a court
     * id get no label.
     */
    private void appendCourtId(PlayersPair pair, StringBuilder stringBuilder, int rowPosition) {
        Integer courtId = pair.getCourtId();
        if (courtId == null)
            // Not set
            return;
    
        // For example, court 2 on row 4 gives "2. kurt" at top 3.5cm.
        String courtRow = courtId + ". kurt";
        // The court number is placed one row above the player
        int position = rowPosition - 1;
        String textAlignment = "font-size: x-large; left: 13.35cm; width: 3cm; position: absolute; top: " + position + 
            ".500000cm; text-align: center;";
        generateOneRow(stringBuilder, courtRow, textAlignment);
    }
}
