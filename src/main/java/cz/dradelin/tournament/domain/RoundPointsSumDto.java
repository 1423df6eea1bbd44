package cz.dradelin.tournament.domain;

/**
 * Immutable per-pair round totals, with left and right matching the sides of the players pair they
 * came from.
 */
public class RoundPointsSumDto {
    private final Integer leftPlayerPoints; // total points in a round for the left player in the players pair
    private final Integer rightPlayerPoints; // total points in a round for the right player in the players pair

    public RoundPointsSumDto(Integer leftPlayerPoints, Integer rightPlayerPoints) {
        this.leftPlayerPoints = leftPlayerPoints;
        this.rightPlayerPoints = rightPlayerPoints;
    }

    public Integer getLeftPlayerPoints() {
        return leftPlayerPoints;
    }

    public Integer getRightPlayerPoints() {
        return rightPlayerPoints;
    }
}
