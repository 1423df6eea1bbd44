/*
 * Builds the pairings for one round using the pairing strategy the round itself carries, given the
 * round id and the whole tournament. The resulting list replaces the round's existing pairs.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.PairingStrategy;

import java.util.List;

/**
 * Generate players pairs for the round.
 */
public class GeneratePlayerPairsAction extends AbstractLoggedAction {

    private final Tournament tournament;
    private final Round round;


    public GeneratePlayerPairsAction(Tournament tournament, Round round) {
        this.tournament = tournament;
        this.round = round;
    }


    @Override
    protected void doYourJob() {
        PairingStrategy pairingStrategy = round.getPairingStrategy();
        int roundId = round.getRoundId();
        // The strategy receives the whole tournament, so pairings can depend on data beyond this
        // round; the list it returns is set on the round as it is.
        List<PlayersPair> playerPairs = pairingStrategy.generatePairs(roundId, tournament);
        round.setPlayerPairs(playerPairs);
    }

}
