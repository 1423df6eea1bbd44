package cz.dradelin.tournament.manager.playersorder;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;

import java.util.List;

/**
 * Generates the players order
 *
 */
public interface PlayersOrderManager {
  
  /**
   * Sorts the players of the tournament.
   * @param tournament
   * @param roundId
   * @return sorted players
   */
  List<Player> generatePlayersOrder (Tournament tournament, int roundId);
}
