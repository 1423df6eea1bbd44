/*
 * Panel contract whose four setters replace the text of the player name, points, matches-won and
 * win-balls labels.
 */
package cz.dradelin.ui.tournament;

import cz.dradelin.common.ui.widgets.ContentPanel;

public interface PlayersOrderDetailPanel extends ContentPanel {

	void setWinBallsLabel(String winBalls);

	void setMatchesWinLabel(String matchesWin);

	void setPlayerName(String playerName);

	void setPlayerPointsLabel(String playerPoints);

}
