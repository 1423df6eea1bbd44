package cz.dradelin.tournament.manager.playersorder.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.manager.playersorder.PlayerOrderVoter;

/**
 * As the last fallthrough vote it makes final decision. When 2 players have 
 * same vote from all previous voters then this one makes the decision based
 * on the order id of the players.
 *
 */
public class PlayerSetOrderVoter implements PlayerOrderVoter {

  @Override
  public int voteForPlayersOrder(Player firstPlayer,
                                 Player secondPlayer) {
    // This never returns 0, so two players whose order ids are equal both get +1, which means the
    // result depends on argument order.
    if (firstPlayer.getOrderId() > secondPlayer.getOrderId()) {
      return -1;
    }
    // A lower order id ranks higher, and the comparator turns this into an earlier place in the
    // list.
    return 1;
  }

}
