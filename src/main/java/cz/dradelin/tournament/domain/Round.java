/*
 * Contract for one tournament round: its fixed id, the pairing strategy, the pairs produced and
 * the player order used for them.
 */
package cz.dradelin.tournament.domain;

import cz.dradelin.tournament.manager.PairingStrategy;

import java.util.List;

public interface Round {
    int ROUND_1 = 1;

    int getRoundId();

    PairingStrategy getPairingStrategy();

    void setPairingStrategy(PairingStrategy strategy);

    List<PlayersPair> getPlayerPairs();

    void setPlayerPairs(List<PlayersPair> playerPairs);

    List<Player> getOrderedPlayers();

    void setOrderedPlayers(List<Player> orderedPlayers);
}
