/*
 * Sorts the tournament's players best first for the given round using PlayersOrderComparator.
 */
package cz.dradelin.tournament.manager.playersorder.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.playersorder.PlayersOrderManager;

import java.util.Collections;
import java.util.List;

/**
 * This clasess provides order of the players.
 *
 */
public class PlayersOrderManagerImpl implements PlayersOrderManager {

  @Override
  public List<Player> generatePlayersOrder(Tournament tournament, int roundId) {
    List<Player> players = tournament.getPlayers();
    PlayersOrderComparator comparator = new PlayersOrderComparator(tournament, roundId);
    // The list returned by getPlayers is sorted in place, and that same object is returned.
    Collections.sort(players, comparator);
    return players;
  }
 
}
