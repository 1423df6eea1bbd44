/*
 * Content panel for one pair of players: it takes a left and a right player and a court id, and
 * exposes its set-entry panel.
 */
package cz.dradelin.ui.tournament;

import cz.dradelin.common.ui.widgets.ContentPanel;
import cz.dradelin.tournament.domain.Player;

public interface PlayersPairDetail extends ContentPanel {
	
	PlayersPairSetPanel getPlayersPairSetPanel();

	void setLeftPlayerData(Player leftPlayer);
	void setRightPlayerData(Player rightPlayer);

	void setCourtIdText(Integer courtId);

}
