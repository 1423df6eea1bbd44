/*
 * Reads the set points typed into one pair's panel, checks them against the tournament's current
 * game type, and stores them on the pair only if they pass. doYourJob reads the left and right
 * text lists, converts each through extractPlayerPoints and convertStringValue, then calls
 * validateByGameType. That method runs the game type's two checks in a fixed order. A blocking
 * error stops the update, while a completion notice is only shown as information.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.gametype.GameTypeInfo;
import cz.dradelin.tournament.gametype.GameTypeRegistry;
import cz.dradelin.tournament.gametype.impl.GameTypeRegistryImpl;
import cz.dradelin.ui.mainwindow.MessagesManager;
import cz.dradelin.ui.mainwindow.impl.MessagesManagerImpl;
import cz.dradelin.ui.tournament.PlayersPairSetPanel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Text;

/**
 * Gather entered set points for one players pair.
 */
public class GatherSetPointsAction extends AbstractPlayersPairTableAction {

    /**
     * Panel whose left and right text lists hold the points per set, one text per set.
     */
    private final PlayersPairSetPanel playersPairSetPanel;

    public GatherSetPointsAction(int roundId,
                        PlayersPair playersPair,
                        PlayersPairSetPanel playersPairSetPanel) {
        super(roundId, playersPair);
        this.playersPairSetPanel = playersPairSetPanel;
    }


    @Override
    protected void doYourJob() {
        PlayersPair pair = getPlayersPair();
        // Without a pair there is nothing to store the points on, so the panel is not read at all.
        if (pair == null) {
            return;
        }

        List<Text> leftPlayerTexts = playersPairSetPanel.getLeftPlayerTexts();
        List<Text> rightPlayerTexts = playersPairSetPanel.getRightPlayerTexts();

        // Both sides are converted separately, so the two lists keep the panel's order and length,
        // with each index standing for one set.
        List<Integer> leftPlayerPoints = extractPlayerPoints(leftPlayerTexts);
        List<Integer> rightPlayerPoints = extractPlayerPoints(rightPlayerTexts);


        // Points are written to the pair only after validation, so a rejected entry leaves the
        // previously stored points untouched.
        boolean valid = validateByGameType(leftPlayerPoints, rightPlayerPoints);
        if (valid) {
            // Both sides are replaced together, keeping the left and right lists aligned by set.
            pair.setLeftPlayerPoints(leftPlayerPoints);
            pair.setRightPlayerPoints(rightPlayerPoints);
        }

    }

    /**
     * Extract player points from texts and return them in format of
     * List of integers.
     *
     * @param playerTexts
     * @return
     */
    private List<Integer> extractPlayerPoints(List<Text> playerTexts) {
        // Produces one Integer per text in order; for example texts " 11", "" and "7" give [11, 0,
        // 7].
        List<Integer> playerPoints = new ArrayList<Integer>();

        for (Text text : playerTexts) {
            String stringValue = text.getText();
            Integer integerValue = convertStringValue(stringValue);

            playerPoints.add(integerValue);
        }

        return playerPoints;
    }


    /**
     * Convert string value to integer value
     *
     * @param stringValue
     * @return
     */
    private Integer convertStringValue(String stringValue) {

        // If string is null, return 0
        if (stringValue == null) {
            // A missing value counts as zero points, not as an error.
            return 0;
        }

        // If string is empty, return 0
        String trimmedValue = stringValue.trim();
        // Blank or whitespace-only input also becomes 0; any other text must parse as an integer,
        // otherwise Integer.valueOf throws NumberFormatException and no points are stored.
        if (trimmedValue.equals("")) {
            return 0;
        }

        // convert string to integer value
        Integer integerValue = Integer.valueOf(trimmedValue);
        return integerValue;
    }

    private void displayErrorMessage(String message) {
        MessagesManager messagesManager = new MessagesManagerImpl();
        messagesManager.displayErrorMessage(message);
    }


    /**
     * Validate entered results according to the current game type.
     *
     * @param leftPlayerPoints
     * @param rightPlayerPoints
     */
    private boolean validateByGameType(List<Integer> leftPlayerPoints,
                                    List<Integer> rightPlayerPoints) {
        // The game type comes from the settings of the application-wide tournament, not from the
        // pair itself.
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();

        GameTypeRegistry gameTypeRegistry = GameTypeRegistryImpl.getInstance();

        TournamentSettingsDto settings = tournament.getTournamentSettings();
        int gameTypeId = settings.getGameType();
        GameTypeInfo gameTypeInfo = gameTypeRegistry.getGameTypeInfo(gameTypeId);

        // Validate data for minimal requirements before adding new set
        String message = gameTypeInfo.validateDataBeforeAddingNewSet(leftPlayerPoints, rightPlayerPoints, settings);
        if (message != null) {
            displayErrorMessage(message);
            return false;
        }

        // Validate data if they are completed
        message = gameTypeInfo.validateForDataCompleted(leftPlayerPoints, rightPlayerPoints, settings);
        if (message != null) {
            MessagesManager messagesManager = new MessagesManagerImpl();
            messagesManager.displayInfoMessage(message);
        }
        return true;
    }

}
