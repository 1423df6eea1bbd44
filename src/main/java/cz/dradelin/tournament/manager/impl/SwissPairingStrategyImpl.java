package cz.dradelin.tournament.manager.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.domain.impl.PlayersPairImpl;
import cz.dradelin.tournament.manager.PlayerResultsManager;
import cz.dradelin.tournament.manager.playersorder.PlayersOrderManager;
import cz.dradelin.tournament.manager.playersorder.impl.PlayersOrderManagerImpl;

import java.util.ArrayList;
import java.util.List;

public class SwissPairingStrategyImpl extends AbstractPairingStrategy {

	private final PlayerResultsManager playerResultsManager = new PlayerResultsManagerImpl();

	private final PairingStrategyUtil util = new PairingStrategyUtil(playerResultsManager);

	@Override
	public List<PlayersPair> generatePairs(int roundId, Tournament tournament) {
		int previousRoundId = roundId - 1;

		List<Player> orderedPlayers = getOrderedPlayers(previousRoundId, tournament);

		List<PlayersPair> pairs = generatePlayerPairs(orderedPlayers, tournament, previousRoundId);

		// A null result means no full pairing avoids repeated opponents and repeated byes.
		if (pairs == null) {
			throw new IllegalStateException("Maximum round number reached");
		}

		TournamentSettingsDto tournamentSettings = tournament.getTournamentSettings();

		// Court numbers are set only after the whole pairing has succeeded.
		assignCourtNumbers(pairs, tournamentSettings);

		return pairs;
	}

	private List<Player> getOrderedPlayers(int previousRoundId, Tournament tournament) {
		PlayersOrderManager orderManager = new PlayersOrderManagerImpl();

		List<Player> orderedPlayers = orderManager.generatePlayersOrder(tournament, previousRoundId);
		return orderedPlayers;
	}

	/*
	 * we need to get all pairs for current round
	 *
	 * the pairs has to follow next rules: - players in pairs have same/near same
	 * points from previous round(s) - players did not play each other in
	 * previous rounds - in case of odd number of players, the yielded player
	 * was not yielded before
	 */

	private List<PlayersPair> generatePlayerPairs(List<Player> unpairedPlayers, Tournament tournament, int previousRoundId) {
		List<Player> unpairedStack = util.createCopy(unpairedPlayers);
		List<PlayersPair> pairedStack = new ArrayList<PlayersPair>();

		Player p1 = unpairedStack.remove(0);

		for (Player p2 : unpairedStack) {

			PlayersPair pair = util.createPairIfDidNotPlayTogether(p1, p2, tournament, previousRoundId);
			if (pair == null) {
				continue;
			}

			// pair is not null

			if (unpairedStack.size() == 1) {
				// last number - two players
				pairedStack.add(pair);
				return pairedStack;
			}

			// Works on a copy so removing p2 leaves the list being iterated untouched.
			List<Player> remaining = util.createCopy(unpairedStack);
			remaining.remove(p2);

			// find next pair
			List<PlayersPair> pairs = generatePlayerPairs(remaining, tournament, previousRoundId);

			if (pairs == null) {
				continue;
			}
			//pair given by this method invocation
			pairedStack.add(pair);
			//and pairs from deeper level of recursive call
			util.addToPairedStack(pairs, pairedStack);
			return pairedStack;
		}

		// exit recursion

		if (unpairedStack.size() % 2 == 0) {
			// even number of players, but p1 didn't match any other player
			// We need to yield p1

			// look for p1 name and uncompleted pair
			// if there is result, that means player played only half of round
			boolean hadByeBefore = util.getPlayerResultsManager().playerWasInUncompletedPair(p1, tournament);
			// A player who already had a bye cannot get another one.
			if (hadByeBefore) {
				// player p1 had bye
				// go back to previous recursion level and choose different p2
				return null;
			}
			// p1 was the only player left, so p1 gets the bye pair with a null opponent.
			if (unpairedStack.isEmpty()) {
				//means only one player and uneven number of players
				PlayersPair pair = new PlayersPairImpl(p1, null);
				pairedStack.add(pair);
				return pairedStack;
			}
			List<Player> remaining = util.createCopy(unpairedStack);
			// p1 was already removed, so this remove changes nothing and the rest is paired
			// without p1.
			remaining.remove(p1);

			// find next pairs
			List<PlayersPair> pairs = generatePlayerPairs(remaining, tournament, previousRoundId);

			if (pairs == null) {
				//go back steps in dark recursion to get opponent of p1
				return null;
			}
			util.addToPairedStack(pairs, pairedStack);
			PlayersPair pair = new PlayersPairImpl(p1, null);
			pairedStack.add(pair);
			return pairedStack;
		}

		// An odd stack here means p1 matched nobody in an even group, so this branch fails.
		return null;
	}

}
