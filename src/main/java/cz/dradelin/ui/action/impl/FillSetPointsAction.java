/*
 * Loads one players pair into the set panel. It decides whether the per-set text fields may be
 * edited, fills them with the pair's set points, and shows the round point sums. Editing is
 * allowed only for a complete pair on the last round tab; an incomplete pair gets cleared and
 * disabled fields. The sums come from the GameTypeInfo registered for the tournament's game type,
 * so the scoring rule follows the current settings.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.RoundPointsSumDto;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.gametype.GameTypeInfo;
import cz.dradelin.tournament.gametype.GameTypeRegistry;
import cz.dradelin.tournament.gametype.impl.GameTypeRegistryImpl;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.tournament.PlayersPairSetPanel;
import cz.dradelin.ui.tournament.TournamentPanel;

import java.util.List;

import org.eclipse.swt.widgets.Text;

/**
 * Fills set points of the selected players pair in set panel.
 */
public class FillSetPointsAction extends AbstractPlayersPairTableAction {

    private final PlayersPairSetPanel playersPairSetPanel;

    public FillSetPointsAction(int roundId, PlayersPair playersPair, PlayersPairSetPanel playersPairSetPanel) {
        super(roundId, playersPair);
        this.playersPairSetPanel = playersPairSetPanel;
    }

    @Override
    protected void doYourJob() {
        PlayersPair pair = getPlayersPair();
        // A null pair leaves the panel exactly as it was.
        if(pair == null) return;
        activateSetTextFields(pair);
        // This runs after the fields are updated, and also for an incomplete pair, so the left sum
        // is shown even when the set fields were just cleared.
        fillRoundSumData(pair);
    }

    private void activateSetTextFields(PlayersPair pair) {
        if(pair.isComplete()) {
            if(setTextFieldsCouldBeEnabled()) {
                playersPairSetPanel.enableRequiredSetTextFields();
            }
            else {
                playersPairSetPanel.disableAllSetTextFields();
            }
            fillRoundSetsData(pair);
        }
        else {
            playersPairSetPanel.clearAllTextFields();
            playersPairSetPanel.disableAllSetTextFields();
        }
    }

    /**
     * Treats the last round tab as the only editable one. With 3 tabs, index 2 returns true and
     * indexes 0 or 1 return false, so earlier rounds show their scores read-only.
     */
    private boolean setTextFieldsCouldBeEnabled() {
        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();
        TournamentPanel tournamentPanel = mainWindow.getTournamentPanel();
        int selectionIndex = tournamentPanel.getSelectedTabIndex();
        int tabItemsCount = tournamentPanel.getRoundTabCount();
        if(selectionIndex == tabItemsCount - 1) {
            return true;
        }
        return false;
    }

    private void fillRoundSetsData(PlayersPair pair) {
        List<Integer> leftPlayerPoints = pair.getLeftPlayerPoints();
        List<Integer> rightPlayerPoints = pair.getRightPlayerPoints();
        List<Text> leftPlayerTexts = playersPairSetPanel.getLeftPlayerTexts();
        List<Text> rightPlayerTexts = playersPairSetPanel.getRightPlayerTexts();
        // The set fields are written only when both players have a points list. If either list is
        // null, the fields keep their previous text.
        boolean fillData = dataShouldBeFilled(leftPlayerPoints, rightPlayerPoints);
        if(fillData) {
            fillTextFields(leftPlayerPoints, leftPlayerTexts);
            fillTextFields(rightPlayerPoints, rightPlayerTexts);
        }
    }


    private void fillRoundSumData(PlayersPair pair) {
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();

        TournamentSettingsDto tournamentSettings = tournament.getTournamentSettings();

        GameTypeRegistry gameTypeRegistry = GameTypeRegistryImpl.getInstance();
        int gameTypeId = tournamentSettings.getGameType();
        GameTypeInfo gameTypeInfo = gameTypeRegistry.getGameTypeInfo(gameTypeId);
        // How the sum is computed depends on the registered game type; this class only displays
        // the two numbers.
        RoundPointsSumDto dto = gameTypeInfo.calculateRoundPointsSum(pair, tournamentSettings);

        String leftPlayerSum = String.valueOf(dto.getLeftPlayerPoints());
        playersPairSetPanel.getLeftPlayerSumText().setText(leftPlayerSum);
        // The right sum is written only for a complete pair; otherwise the right sum field keeps
        // whatever text it had.
        if(pair.isComplete()) {
            String rightPlayerSum = String.valueOf(dto.getRightPlayerPoints());
            playersPairSetPanel.getRightPlayerSumText().setText(rightPlayerSum);
        }
    }

    /**
     * Writes point i into text field i, so playerTexts must hold at least as many fields as there
     * are points. Any extra fields are left untouched.
     */
    private void fillTextFields(List<Integer> playerPoints, List<Text> playerTexts) {
        if(playerPoints == null) return;
        for (int i = 0; i < playerPoints.size(); i++) {
            Text text = playerTexts.get(i);
            Integer points = playerPoints.get(i);
            String stringValue = points.toString();
            // A field that has keyboard focus is skipped, so a value the user is typing is not
            // overwritten by the stored one.
            if(text.isFocusControl() == false) {
                text.setText(stringValue);
            }
        }
    }

    private boolean dataShouldBeFilled(List<Integer> leftPlayerPoints, List<Integer> rightPlayerPoints) {
        if(leftPlayerPoints == null) return false;
        if(rightPlayerPoints == null) return false;
        return true;
    }
}
