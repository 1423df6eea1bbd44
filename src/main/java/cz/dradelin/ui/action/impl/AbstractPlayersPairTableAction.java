/*
 * Base for actions bound to one players pair in one round; both values are fixed at construction
 * and exposed read-only to subclasses.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.tournament.domain.PlayersPair;

public abstract class AbstractPlayersPairTableAction extends AbstractLoggedAction {

    private final int roundId;

    private final PlayersPair playersPair;

    public AbstractPlayersPairTableAction(int roundId, PlayersPair playersPair) {
        super();

        // A null pair is rejected at once, while the round id is stored without any check.
        if (playersPair == null)
            throw new IllegalArgumentException("Players pair can not be null");

        this.roundId = roundId;
        this.playersPair = playersPair;
    }

    protected int getRoundId() {
        return roundId;
    }

    protected PlayersPair getPlayersPair() {
        return playersPair;
    }
}
