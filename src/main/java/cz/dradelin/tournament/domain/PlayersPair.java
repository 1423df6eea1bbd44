/*
 * Contract for one pairing of two players in a round, holding each side's per-set point list, an
 * optional court, a completeness test, lookups by player and a data-entered flag.
 */
package cz.dradelin.tournament.domain;

import java.util.List;

public interface PlayersPair {
    Player getLeftPlayer();

    Player getRightPlayer();

    List<Integer> getLeftPlayerPoints();

    void setLeftPlayerPoints(List<Integer> points);

    List<Integer> getRightPlayerPoints();

    void setRightPlayerPoints(List<Integer> points);

    Integer getCourtId();

    void setCourtId(Integer court);

    boolean isComplete();

    boolean isPlayerPresent(Player player);

    boolean isLeftSidePlayer(Player player);

    List<Integer> getPlayerPoints(Player player);

    boolean isDataEntered();

    void setDataEntered(boolean dataEntered);
}
