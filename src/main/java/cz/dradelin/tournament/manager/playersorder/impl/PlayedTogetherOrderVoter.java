/*
 * Decides between two players by their head-to-head match, but only when they are the only two
 * players level on points up to roundId and have met. findPointsGroup collects every tournament
 * player with the first player's points. getPlayedAllTogetherInPointsGroup requires that group to
 * be exactly these two players, and playedAllTogetherInGroup requires that they played together.
 * The round they met in then comes from playedTogetherTillRound, and its pair is found.
 * comparePlayers judges that single pair by round points from the game type, then by sets, then by
 * balls, returning the first decisive result.
 */
package cz.dradelin.tournament.manager.playersorder.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.RoundPointsSumDto;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.gametype.GameTypeInfo;
import cz.dradelin.tournament.gametype.GameTypeRegistry;
import cz.dradelin.tournament.gametype.impl.GameTypeRegistryImpl;
import cz.dradelin.tournament.manager.PlayerResultsDto;
import cz.dradelin.tournament.manager.PlayerResultsManager;
import cz.dradelin.tournament.manager.impl.PlayerUtility;
import cz.dradelin.tournament.manager.playersorder.PlayerOrderVoter;

import java.util.ArrayList;
import java.util.List;

/**
 * Used to compare 2 players based on balls and sets difference of the 
 * round in which they played together
 *
 */
public class PlayedTogetherOrderVoter implements PlayerOrderVoter {

  private final Tournament tournament;
  private final int roundId;
  private final PlayerResultsManager playerResultsManager;

  public PlayedTogetherOrderVoter(Tournament tournament, int roundId,
      PlayerResultsManager playerResultsManager) {
    super();
    this.tournament = tournament;
    this.roundId = roundId;
    this.playerResultsManager = playerResultsManager;
  }

  @Override
  public int voteForPlayersOrder(Player firstPlayer, Player secondPlayer) {
    // If three players share the points, the group size is 3, this is false, and the tie is passed
    // on as CAN_NOT_DECIDE.
    boolean playedAllInPointsGroup = 
        getPlayedAllTogetherInPointsGroup(firstPlayer, secondPlayer);
    if (! playedAllInPointsGroup) {
      return CAN_NOT_DECIDE;
    }
    // The result is used as a round id, which is only reached after the group check confirmed it
    // is not PLAYERS_DID_NOT_PLAY_TOGETHER for these two players.
    int playedTogetherInRound = playerResultsManager.
        playedTogetherTillRound(firstPlayer, secondPlayer, tournament, roundId);
    Round round = tournament.getRound(playedTogetherInRound);
    List<PlayersPair> pairs = round.getPlayerPairs();
    PlayersPair pair = playerResultsManager.findPairForPlayers(firstPlayer, secondPlayer, pairs); 
    int result = comparePlayers(firstPlayer, secondPlayer, pair);
    return result;
  }

