package cz.dradelin.ui.tournament.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.RoundPointsSumDto;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.gametype.GameTypeInfo;
import cz.dradelin.tournament.gametype.GameTypeRegistry;
import cz.dradelin.tournament.gametype.impl.GameTypeRegistryImpl;
import cz.dradelin.tournament.manager.impl.PlayerUtility;
import cz.dradelin.ui.common.impl.AbstractTableItemViewConverter;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MainWindow;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Implementation of the Table Item View Converter for players pair tables.
 */
public class PlayersPairItemViewConverterImpl extends AbstractTableItemViewConverter {

    /** Maximum length of the left player text. */
    private static final int MAX_LEFT_PLAYER_TEXT_LENGTH = 40;

    /** Field separator used in the table second row. */
    private static final String FIELD_SEPARATOR = "   ";

    /* Values for the DATA ENTERED item field */
    private static final String DATA_ENTERED_TRUE   = "true";
    /**
     * Kept as strings because they travel in the String[] stored as item data and are compared
     * with equals.
     */
    private static final String DATA_ENTERED_FALSE  = "false";


    /** Background color of not entered rows. */
    private final Color unenteredItemColor;

    /** Background color of uncompleted data rows. */
    private final Color uncompletedDataColor;

    /** Tournament settings DTO. */
    private final TournamentSettingsDto tournamentSettings;


    /**
     * Creates a new instance of the <code>PlayersPairItemViewConverterImpl</code>.
     *
     * @param table Table which items are being drawn.
     * @param tournamentSettings Wrapper around some properties of the
     *        tournament settings dialog, needed to check if fields are set.
     */
    public PlayersPairItemViewConverterImpl(Table table,
            final TournamentSettingsDto tournamentSettings) {
        super(table);

        this.tournamentSettings = tournamentSettings;

        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();

        // Red marks rows whose results are still missing; green marks rows whose entered data
        // fails the completeness check.
        unenteredItemColor = mainWindow.getSystemColor(SWT.COLOR_RED);
        uncompletedDataColor = mainWindow.getSystemColor(SWT.COLOR_GREEN);
    }


    @Override
    protected TableItem generateTableItem(
            final Object object,
            final int index,
            final int objectCount) {

        Table table = getTable();
        TableItem item = new TableItem(table, SWT.NONE);

        PlayersPair pair = (PlayersPair) object;
        Player leftPlayer = pair.getLeftPlayer();
        Player rightPlayer = pair.getRightPlayer();

        // generate names text
        String leftPlayerText  = generatePlayerText(leftPlayer);
        String rightPlayerText = generatePlayerText(rightPlayer);

        // generate match details, e.g info about court and points
        String matchDetailText = generateMatchDetailText(pair);

        // limit length of the players names
        if (leftPlayerText.length() > MAX_LEFT_PLAYER_TEXT_LENGTH) {
            leftPlayerText = leftPlayerText.substring(0, MAX_LEFT_PLAYER_TEXT_LENGTH);
        }

        // get info if data has been entered
        String dataEntered = getDataEntered(pair);

        // item data:
        //   left player text
        //   right player text
        //   match detail text
        //   data entered - determines background color
        String[] itemData = new String[4];
        // Index order is a contract with the table's PaintItem listener (0 left, 1 right, 2
        // detail) and with setItemBackground (3).
        itemData[0] = leftPlayerText;
        itemData[1] = rightPlayerText;
        itemData[2] = matchDetailText;
        itemData[3] = dataEntered;

        item.setData(itemData);
        return item;
    }


    @Override
    protected void setItemBackground(final TableItem item, final int itemOrderId) {
        String[] itemData = (String[]) item.getData();
        String dataEntered = itemData[3];

        // Rows still needing results are painted red and skip the completeness check entirely.
        if (dataEntered.equals(DATA_ENTERED_FALSE)) {
            // data not entered

            item.setBackground(unenteredItemColor);
            return;
        }

        // check data entered
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
        GameTypeRegistry gameTypeRegistry = GameTypeRegistryImpl.getInstance();
        TournamentSettingsDto settings = tournament.getTournamentSettings();

        int gameTypeId = settings.getGameType();
        GameTypeInfo gameTypeInfo = gameTypeRegistry.getGameTypeInfo(gameTypeId);

        // The current round is taken as the one whose ID equals the round count, so row indices
        // here are assumed to match pairs of the latest round.
        int currentRoundId = tournament.getRoundsCount();
        Round currentRound = tournament.getRound(currentRoundId);
        List<PlayersPair> pairs = currentRound.getPlayerPairs();
        // itemOrderId is used as a list index, so items must be generated in the same order as the
        // round's pair list.
        PlayersPair pair = pairs.get(itemOrderId);

        List<Integer> lpp = pair.getLeftPlayerPoints();
        List<Integer> rpp = pair.getRightPlayerPoints();

        // check if data is completed
        String message = gameTypeInfo.validateForDataCompleted(lpp, rpp, settings);
        // A non-null message means the entered scores are not yet complete for the game type.
        if (message != null) {

            item.setBackground(uncompletedDataColor);
        } else {
            // Complete, entered rows fall back to the default background of the base converter.
            super.setItemBackground(item, itemOrderId);
        }
    }


