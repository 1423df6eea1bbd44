/*
 * Keeps the tournament state in memory: settings, an ordered player list whose order IDs are kept
 * as 1..n in list order, rounds in a Hashtable keyed by id, and a started flag. Adding, updating,
 * removing and moving players throw IllegalStateException once started; randomizing and
 * eliminating do not check the flag. Most mutating methods end by firing a PropertyChangeEvent
 * named by a Tournament constant so listeners can refresh. A demo licence caps the roster at eight
 * players.
 */
package cz.dradelin.tournament.domain.impl;

import cz.dradelin.Application;
import cz.dradelin.common.lic.LicenceDto;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.manager.PairingStrategy;
import cz.dradelin.tournament.manager.impl.FirstRoundPairingStrategy;
import cz.dradelin.tournament.manager.impl.SwissPairingStrategyImpl;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class TournamentImpl implements Tournament {
    private TournamentSettingsDto tournamentSettings; // tournament settings
    private final List<Player> players;
    /**
     * Keyed by round id; setRound replaces any round already stored under the same id.
     */
    private final Hashtable<Integer, Round> rounds;

    private final PropertyChangeSupport propertyChangeSupport;

    private boolean started;
    private String fileName;

    public TournamentImpl() {
        this.players = new ArrayList<>();
        this.rounds = new Hashtable<>();
        this.propertyChangeSupport = new PropertyChangeSupport(this);
    }

    @Override
    public TournamentSettingsDto getTournamentSettings() {
        return tournamentSettings;
    }

    @Override
    public void setTournamentSettings(TournamentSettingsDto tournamentSettings) {
        this.tournamentSettings = tournamentSettings;

        // The settings object is stored by reference, so later edits to it fire no event.
        fireTournamentPropertyChange(TOURNAMENT_DATA);
    }

    @Override
    public List<Player> getPlayers() {
        // Returns a new list of the same Player objects: reordering or clearing it leaves the
        // tournament untouched, but editing a returned player changes the stored one.
        List<Player> arrayCopy = new ArrayList<>();
        for (final Player player : players) {
            arrayCopy.add(player);
        }
        return arrayCopy;
    }

    @Override
    public int getRoundsCount() {
        // Counts stored rounds, which equals the highest id only when ids run 1..n without gaps.
        int roundsCount = rounds.size();
        return roundsCount;
    }

    @Override
    public Round getRound(final int roundId) {
        final Round round = rounds.get(roundId);

        if (round == null) {
            // Unknown ids fail here instead of returning null; removeRound relies on this too.
            throw new IllegalStateException("Round id " + roundId + " not found");
        }

        return round;
    }

    @Override
    public void setRound(final Round round) {
        validateForNull(round);
        // Overwrites any strategy the round already had, so the strategy is always decided by the
        // round id.
        final PairingStrategy pairingStrategy = getPairingStrategy(round.getRoundId());
        round.setPairingStrategy(pairingStrategy);

        rounds.put(round.getRoundId(), round);

        firePropertyChange(ROUNDS);
    }

    @Override
    public void removeRound(int roundId) {
        final Round round = getRound(roundId);

        rounds.remove(round.getRoundId());

        firePropertyChange(ROUNDS);
    }

    @Override
    public int addPlayer(final Player player) {
        validateForNull(player);
        validateIfTournamentNotStarted();
        // With the demo licence an 8th player is accepted, but a 9th returns APPLICATION_DEMO
        // without being added or firing an event.
        if (isDemo() && players.size() >= 8) {
            return APPLICATION_DEMO;
        }

        // assign the logical 1-based order ID of the player in the tournament
        int orderId = players.size() + 1;
        // E.g. with three players already present the new one gets order ID 4.
        player.setOrderId(orderId);

        players.add(player);

        firePropertyChange(PLAYERS_ARRAY_NAME);
        return PLAYER_ADDED;
    }

    @Override
    public void updatePlayer(Player player) {
        validateForNull(player);
        validateIfTournamentNotStarted();

        final String uuid = player.getUuid();
        final Player foundPlayer = findPlayerByUuid(uuid);
        // Only the name is copied onto the stored player found by UUID; throws
        // IllegalStateException if no player has that UUID.
        foundPlayer.setName(player.getName());

        firePropertyChange(PLAYERS_ARRAY_NAME);
    }

    @Override
    public boolean removePlayer(final Player player) {
        validateForNull(player);
        validateIfTournamentNotStarted();

        // Relies on Player.equals; order IDs are renumbered and the event fires even when nothing
        // was removed.
        boolean result = players.remove(player);

        // reassign order IDs after the removal
        regeneratePlayerOrderIds();

        firePropertyChange(PLAYERS_ARRAY_NAME);

        return result;
    }

    @Override
    public Player findPlayerByUuid(String uuid) {
        validateUuid(uuid);

        for (Player player : players) {
            // Linear search in list order; the first player with the UUID is returned.
            if (uuid.equals(player.getUuid())) {
                return player;
            }
        }

        throw new IllegalStateException("Player " + uuid + " not found in the tournament");
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void start() {
        this.started = true;

        firePropertyChange(TOURNAMENT_DATA);
    }

    @Override
    public void stop() {
        this.started = false;

        firePropertyChange(TOURNAMENT_DATA);
    }

    @Override
    public void movePlayerUp(String uuid) {
        validateUuid(uuid);
        validateIfTournamentNotStarted();

        final int playerIndex = getPlayerIndex(uuid);
        // Returns without renumbering or firing an event.
        if (playerIndex == 0) {
            // the player is already in the top of the list
            return;
        }

        final Player player = players.get(playerIndex);
        final Player previousPlayer = players.get(playerIndex - 1);

        // Swap example: [A, B, C] with C moved up becomes [A, C, B], and renumbering gives C order
        // ID 2 and B order ID 3.
        players.set(playerIndex, previousPlayer); // set player previous to up
        players.set(playerIndex - 1, player);

        // reassign order IDs after the move
        regeneratePlayerOrderIds();

        firePropertyChange(PLAYERS_ARRAY_NAME);
    }

    @Override
    public void movePlayerDown(String uuid) {
        validateUuid(uuid);
        validateIfTournamentNotStarted();

        final int playerIndex = getPlayerIndex(uuid);
        // Also taken by the only player of a one-element list, so no event is fired.
        if (playerIndex == players.size() - 1) {
            // the player is already in the bottom of the list
            return;
        }

        final Player player = players.get(playerIndex);
        final Player nextPlayer = players.get(playerIndex + 1);

        players.set(playerIndex, nextPlayer); // set player next to down place
        players.set(playerIndex + 1, player);

        // reassign order IDs after the move
        regeneratePlayerOrderIds();

        firePropertyChange(PLAYERS_ARRAY_NAME);
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    @Override
    public void fireTournamentPropertyChange(String arrayName) {
        // Old and new values are both null, so PropertyChangeSupport does not treat the event as a
        // no-change and delivers it to every listener.
        final PropertyChangeEvent event = new PropertyChangeEvent(this, arrayName, null, null);
        propertyChangeSupport.firePropertyChange(event);
    }

    @Override
    public void randomizePlayers(int[] selectedIndices) {
        final List<Player> playersToShuffle = new ArrayList<>();
        // Indices must lie within 0..size-1 or get throws IndexOutOfBoundsException; positions not
        // listed keep their players.
        for (int i = 0; i < selectedIndices.length; i++) {
            final int originalIndex = selectedIndices[i];
            final Player player = players.get(originalIndex);
            playersToShuffle.add(player);
        }

        Collections.shuffle(playersToShuffle);

        // Writes the shuffled players back into exactly the selected positions, e.g. indices [0,
        // 2] on [A, B, C] yield either [A, B, C] or [C, B, A].
        for (int i = 0; i < selectedIndices.length; i++) {
            final int originalIndex = selectedIndices[i];
            final Player randomizedPlayer = playersToShuffle.get(i);
            players.set(originalIndex, randomizedPlayer);
        }

        // reassign order IDs after the shuffle
        regeneratePlayerOrderIds();

        firePropertyChange(PLAYERS_ARRAY_NAME);
    }

    @Override
    public void eliminatePlayers(int[] selectedIndices) {
        final List<Player> playersToRemove = new ArrayList<>();
        // Players are collected before anything is removed, so every index refers to the original
        // list; removing by index one at a time would shift later indices.
        for (int i = 0; i < selectedIndices.length; i++) {
            playersToRemove.add(players.get(selectedIndices[i]));
        }
        players.removeAll(playersToRemove);

        regeneratePlayerOrderIds();

        firePropertyChange(PLAYERS_ARRAY_NAME);
    }

    // ====================== private methods ===========================

    private int getPlayerIndex(final String uuid) {
        // An unknown UUID throws IllegalStateException before indexOf runs, and a found player is
        // in the list, so the index is never -1.
        final Player player = findPlayerByUuid(uuid);
        final int playerIndex = players.indexOf(player);
        return playerIndex;
    }

    private void firePropertyChange(final String arrayName) {
        final PropertyChangeEvent event = new PropertyChangeEvent(this, arrayName, null, null);
        propertyChangeSupport.firePropertyChange(event);
    }

    private void regeneratePlayerOrderIds() {
        // Numbers from 1 in list order, e.g. three players get 1, 2 and 3.
        int orderId = 0;
        for (Player player : players) {
            orderId++;
            player.setOrderId(orderId);
        }
    }

    private void validateUuid(String uuid) {
        if (uuid == null) {
            throw new IllegalArgumentException("Players UUID can not be null");
        }
    }

    private void validateForNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Object can not be null");
        }
    }

    private void validateIfTournamentNotStarted() {
        if (isStarted()) {
            throw new IllegalStateException("Tournament is started already");
        }
    }

    private PairingStrategy getPairingStrategy(int roundId) {
        // Returns a new instance per call: round 1 gets the first-round strategy, every other id
        // the Swiss one.
        if (roundId == Round.ROUND_1) {
            return new FirstRoundPairingStrategy();
        } else {
            return new SwissPairingStrategyImpl();
        }
    }

    private boolean isDemo() {
        // Reads the licence from the application singleton on each call; it must be non-null.
        Application application = ApplicationImpl.getInstance();
        LicenceDto licence = application.getLicence();
        return licence.isDemo();
    }
}
