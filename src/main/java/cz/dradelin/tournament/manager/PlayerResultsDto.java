package cz.dradelin.tournament.manager;

/**
 * Points (sets or balls) of a player and of his opponents, both starting at zero.
 */
public class PlayerResultsDto {

	private int playerPoints;

	private int opponentPoints;

	/**
	 * Plain holder. Nothing checks sign or range; callers set the totals.
	 */
	public int getPlayerPoints() {
		return playerPoints;
	}

	public void setPlayerPoints(int playerPoints) {
		this.playerPoints = playerPoints;
	}

	public int getOpponentPoints() {
		return opponentPoints;
	}

	public void setOpponentPoints(int opponentPoints) {
		this.opponentPoints = opponentPoints;
	}
}