    /**
     * Generates a text with name of the player. This text consists of the
     * order ID in brackets followed by the player name.
     *
     * @param player Player from which the text is created.
     * @return Generated text or empty string if a <code>null</code> parameter
     * is passed.
     */
    private String generatePlayerText(final Player player) {
        if (player == null) {
            return "";
        }

        // generate order ID and name text
        int orderId = player.getOrderId();
        StringBuilder sb = createIdWithBrackets(orderId);
        sb.append(" ");
        sb.append(player.getName());

        return sb.toString();
    }


    /**
     * Generates a text containing match details, e.g. info about court, ball and
     * points.
     *
     * @param pair Pair of players for which the text is created.
     * @return Text with match details.
     */
    private String generateMatchDetailText(final PlayersPair pair) {
        StringBuilder matchDetailText = new StringBuilder();

        String courtText = generateCourtText(pair);
        String ballsText = PlayerUtility.generateSetBallsText(pair, tournamentSettings);
        String pointsText = generatePointsText(pair);

        matchDetailText.append(courtText);
        matchDetailText.append(FIELD_SEPARATOR);
        matchDetailText.append(ballsText);
        matchDetailText.append(FIELD_SEPARATOR);
        matchDetailText.append(pointsText);

        return matchDetailText.toString();
    }


    /**
     * Generates a text with court assigned to the pair of players. This
     * text is valid only when a court has been assigned.
     *
     * @param pair Pair of players from which the text is created.
     * @return Text containing a specified court ID or an empty string
     * if a court has not been assigned to the pair of players.
     */
    private String generateCourtText(final PlayersPair pair) {
        Integer courtId = pair.getCourtId();

        // no court has been assigned
        if (courtId == null) {
            return "";
        }

        // generate court text
        String message = MyResources.getString("tournament.playersPair.court");
        // Unlike the detail panel, here the localized word comes before the number, e.g. court 3
        // gives the word, a space and "3".
        return message + " " + courtId;
    }


    /**
     * Generates a text with points won in this round.
     *
     * @param pair Pair of players which points are returned.
     * @return Text containing the points won in a round.
     */
    private String generatePointsText(final PlayersPair pair) {
        GameTypeRegistry gameTypeRegistry = GameTypeRegistryImpl.getInstance();
        int gameTypeId = tournamentSettings.getGameType();
        GameTypeInfo gameTypeInfo = gameTypeRegistry.getGameTypeInfo(gameTypeId);

        RoundPointsSumDto dto = gameTypeInfo.calculateRoundPointsSum(
                pair, tournamentSettings);

        // generate localized string
        String message = MyResources.getString("tournament.playersPair.points") + " ";

        // create points text
        StringBuilder pointsText = new StringBuilder(message);
        // For an incomplete pair (a bye) only the left side has points, so the right side is shown
        // as a fixed 0.
        if (pair.isComplete()) {
            // data complete or being entered

            pointsText.append(dto.getLeftPlayerPoints() + ":"
                    + dto.getRightPlayerPoints());
        } else {
            // data not entered

            pointsText.append(dto.getLeftPlayerPoints() + ":0");
        }

        return pointsText.toString();
    }


    /**
     * Gets info if data for a pair of players has been entered.
     *
     * @param pair Reference to the pair of players.
     * @return Text <code>"true"</code> if data has been entered,
     * <code>"false"</code> otherwise.
     */
    private String getDataEntered(final PlayersPair pair) {
        // An incomplete pair is a bye row; it is reported as entered so it is never painted red.
        if (!pair.isComplete()) {
            // imaginary row of player-bye, cannot be changed
            return DATA_ENTERED_TRUE;
        }

        // check data-entered flag
        if (pair.isDataEntered()) {
            return DATA_ENTERED_TRUE;
        }

        // data has not been entered yet
        return DATA_ENTERED_FALSE;
    }
}
