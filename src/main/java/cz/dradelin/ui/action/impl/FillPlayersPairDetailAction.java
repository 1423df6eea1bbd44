/*
 * Copies the court id and both players of one pair into the pair detail panel.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.ui.tournament.PlayersPairDetail;

/**
 * Fill data for selected courtId, playersList and selected player in detail panel.
 */
public class FillPlayersPairDetailAction extends AbstractPlayersPairTableAction {

    private final PlayersPairDetail playersPairDetail;

    public FillPlayersPairDetailAction(int roundId, PlayersPair playersPair, PlayersPairDetail playersPairDetail) {
        super(roundId, playersPair);
        this.playersPairDetail = playersPairDetail;
    }

    @Override
    protected void doYourJob() {
        // The pair comes from the superclass, which received it through the constructor; roundId
        // is not used in this method.
        PlayersPair pair = getPlayersPair();
        Integer courtId = pair.getCourtId();
        Player leftPlayer = pair.getLeftPlayer();
        Player rightPlayer = pair.getRightPlayer();
        playersPairDetail.setCourtIdText(courtId);
        playersPairDetail.setLeftPlayerData(leftPlayer);
        playersPairDetail.setRightPlayerData(rightPlayer);
    }

}
