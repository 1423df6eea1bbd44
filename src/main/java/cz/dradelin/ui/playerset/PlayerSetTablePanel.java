/*
 * Describes the player table panel, with the column indices its rows use, row selection by
 * identifier, and listening for tournament changes.
 */
package cz.dradelin.ui.playerset;

import cz.dradelin.tournament.domain.Tournament;

import org.eclipse.swt.widgets.Table;

public interface PlayerSetTablePanel {

    static final int PLAYER_ORDER_ID = 0;
    static final int PLAYER_NAME = 1;
    
    PlayerSetPanel getPlayerSetPanel();
    
    Table getPlayersTable();

    void registerTableListener(Tournament tournament);

    void selectPlayerRow(String uuid);

}
