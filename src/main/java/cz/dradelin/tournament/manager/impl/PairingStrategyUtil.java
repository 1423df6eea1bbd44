/*
 * Builds pairings for a round from a stack of unpaired players whose leading entries form the
 * current player's score group. It uses PlayerResultsManager for points and for who met whom in
 * rounds 1 through previousRoundId. pairCurrentPlayer searches outward from the middle of that
 * group, records rejected candidates in alreadyTried and removes the chosen opponent from the
 * stack. tryToFindOpponent and its helpers instead build candidate pairs without changing the
 * list. The remaining public helpers move finished pairs between the paired and unpaired stacks.
 */
package cz.dradelin.tournament.manager.impl;

import cz.dradelin.common.util.ComputeUtility;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.impl.PlayersPairImpl;
import cz.dradelin.tournament.manager.PlayerResultsManager;
import cz.dradelin.tournament.manager.TournamentCalculator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PairingStrategyUtil {

	/**
	 * Supplies points, meeting history and bye history for all checks here; the class keeps no
	 * other state.
	 */
	private final PlayerResultsManager playerResultsManager;

	public PairingStrategyUtil(PlayerResultsManager playerResultsManager) {
		this.playerResultsManager = playerResultsManager;
	}

	/**
	 * Returns a pair with currentPlayer on the left and the chosen opponent, a bye pair with no
	 * opponent, or null when no opponent is found. Both lists are changed in place: each rejected
	 * candidate is appended to alreadyTried, and the accepted one is removed from unpairedStack.
	 */
	public PlayersPair pairCurrentPlayer(Player currentPlayer, List<Player> unpairedStack,
			List<PlayersPair> alreadyTried, Tournament tournament, int previousRoundId, boolean pairdown) {

		Player card = null;
		int idx = 0;
		int increment = 1;

		// Number of leading stack players who have currentPlayer's points, or -1 for an empty
		// stack.
		int scoreGroupBounds = findScoreGroupBounds(currentPlayer, unpairedStack, tournament, previousRoundId);
		// no unpaired players left: bye, unless the player already had one
		if (scoreGroupBounds == -1) {
			// A bye is a pair without a right player; having sat in one in any round blocks a
			// second, and null then tells the caller no pairing was made.
			boolean hadBye = playerResultsManager.playerWasInUncompletedPair(currentPlayer, tournament);
			if (!hadBye) {
				return new PlayersPairImpl(currentPlayer, null);
			} else {
				return null;
			}
		}
		// Example: a group of five gives idx 2 and a group of four gives idx 1, the upper middle,
		// because (bounds - 1) >> 1 equals (bounds - 1) / 2 for these positive values.
		if (scoreGroupBounds > 0) {
			// start in the middle of the score group
			idx = (scoreGroupBounds -1) >> 1;
		} else {
			idx = 0;
			// no one with the same points, start from the very top
			scoreGroupBounds = unpairedStack.size();

		}
		// Kept so the upward walk can resume just above the first candidate.
		int start = idx;
		card = unpairedStack.get(idx);
		// Walk order traced for a four-player group (start 1): indices 1, 2 and 3, then 0 going
		// up, then, with pairdown, 4, 5 and onward through the lower groups until the stack ends.
		while (!validatePairing(currentPlayer, card, alreadyTried, tournament, previousRoundId)) {
			// Recording the failure lets validatePairing reject this candidate at once if the same
			// list is passed again.
			PlayersPair alreadyTriedPair = new PlayersPairImpl(currentPlayer, card);
			alreadyTried.add(alreadyTriedPair);
			idx = idx + increment;
			// Checked before the negative and end-of-stack tests, so reaching the group's end
			// turns the walk upward instead of ending it.
			if (idx == scoreGroupBounds) {
				// this is the time to look for higher positions
				
				System.out.println("Trying higher players");
				idx = start - 1;
				// start going top
				increment = -1;
			}
			if (idx < 0) {
				// Without pairdown the search stays within the score group and the players above
				// it; with it, the walk jumps just below the group and continues downward.
				if (pairdown) {
					System.out.println("bumping to next scoregroup");
					idx = scoreGroupBounds;
					increment = 1;
				} else {
					return null;
				}
			}
			// Also ends the case where the whole stack was the group, because the jump to
			// scoreGroupBounds then lands exactly at the stack size.
			if (idx >= unpairedStack.size()) {
				System.out.println("nowhere left to pair");
				return null;
			}
			card = unpairedStack.get(idx);
		}
		// Only the opponent is removed; currentPlayer is not looked up in the stack here.
		unpairedStack.remove(card);
		return new PlayersPairImpl(currentPlayer, card);
	}

	/**
	 * Accepts a candidate only if the two never met in rounds 1 through previousRoundId and the
	 * same ordered pair is not already in alreadyTried.
	 */
	private boolean validatePairing(Player currentPlayer, Player card, List<PlayersPair> alreadyTried,
			Tournament tournament, int previousRoundId) {

		int playedTogetherInRound = playerResultsManager.playedTogetherTillRound(currentPlayer, card, tournament,
				previousRoundId);
		if (playedTogetherInRound != PlayerResultsManager.PLAYERS_DID_NOT_PLAY_TOGETHER) {
			return false;
		}
		PlayersPair pair = new PlayersPairImpl(currentPlayer, card);
		if (containsPair(pair, alreadyTried)) {
			// already tried and failed
			return false;
		}
		return true;
	}

	/**
	 * Returns a new pair with player1 on the left, or null if the two met in any round up to
	 * previousRoundId.
	 */
	public PlayersPair createPairIfDidNotPlayTogether(Player player1, Player player2, Tournament tournament,
			int previousRoundId) {
		int playedTogetherInRound = playerResultsManager.playedTogetherTillRound(player1, player2, tournament,
				previousRoundId);

		if (playedTogetherInRound == PlayerResultsManager.PLAYERS_DID_NOT_PLAY_TOGETHER) {
			PlayersPair pair = new PlayersPairImpl(player1, player2);
			return pair;
		}
		return null;
	}

	/**
	 * Linear scan using comparePairs, so orientation matters: (A, B) does not match a stored (B,
	 * A).
	 */
	public boolean containsPair(PlayersPair pair, List<PlayersPair> pairs) {
		for (PlayersPair pairInList : pairs) {
			boolean result = comparePairs(pair, pairInList);
			if (result) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Scans in list order and returns the first opponent not met before, without changing
	 * unpairedPlayers; returns null if none qualifies.
	 */
	public PlayersPair findFirstAvailableOpponent(Player player, List<Player> unpairedPlayers, Tournament tournament,
			int previousRoundId) {
		for (Player possibleOpponent : unpairedPlayers) {
			PlayersPair pair = createPairIfDidNotPlayTogether(player, possibleOpponent, tournament, previousRoundId);
			if (pair != null) {
				return pair;
			}
		}
		return null;
	}

	/**
	 * Returns currentPlayer followed by the leading same-points players of the stack. The list is
	 * empty when the first stacked player has different points or the stack is empty, so it never
	 * has exactly one element.
	 */
	public List<Player> findPointsGroup(Player currentPlayer, List<Player> unpairedStack, Tournament tournament,
			int previousRoundId) {
		List<Player> scoreGroup = new ArrayList<Player>();
		int scoreGroupBounds = findScoreGroupBounds(currentPlayer, unpairedStack, tournament, previousRoundId);
		if (scoreGroupBounds > 0) {
			scoreGroup.add(currentPlayer);

			for (int i = 0; i < scoreGroupBounds; i++) {
				scoreGroup.add(unpairedStack.get(i));
			}
		}
		return scoreGroup;
	}

	/**
	 * Counts from the top until the first player whose points through previousRoundId differ, so
	 * same-points players further down are not counted. Example: currentPlayer on 3 points with
	 * stack points 3, 3, 2, 3 gives 2; a stack of all 3s gives its size; an empty stack gives -1.
	 */
	public int findScoreGroupBounds(Player currentPlayer, List<Player> unpairedStack, Tournament tournament,
			int previousRoundId) {
		if (unpairedStack.isEmpty()) {
			return -1;
		}
		Iterator<Player> iterator = unpairedStack.iterator();
		int idx = 0;
		int pointsInGroup = playerResultsManager.getPoints(currentPlayer, tournament, previousRoundId);
		while (iterator.hasNext()) {
			Player player = iterator.next();
			int playerPoints = playerResultsManager.getPoints(player, tournament, previousRoundId);
			if (playerPoints != pointsInGroup) {
				return idx;
			}
			idx++;
		}
		return unpairedStack.size();
	}

	/**
	 * Without pairdown, tries the score group first and falls back to the first unmet player
	 * anywhere in the list; with pairdown, it goes straight to that fallback. The list is not
	 * modified.
	 */
	public PlayersPair tryToFindOpponent(Player player, List<Player> unpairedPlayers, Tournament tournament,
			int previousRoundId, boolean pairdown) {
		PlayersPair pair = null;
		if (!pairdown) {
			List<Player> pointsGroup = findPointsGroup(player, unpairedPlayers, tournament, previousRoundId);
			pair = findInPointsGroup(pointsGroup, tournament, previousRoundId);
			if (pair == null) {
				pair = findFirstAvailableOpponent(player, unpairedPlayers, tournament, previousRoundId);
			}
		} else {
			countAvailableOpponents(player, unpairedPlayers, tournament, previousRoundId);
			pair = findFirstAvailableOpponent(player, unpairedPlayers, tournament, previousRoundId);
		}
		if (pair == null) {
			return null;
		}
		return pair;
	}

	private void countAvailableOpponents(Player player, List<Player> unpairedPlayers, Tournament tournament,
			int previousRoundId) {
		for (Player possibleOpponent : unpairedPlayers) {
			createPairIfDidNotPlayTogether(player, possibleOpponent, tournament, previousRoundId);
		}
	}

	/**
	 * Index 0 of the group is the player being paired; the rest are candidates in stack order.
	 */
	private PlayersPair findInPointsGroup(List<Player> pointsGroup, Tournament tournament, int previousRoundId) {
		// nobody shares the points, or odd players in scoregroup
		if (pointsGroup.size() <= 1) {
			return null;
		}
		if (pointsGroup.size() == 2) {
			return tryToCreatePairFor2Players(pointsGroup, tournament, previousRoundId);
		}
		if (pointsGroup.size() == 3) {
			return tryToCreatePairFor3Players(pointsGroup, tournament, previousRoundId);
		}
		PlayersPair pair = tryToCreatePairForPlayers(pointsGroup, tournament, previousRoundId);
		return pair;
	}

	private PlayersPair tryToCreatePairFor2Players(List<Player> pointsGroup, Tournament tournament,
			int previousRoundId) {
		Player player1 = pointsGroup.get(0);
		Player player2 = pointsGroup.get(1);
		PlayersPair pair = createPairIfDidNotPlayTogether(player1, player2, tournament, previousRoundId);
		return pair;
	}

	private PlayersPair tryToCreatePairFor3Players(List<Player> pointsGroup, Tournament tournament,
			int previousRoundId) {
		Player player = pointsGroup.get(0);
		Player possibleOpponent1 = pointsGroup.get(1);
		Player possibleOpponent2 = pointsGroup.get(2);

		PlayersPair pair = createPairIfDidNotPlayTogether(player, possibleOpponent1, tournament, previousRoundId);
		if (pair != null) {
			return pair;
		}
		pair = createPairIfDidNotPlayTogether(player, possibleOpponent2, tournament, previousRoundId);
		return pair;
	}

	/**
	 * Prefers candidates after the split index from calculateHalfIndex, then those from index 1 up
	 * to it; the two ranges do not overlap.
	 */
	private PlayersPair tryToCreatePairForPlayers(List<Player> pointsGroup, Tournament tournament, int previousRoundId) {
		PlayersPair pair = tryToCreatePairInBottomHalf(pointsGroup, tournament, previousRoundId);
		if (pair == null) {
			pair = tryToCreatePairInTopHalf(pointsGroup, tournament, previousRoundId);
		}
		return pair;
	}

	private PlayersPair tryToCreatePairInBottomHalf(List<Player> pointsGroup, Tournament tournament,
			int previousRoundId) {
		TournamentCalculator tournamentCalculator = new TournamentCalculatorImpl();
		int halfIndex = tournamentCalculator.calculateHalfIndex(pointsGroup.size());
		Player player = pointsGroup.get(0);
		// Starts just past halfIndex, so the candidate at the split belongs to the top half.
		for (int i = halfIndex + 1; i < pointsGroup.size(); i++) {
			Player possibleOpponent = pointsGroup.get(i);
			PlayersPair pair = createPairIfDidNotPlayTogether(player, possibleOpponent, tournament, previousRoundId);
			if (pair != null) {
				return pair;
			}
		}
		return null;
	}

	private PlayersPair tryToCreatePairInTopHalf(List<Player> pointsGroup, Tournament tournament, int previousRoundId) {
		TournamentCalculator tournamentCalculator = new TournamentCalculatorImpl();
		int halfIndex = tournamentCalculator.calculateHalfIndex(pointsGroup.size());
		Player player = pointsGroup.get(0);
		// Index 0 is skipped because it is the player being paired.
		for (int i = 1; i <= halfIndex; i++) {
			Player possibleOpponent = pointsGroup.get(i);
			PlayersPair pair = createPairIfDidNotPlayTogether(player, possibleOpponent, tournament, previousRoundId);
			if (pair != null) {
				return pair;
			}
		}
		return null;

	}

	private boolean addPlayerInGroupIfMatch(Player player, List<Player> pointsGroup, Integer pointsInGroup,
			int playerPoints) {
		if (playerPoints == pointsInGroup) {
			pointsGroup.add(player);
			return true;
		} else {
			int currentGroupSize = pointsGroup.size();
			if (ComputeUtility.isOdd(currentGroupSize)) {
				// adding also scoregroups immediately lower
				pointsGroup.add(player);
			}
			return false;
		}
	}

	/**
	 * Compares by uuid, left with left and right with right; both pairs need a right player,
	 * because getRightPlayer() is dereferenced on each.
	 */
	private boolean comparePairs(PlayersPair pair1, PlayersPair pair2) {
		String leftPlayer1Uuid = pair1.getLeftPlayer().getUuid();
		String rightPlayer1Uuid = pair1.getRightPlayer().getUuid();

		String leftPlayer2Uuid = pair2.getLeftPlayer().getUuid();
		String rightPlayer2Uuid = pair2.getRightPlayer().getUuid();

		if (leftPlayer1Uuid.equals(leftPlayer2Uuid) && rightPlayer1Uuid.equals(rightPlayer2Uuid)) {
			return true;
		}
		return false;
	}

	/**
	 * Appends in order without checking for duplicates.
	 */
	public void addToPairedStack(List<PlayersPair> pairs, List<PlayersPair> pairedStack) {
		for (PlayersPair pair : pairs) {
			pairedStack.add(pair);
		}
	}

	/**
	 * Removes the first equal occurrence of each player; an incomplete pair only has its left
	 * player removed, because it has no opponent.
	 */
	public void removeFromUnpairedStack(List<PlayersPair> pairs, List<Player> unpairedPlayers) {
		for (PlayersPair pair : pairs) {
			Player leftPlayer = pair.getLeftPlayer();
			unpairedPlayers.remove(leftPlayer);
			if (pair.isComplete()) {
				Player rightPlayer = pair.getRightPlayer();
				unpairedPlayers.remove(rightPlayer);
			}
		}
	}

	/**
	 * A new list holding the same Player references, so removals from it leave the original list
	 * intact.
	 */
	public List<Player> createCopy(List<Player> unpairedPlayers) {
		List<Player> copy = new ArrayList<Player>();
		for (Player player : unpairedPlayers) {
			copy.add(player);
		}
		return copy;
	}

	public PlayerResultsManager getPlayerResultsManager() {
		return playerResultsManager;
	}

}
