package cz.dradelin.tournament.manager.playersorder;

import cz.dradelin.tournament.domain.Player;

/**
 * The class provides algorithm to compare players. The player is compared
 * on the basis of points, result between player pairs in the group and
 * balls difference.
 *
 */
public interface PlayerOrderVoter {
  
  /**
   * No information to compare the player is abailable.
   */
  int CAN_NOT_DECIDE = 0;

  /**
   * First player has better order then second one
   * @param firstPlayer to compare
   * @param secondPlayer to compare
   * @return positive number means first player is better
   */
  int voteForPlayersOrder(Player firstPlayer, Player secondPlayer);
}
