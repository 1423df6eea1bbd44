/*
 * Contract for the tournament aggregate: settings, an ordered player list, rounds looked up by id,
 * a started flag that the implementation uses to lock player editing, and property-change
 * notification keyed by the name constants below.
 */
package cz.dradelin.tournament.domain;

import java.beans.PropertyChangeListener;
import java.util.List;

public interface Tournament {
    /**
     * Number of per-set point slots each pair keeps for each side.
     */
    int MAX_NUMBER_OF_SETS_IN_GAME = 5;
    /**
     * Return codes of addPlayer: PLAYER_ADDED on success, APPLICATION_DEMO when the demo limit
     * blocks the addition.
     */
    int PLAYER_ADDED = 1;
    int APPLICATION_DEMO = 0;

    /**
     * Property names carried by change events.
     */
    String PLAYERS_ARRAY_NAME = "players";

    String TOURNAMENT_DATA = "tournament";
    String ROUNDS = "rounds";
    String SET_POINTS = "setPoints";

    TournamentSettingsDto getTournamentSettings();

    void setTournamentSettings(TournamentSettingsDto tournamentSettings);

    List<Player> getPlayers();

    int getRoundsCount();

    Round getRound(int roundId);

    void setRound(Round round);

    void removeRound(int roundId);

    int addPlayer(Player player);

    void updatePlayer(Player player);

    boolean removePlayer(Player player);

    Player findPlayerByUuid(String uuid);

    void movePlayerUp(String uuid);

    void movePlayerDown(String uuid);

    boolean isStarted();

    void start();

    void stop();

    String getFileName();

    void setFileName(String fileName);

    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);

    void fireTournamentPropertyChange(String propertyName);

    void randomizePlayers(int[] selectedIndices);

    /**
     * Removes the players at the given indexes and renumbers the order IDs of the rest.
     */
    void eliminatePlayers(int[] selectedIndices);
}
