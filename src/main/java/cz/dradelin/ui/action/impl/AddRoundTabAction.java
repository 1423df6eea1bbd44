/*
 * Adds the next round to the current tournament and its tab to the tournament panel, using the
 * rounds count plus one as the new id. A dry run first checks that pairs can still be generated.
 * Unless this is the first tab, the user must then confirm closing the current round, which runs
 * StartTournamentAction. After that the previous round is marked as entered and the existing tabs
 * are locked and detached from tournament events. Only then is the real round created, paired and
 * ordered, and given its tab.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.domain.impl.RoundImpl;
import cz.dradelin.tournament.gametype.GameTypeInfo;
import cz.dradelin.tournament.gametype.GameTypeRegistry;
import cz.dradelin.tournament.gametype.impl.GameTypeRegistryImpl;
import cz.dradelin.tournament.manager.PairingStrategy;
import cz.dradelin.tournament.manager.playersorder.PlayersOrderManager;
import cz.dradelin.tournament.manager.playersorder.impl.PlayersOrderManagerImpl;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.mainwindow.MessagesManager;
import cz.dradelin.ui.mainwindow.impl.MessagesManagerImpl;
import cz.dradelin.ui.tournament.TournamentPanel;
import cz.dradelin.ui.tournament.TournamentRoundTab;

import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;

public class AddRoundTabAction extends AbstractRoundTabAction {

    @Override
    protected void doYourJob() {
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
        int roundsCount = tournament.getRoundsCount();
        // Round ids are consecutive from 1, so with three rounds the new id is 4.
        int roundId = roundsCount + 1;

        // This is checked before any dialog, so the user is never asked to close a round when no
        // further pairing is possible.
        if (!pairsCouldBeGenerated(roundId, tournament)) {
            displayMessagePairsCouldNotBeGenerated(tournament);

            return;
        }

        boolean addTab = tabCouldBeAdded();

        if (!addTab) {
            return;
        }

        // Passing roundId - 1 marks every pair of the round being closed as entered; for the first
        // round this is 0 and nothing happens.
        setCommonBackgroundColorForPreviousRound(tournament, roundId - 1, true);

        MainWindow mainWindow = application.getMainWindow();
        TournamentPanel tournamentPanel = mainWindow.getTournamentPanel();

        // lock the set fields of the existing round tabs
        disableCurrentRoundTabItems(tournamentPanel);

        // existing round tabs stop listening to tournament changes
        unregisterPairingListeners(tournamentPanel);

        // The existing tabs were locked and unregistered above while the tab count still left out
        // the new round, so the tab added at the end stays editable and listening.
        Round round = new RoundImpl(roundId);
        tournament.setRound(round);

        // generate pairs for the next round
        Action action = new GeneratePlayerPairsAction(tournament, round);
        action.run();

        // order players for the new round
        PlayersOrderManager playersOrderManager = new PlayersOrderManagerImpl();
        // Ordering runs after pairing, and the tab below is added only once the round holds both.
        List<Player> orderedPlayers = playersOrderManager.generatePlayersOrder(tournament, roundId);
        round.setOrderedPlayers(orderedPlayers);

        tournamentPanel.addRoundTabItem(roundId);
    }

    private boolean tabCouldBeAdded() {
        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();
        TournamentPanel tournamentPanel = mainWindow.getTournamentPanel();
        int roundCount = tournamentPanel.getRoundTabCount();

        // With no tabs yet there is nothing to close, so no question is asked and
        // StartTournamentAction is not run.
        if (roundCount == 0) {
            return true;
        }

        boolean tabCouldBeAdded = validateCurrentRoundValues(application);

        if (!tabCouldBeAdded) {
            return false;
        }

        tabCouldBeAdded = validateForUnenteredValues(application);

        if (!tabCouldBeAdded) {
            return false;
        }

        // Reached only when the user has answered yes to every question shown.
        Action startTournamentAction = new StartTournamentAction();
        startTournamentAction.run();

        return true;
    }

    /**
     * A dry run: a temporary round with the new id is added so its pairing strategy can try to
     * pair it, and an IllegalStateException is taken to mean no pairing is possible.
     */
    private boolean pairsCouldBeGenerated(int roundId, Tournament tournament) {
        Round round = new RoundImpl(roundId);
        tournament.setRound(round);

        try {
            PairingStrategy pairingStrategy = round.getPairingStrategy();
            pairingStrategy.generatePairs(roundId, tournament);

            return true;
        } catch (IllegalStateException exception) {
            return false;
        } finally {
            // Runs on success, on the caught exception and on any other exception, so the
            // temporary round is removed in every case.
            tournament.removeRound(roundId);
        }
    }

    private void disableCurrentRoundTabItems(TournamentPanel tournamentPanel) {
        int itemCount = tournamentPanel.getRoundTabCount();

        for (int i = 0; i < itemCount; i++) {
            TournamentRoundTab tab = tournamentPanel.getTournamentRoundTab(i);
            tab.setSetTextFieldsEnabled(false);
        }
    }

    private void unregisterPairingListeners(TournamentPanel tournamentPanel) {
        int itemCount = tournamentPanel.getRoundTabCount();

        for (int i = 0; i < itemCount; i++) {
            TournamentRoundTab tab = tournamentPanel.getTournamentRoundTab(i);
            tab.unregisterTournamentListeners();
        }
    }

    private void displayMessagePairsCouldNotBeGenerated(Tournament tournament) {
        MessagesManager messagesManager = new MessagesManagerImpl();
        String message = MyResources.getString("tournament.round.maxRoundReached");
        messagesManager.displayInfoMessage(message);
    }

    /**
     * True when at least one pair is complete but its data is not marked entered. Incomplete pairs
     * are ignored, and an empty pair list yields false.
     */
    private boolean displayUnenteredValuesQuestion(Application application) {
        Tournament tournament = application.getTournament();
        int currentRoundId = tournament.getRoundsCount();
        Round currentRound = tournament.getRound(currentRoundId);
        List<PlayersPair> pairs = currentRound.getPlayerPairs();

        for (PlayersPair pair : pairs) {
            if (!pair.isDataEntered() && pair.isComplete()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only one question is asked, worded by whether such pairs exist; both No and Cancel stop the
     * new round from being added.
     */
    private boolean validateForUnenteredValues(Application application) {
        MessagesManager messagesManager = new MessagesManagerImpl();
        boolean displayUnenteredValuesQuestion = displayUnenteredValuesQuestion(application);
        String message = null;

        if (displayUnenteredValuesQuestion) {
            message = MyResources.getString("tournament.round.unenteredValuesQuestion");
        } else {
            message = MyResources.getString("tournament.round.closeRound");
        }

        int rc = messagesManager.openYesNoCancelQuestionMessage(message);

        if (rc != SWT.YES) {
            return false;
        }

        return true;
    }

    /**
     * The current round is the last one, whose id equals the rounds count. The game type chosen in
     * the settings validates it: a null message means valid, otherwise the message is shown as a
     * question and only Yes lets adding continue.
     */
    private boolean validateCurrentRoundValues(Application application) {
        Tournament tournament = application.getTournament();
        int currentRoundId = tournament.getRoundsCount();
        Round currentRound = tournament.getRound(currentRoundId);
        TournamentSettingsDto settings = tournament.getTournamentSettings();
        int gameTypeIndex = settings.getGameType();
        GameTypeRegistry gameTypeRegistry = GameTypeRegistryImpl.getInstance();
        GameTypeInfo gameTypeInfo = gameTypeRegistry.getGameTypeInfo(gameTypeIndex);
        String message = gameTypeInfo.validateDataBeforeCreatingNewRound(currentRound, settings);

        if (message == null) {
            return true;
        }

        MessagesManager messagesManager = new MessagesManagerImpl();
        int rc = messagesManager.openYesNoCancelQuestionMessage(message);

        if (rc != SWT.YES) {
            return false;
        }

        return true;
    }

}
