/*
 * Concrete pairing whose scores live in two five-slot lists created up front, one per side, and
 * overwritten in place. Players are matched by UUID rather than object identity, so any Player
 * with the same UUID counts. A pair with a null right player is incomplete: presence checks then
 * look only at the left side, and isLeftSidePlayer throws.
 */
package cz.dradelin.tournament.domain.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Tournament;

import java.util.ArrayList;
import java.util.List;

public class PlayersPairImpl implements PlayersPair {
    private final Player leftPlayer;
    private final Player rightPlayer;
    private final List<Integer> leftPlayerPoints; // points for each set for the left player
    private final List<Integer> rightPlayerPoints; // points for each set for the right player
    private Integer courtId;
    private boolean dataEntered;

    public PlayersPairImpl(Player leftPlayer, Player rightPlayer) {
        this.leftPlayer = leftPlayer;
        this.rightPlayer = rightPlayer;

        // Each side gets its own list, so writing one side's scores never changes the other's.
        this.leftPlayerPoints = createDefaultPlayerPoints();
        this.rightPlayerPoints = createDefaultPlayerPoints();
    }

    @Override
    public Player getLeftPlayer() {
        return leftPlayer;
    }

    @Override
    public Player getRightPlayer() {
        return rightPlayer;
    }

    @Override
    public List<Integer> getLeftPlayerPoints() {
        return leftPlayerPoints;
    }

    @Override
    public void setLeftPlayerPoints(List<Integer> leftPlayerPoints) {
        // Callers holding the list from getLeftPlayerPoints see the new values. Shorter input
        // leaves later sets unchanged, e.g. [11, 9] overwrites only sets 1 and 2; input with more
        // than five elements throws IndexOutOfBoundsException.
        for (int i = 0; i < leftPlayerPoints.size(); i++) { // don't change the list, just overwrite each element in it
            final Integer points = leftPlayerPoints.get(i);
            this.leftPlayerPoints.set(i, points);
        }
    }

    @Override
    public List<Integer> getRightPlayerPoints() {
        return rightPlayerPoints;
    }

    @Override
    public void setRightPlayerPoints(List<Integer> rightPlayerPoints) {
        // Same in-place overwrite as the left side, with the same five-element limit.
        for (int i = 0; i < rightPlayerPoints.size(); i++) {
            final Integer points = rightPlayerPoints.get(i);
            this.rightPlayerPoints.set(i, points);
        }
    }

    @Override
    public Integer getCourtId() {
        return courtId;
    }

    @Override
    public void setCourtId(Integer courtId) {
        this.courtId = courtId;
    }

    @Override
    public boolean isComplete() {
        // Only the right player may be missing; the left player is dereferenced without a null
        // check in the comparisons, so it must be set.
        if (rightPlayer == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isPlayerPresent(Player player) {
        if (playerEquals(leftPlayer, player)) {
            return true;
        }
        // Stops before comparing against a null right player, which would throw
        // NullPointerException in playerEquals.
        if (!isComplete()) {
            return false;
        }
        if (playerEquals(rightPlayer, player)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isLeftSidePlayer(final Player player) {
        if (!isComplete()) {
            throw new IllegalStateException(
                    "Players pair is not complete for player " + player.getName());
        }
        // False means the player is the right one or not in the pair at all; this method does not
        // tell those apart.
        final boolean result = playerEquals(leftPlayer, player);
        return result;
    }

    @Override
    public List<Integer> getPlayerPoints(Player player) {
        if (!isPlayerPresent(player)) {
            throw new IllegalStateException("Player UUID " + player.getUuid() + " is not present in players pair.");
        }
        // Presence was checked above, so a non-left player here must be the right one.
        if (playerEquals(leftPlayer, player)) {
            return leftPlayerPoints;
        } else {
            return rightPlayerPoints;
        }
    }

    @Override
    public boolean isDataEntered() {
        return dataEntered;
    }

    @Override
    public void setDataEntered(boolean dataEntered) {
        this.dataEntered = dataEntered;
    }

    private boolean playerEquals(final Player player1, final Player player2) {
        // Matches by UUID; player1's UUID must be non-null or this throws NullPointerException,
        // while a null UUID on player2 just gives false.
        if (player1.getUuid().equals(player2.getUuid())) {
            return true;
        } else {
            return false;
        }
    }

    private List<Integer> createDefaultPlayerPoints() {
        List<Integer> playerPoints = new ArrayList<>();
        int setPoints = 0;
        // Fills MAX_NUMBER_OF_SETS_IN_GAME zeros into a mutable ArrayList that the setters later
        // overwrite in place.
        for (int i = 0; i < Tournament.MAX_NUMBER_OF_SETS_IN_GAME; i++) {
            playerPoints.add(setPoints);
        }

        return playerPoints;
    }
}
