/*
 * Votes by the two players' points up to roundId, read from PlayerResultsManager. It returns 1 if
 * the first player has more points, -1 if fewer, and CAN_NOT_DECIDE on a tie, so that later voters
 * settle equal points.
 */
package cz.dradelin.tournament.manager.playersorder.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.PlayerResultsManager;
import cz.dradelin.tournament.manager.playersorder.PlayerOrderVoter;

/**
 * Compares players simply by summing theirs points
 */
public class TotalPointsPlayerOrderVoter implements PlayerOrderVoter {

  private final Tournament tournament;
  private final int roundId;
  private final PlayerResultsManager playerResultsManager;

  public TotalPointsPlayerOrderVoter(Tournament tournament, int roundId,
      PlayerResultsManager playerResultsManager) {
    super();
    this.tournament = tournament;
    this.roundId = roundId;
    this.playerResultsManager = playerResultsManager;
  }

  @Override
  public int voteForPlayersOrder(Player firstPlayer,
                                 Player secondPlayer) {
    // rc starts at 0, the value of CAN_NOT_DECIDE, and is kept for equal points. For example, 7
    // points against 4 gives 1, and 4 against 7 gives -1.
    int rc = 0;
    int points1 = playerResultsManager.getPoints(firstPlayer, tournament, roundId);
    int points2 = playerResultsManager.getPoints(secondPlayer, tournament, roundId);
    if (points1 < points2) {
      rc = -1;
    }
    if (points1 > points2) {
      rc = 1;
    }
    return rc;
  }
}
