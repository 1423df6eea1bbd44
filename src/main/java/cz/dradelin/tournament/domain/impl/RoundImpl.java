/*
 * Mutable round with a fixed id plus pairs, pairing strategy and player order set later;
 * TournamentImpl.setRound assigns the strategy from the round id when the round is stored.
 */
package cz.dradelin.tournament.domain.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.manager.PairingStrategy;

import java.util.ArrayList;
import java.util.List;

public class RoundImpl implements Round {
    private final int roundId;
    /**
     * Null until setPlayerPairs is called, unlike orderedPlayers, which starts as an empty list.
     */
    private List<PlayersPair> playerPairs;
    private PairingStrategy pairingStrategy;
    private List<Player> orderedPlayers;

    public RoundImpl(int roundId) {
        this.roundId = roundId;
        this.orderedPlayers = new ArrayList<>();
    }

    @Override
    public int getRoundId() {
        return roundId;
    }

    @Override
    public List<PlayersPair> getPlayerPairs() {
        return playerPairs;
    }

    @Override
    public void setPlayerPairs(List<PlayersPair> playerPairs) {
        // Both list setters store the caller's list itself, so later changes made through that
        // reference show in this round.
        this.playerPairs = playerPairs;
    }

    @Override
    public PairingStrategy getPairingStrategy() {
        return pairingStrategy;
    }

    @Override
    public void setPairingStrategy(PairingStrategy pairingStrategy) {
        this.pairingStrategy = pairingStrategy;
    }

    @Override
    public List<Player> getOrderedPlayers() {
        return orderedPlayers;
    }

    @Override
    public void setOrderedPlayers(List<Player> orderedPlayers) {
        this.orderedPlayers = orderedPlayers;
    }
}
