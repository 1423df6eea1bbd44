/*
 * Breaks ties between two players using their accumulated results up to the given round, which it
 * gets from PlayerResultsManager. Sets are tried before balls. Within each, the PlayerUtility
 * difference vote is tried before the dividing vote, and the first vote other than CAN_NOT_DECIDE
 * is returned.
 */
package cz.dradelin.tournament.manager.playersorder.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.PlayerResultsDto;
import cz.dradelin.tournament.manager.PlayerResultsManager;
import cz.dradelin.tournament.manager.impl.PlayerUtility;
import cz.dradelin.tournament.manager.playersorder.PlayerOrderVoter;

/**
 * Compares 2 players based on the balls and sets difference of the player 
 * pair when those 2 players did not play against or together with each other
 *
 */
public class DidNotPlayTogetherOrderVoter implements PlayerOrderVoter {

  private final Tournament tournament;
  private final int roundId;
  private final PlayerResultsManager playerResultsManager;

  public DidNotPlayTogetherOrderVoter(Tournament tournament, int roundId,
      PlayerResultsManager playerResultsManager) {
    super();
    this.tournament = tournament;
    this.roundId = roundId;
    this.playerResultsManager = playerResultsManager;
  }

  @Override
  public int voteForPlayersOrder(Player firstPlayer,
                                 Player secondPlayer) {
    // Sets are fetched for both players on every call, because the set votes are always tried
    // first.
    PlayerResultsDto firstPlayerSets = playerResultsManager.getPlayerSets(firstPlayer, tournament, roundId);
    PlayerResultsDto secondPlayerSets = playerResultsManager.getPlayerSets(secondPlayer, tournament, roundId);
    int vote = PlayerUtility.voteByDifference(firstPlayerSets, secondPlayerSets);
    if (vote != CAN_NOT_DECIDE) {
      return vote;
    }
    vote = PlayerUtility.voteByDividing(firstPlayerSets, secondPlayerSets);
    if (vote != CAN_NOT_DECIDE) {
      return vote;
    }
    // Balls are fetched only after both set votes came back CAN_NOT_DECIDE, so these two lookups
    // are skipped whenever the sets settle the order.
    PlayerResultsDto firstPlayerBalls = playerResultsManager.getPlayerBalls(firstPlayer, tournament, roundId);
    PlayerResultsDto secondPlayerBalls = playerResultsManager.getPlayerBalls(secondPlayer, tournament, roundId);
    vote = PlayerUtility.voteByDifference(firstPlayerBalls, secondPlayerBalls);
    if (vote != CAN_NOT_DECIDE) {
      return vote;
    }
    vote = PlayerUtility.voteByDividing(firstPlayerBalls, secondPlayerBalls);
    if (vote != CAN_NOT_DECIDE) {
      return vote;
    }
    // All four checks were level, so the decision is left to whichever voter the caller asks next.
    return CAN_NOT_DECIDE;
  }
}