  /**
   * All player in the group played against each other 
   * (i. e. there is one pair for each combination of players)
   * @param pointsGroup
   * @return
   */
  public boolean playedAllTogetherInGroup(List<Player> pointsGroup) {
    // Every ordered combination is checked, so each unordered couple is queried twice. Players are
    // skipped only by reference identity, and an empty or one-player list returns true because no
    // check runs.
    for (Player player : pointsGroup) {
      for (Player playerToCompare : pointsGroup) {
        if (player == playerToCompare) {
          continue;
        }
        int playedTogether = playerResultsManager.
            playedTogetherTillRound(player, playerToCompare, tournament, roundId);
        if (playedTogether == PlayerResultsManager.PLAYERS_DID_NOT_PLAY_TOGETHER) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   *
   * @param firstPlayer
   * @param secondPlayer
   * @param pair
   * @return positive number means first player is better 
   */
  public int comparePlayersByBalls(Player firstPlayer, Player secondPlayer,
      PlayersPair pair) {
    // Balls come from this one pair's match, not from tournament totals, so only the head-to-head
    // meeting counts.
    PlayerResultsDto firstPlayerBalls = PlayerUtility.getBallsFromRound(firstPlayer, pair);
    PlayerResultsDto secondPlayerBalls = PlayerUtility.getBallsFromRound(secondPlayer, pair);
    int vote = PlayerUtility.voteByDifference(firstPlayerBalls, secondPlayerBalls);
    if (vote != CAN_NOT_DECIDE) {
      return vote;
    }
    vote = PlayerUtility.voteByDividing(firstPlayerBalls, secondPlayerBalls);
    if (vote != CAN_NOT_DECIDE) {
      return vote;
    }
    return CAN_NOT_DECIDE;
  }

  /**
   * Players are in the group when they have same number of points at the moment.
   * The group must consist of exactly those 2 players and they must have played
   * against each other
   * @param firstPlayer
   * @param secondPlayer
   * @return
   */
  public boolean getPlayedAllTogetherInPointsGroup(Player firstPlayer, Player secondPlayer) {
    // The group is built from all tournament players, so anyone else with equal points enlarges it
    // and makes this voter abstain.
    List<Player> players = tournament.getPlayers();
    List<Player> pointsGroup = findPointsGroup(firstPlayer,
        players, tournament, roundId);
    // A group of one means nobody shares the first player's points.
    if (pointsGroup.size() < 2) {
      return false;
    }
    if (pointsGroup.size() > 2) {
      return false;
    }
    // A two-player group can still hold a different partner if the second player's points differ
    // from the first player's.
    if (!pointsGroup.contains(secondPlayer)) {
      return false;
    }
    if (playedAllTogetherInGroup(pointsGroup)) {
      return true;
    }
    return false;
  }

  public List<Player> findPointsGroup(Player player,
      List<Player> players, Tournament tournament, int previousRoundId) {
    // The player is added first and then skipped by identity in the loop, so it appears once. For
    // example, with points A=6, B=6, C=4, findPointsGroup(A) gives [A, B].
    List<Player> pointsGroup = new ArrayList<Player>();
    pointsGroup.add(player);
    int pointsInGroup =
        playerResultsManager.getPoints(player, tournament, previousRoundId);
    for (int i = 0; i < players.size(); i++) {
      Player possibleOpponent = players.get(i);
      if (player == possibleOpponent) {
        continue;
      }
      int playerPoints = playerResultsManager.
          getPoints(possibleOpponent, tournament, previousRoundId);
      addPlayerInGroupIfMatch(possibleOpponent, pointsGroup, pointsInGroup, playerPoints);
    }
    return pointsGroup;
  }

  /**
   *
   * @param firstPlayer
   * @param secondPlayer
   * @param pair
   * @return positive number means first player is better
   */
  private int comparePlayers(Player firstPlayer, Player secondPlayer, PlayersPair pair) {
    // Round points from the game type take priority over sets, and sets take priority over balls.
    int result = comparePlayersBySetPoints(firstPlayer, secondPlayer, pair);
    if (result != CAN_NOT_DECIDE) {
      return result;
    }
    result = comparePlayersBySets(firstPlayer, secondPlayer, pair);
    if (result != CAN_NOT_DECIDE) {
      return result;
    }
    result = comparePlayersByBalls(firstPlayer, secondPlayer, pair);
    if (result != CAN_NOT_DECIDE) {
      return result;
    }
    // Every criterion was level.
    return CAN_NOT_DECIDE;
  }

  private int comparePlayersBySets(Player firstPlayer, Player secondPlayer,
      PlayersPair pair) {
    PlayerResultsDto firstPlayerSets = PlayerUtility.getSetResultsFromRound(firstPlayer, pair);
    PlayerResultsDto secondPlayerSets = PlayerUtility.getSetResultsFromRound(secondPlayer, pair);
    int vote = PlayerUtility.voteByDifference(firstPlayerSets, secondPlayerSets);
    if (vote != CAN_NOT_DECIDE) {
      return vote;
    }
    vote = PlayerUtility.voteByDividing(firstPlayerSets, secondPlayerSets);
    if (vote != CAN_NOT_DECIDE) {
      return vote;
    }
    return CAN_NOT_DECIDE;
  }

  private int comparePlayersBySetPoints(Player firstPlayer,
      Player secondPlayer, PlayersPair pair) {
    // The game type is looked up from the tournament settings on each call, so the points rule
    // always matches the current settings.
    TournamentSettingsDto tournamentSettings = tournament.getTournamentSettings();
    GameTypeInfo gameTypeInfo = getGameTypeInfo(tournamentSettings);
    RoundPointsSumDto dto = gameTypeInfo.calculateRoundPointsSum(pair, tournamentSettings);
    int firstPlayerPoints = 0;
    int secondPlayerPoints = 0;
    // The round sum is stored by side, so the two values are swapped whenever the first player is
    // not on the left side.
    if (pair.isLeftSidePlayer(firstPlayer)) {
      firstPlayerPoints = dto.getLeftPlayerPoints();
      secondPlayerPoints = dto.getRightPlayerPoints();
    } else {
      firstPlayerPoints = dto.getRightPlayerPoints();
      secondPlayerPoints = dto.getLeftPlayerPoints();
    }
    if (firstPlayerPoints < secondPlayerPoints) {
      return -1;
    } 
    if (firstPlayerPoints > secondPlayerPoints) {
      return 1;
    }
    return CAN_NOT_DECIDE;
  }

  private void addPlayerInGroupIfMatch(Player player,
      List<Player> pointsGroup, int pointsInGroup, int playerPoints) {
    // Only exact equality of points joins the group. One point less or more keeps a player out.
    if (playerPoints == pointsInGroup) {
      pointsGroup.add(player);
    }
  }

  private GameTypeInfo getGameTypeInfo(TournamentSettingsDto tournamentSettings) {
    // The registry is taken from its shared singleton rather than passed in to this voter.
    GameTypeRegistry gameTypeRegistry = GameTypeRegistryImpl.getInstance();
    int gameTypeId = tournamentSettings.getGameType();
    GameTypeInfo gameTypeInfo = gameTypeRegistry.getGameTypeInfo(gameTypeId);
    return gameTypeInfo;
  }

}
