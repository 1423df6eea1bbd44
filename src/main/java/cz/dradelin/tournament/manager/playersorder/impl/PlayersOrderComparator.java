/*
 * Orders players best first by asking a fixed chain of voters. The constructor builds the
 * total-points, played-together and did-not-play-together voters, all sharing one
 * PlayerResultsManagerImpl. compare takes the first vote that is not CAN_NOT_DECIDE and otherwise
 * falls back to PlayerSetOrderVoter, which decides by order id.
 */
package cz.dradelin.tournament.manager.playersorder.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.PlayerResultsManager;
import cz.dradelin.tournament.manager.impl.PlayerResultsManagerImpl;
import cz.dradelin.tournament.manager.playersorder.PlayerOrderVoter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Players comparator that actually sort players
 *
 */
public class PlayersOrderComparator 
                      implements Comparator<Player> {

  private final Tournament tournament;
  private final int roundId;
  private final PlayerResultsManager playerResultsManager = new PlayerResultsManagerImpl();
  private final List<PlayerOrderVoter> playerOrderVoters = new ArrayList<PlayerOrderVoter>();
  private final PlayerOrderVoter playerSetOrderVoter = new PlayerSetOrderVoter();
  
  public PlayersOrderComparator(Tournament tournament, int roundId) {
    this.tournament = tournament;
    this.roundId = roundId;
    createPlayerOrderVoters();
  }
  
  @Override
  public int compare(Player player1, Player player2) {
    //result of comparison must be opposite since greater number in 
    //voteForPlayersOrder means first player is better
    int vote = voteForPlayersOrder(player1, player2);
    // Negating puts the better player earlier. For example, a vote of 1 becomes -1, so player1
    // sorts before player2.
    return -vote;
  }

  private int voteForPlayersOrder(Player player1, Player player2) {
    for (PlayerOrderVoter voter : playerOrderVoters) {
      int vote = voter.voteForPlayersOrder(player1, player2);
      if (vote != PlayerOrderVoter.CAN_NOT_DECIDE) {
        return vote;
      }
    }
    //fall through to original order
    int fallThroughVote = playerSetOrderVoter.voteForPlayersOrder(player1, player2);
    return fallThroughVote;
  }
  
  private void createPlayerOrderVoters() {
    PlayerOrderVoter totalPointsVoter = new TotalPointsPlayerOrderVoter(tournament, roundId, 
      playerResultsManager);
    PlayerOrderVoter playedTogetherVoter = new PlayedTogetherOrderVoter(tournament, roundId, 
      playerResultsManager);
    PlayerOrderVoter didNotPlayTogetherVoter = new DidNotPlayTogetherOrderVoter(tournament, roundId, 
      playerResultsManager);
    // The order in which voters are added is their priority: points first, then the head-to-head
    // match, then overall sets and balls.
    playerOrderVoters.add(totalPointsVoter);
    playerOrderVoters.add(playedTogetherVoter);
    playerOrderVoters.add(didNotPlayTogetherVoter);
  }
}
