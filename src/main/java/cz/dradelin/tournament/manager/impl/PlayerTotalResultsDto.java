/*
 * Accumulates a player's totals against opponents: points, balls and won sets, each as a player
 * sum and an opponents sum, plus a text built by concatenation. Every mutator adds to the current
 * value instead of replacing it, so a new instance starts from zero totals and an empty string.
 */
package cz.dradelin.tournament.manager.impl;

public class PlayerTotalResultsDto {
	// seznam jeho dvojic
	private String pairsString = "";
	private int playerTotalPoints;
	private int opponentsTotalPoints;

	private int playerTotalBalls;
	private int opponentsTotalBalls;

	private int playerTotalWinSets;
	private int opponentsTotalWinSets;

	public String getPairsString() {
		return pairsString;
	}

	/**
	 * Appends the argument directly, without inserting any separator.
	 */
	public void addToPairsString(String  string) {
		pairsString = pairsString + string;
	}

	public int getOpponentsTotalBalls() {
		return opponentsTotalBalls;
	}

	/**
	 * Adds the argument to the running total, so a negative value lowers it.
	 */
	public void addToOpponentsTotalBalls(int opponentsTotalBalls) {
		this.opponentsTotalBalls += opponentsTotalBalls;
	}

	public int getOpponentsTotalPoints() {
		return opponentsTotalPoints;
	}

	public void addToOpponentsTotalPoints(int opponentsTotalPoints) {
		this.opponentsTotalPoints += opponentsTotalPoints;
	}

	public int getPlayerTotalBalls() {
		return playerTotalBalls;
	}

	public void addToPlayerTotalBalls(int playerTotalBalls) {
		this.playerTotalBalls += playerTotalBalls;
	}

	public int getPlayerTotalPoints() {
		return playerTotalPoints;
	}

	public void addToPlayerTotalPoints(int playerTotalPoints) {
		this.playerTotalPoints += playerTotalPoints;
	}

	public int getOpponentsTotalWinSets() {
		return opponentsTotalWinSets;
	}

	public void addToOpponentsTotalWinSets(int opponentsTotalWinSets) {
		this.opponentsTotalWinSets += opponentsTotalWinSets;
	}

	public int getPlayerTotalWinSets() {
		return playerTotalWinSets;
	}

	public void addToPlayerTotalWinSets(int playerTotalWinSets) {
		this.playerTotalWinSets += playerTotalWinSets;
	}

}
