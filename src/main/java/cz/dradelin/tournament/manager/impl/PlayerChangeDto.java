/*
 * Carries a removed player and a changed pair between callers; both fields start null, and the
 * setters store values without checks.
 */
package cz.dradelin.tournament.manager.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;

public class PlayerChangeDto {
	private Player removedPlayer;

	private PlayersPair changedPair;

	public Player getRemovedPlayer() {
		return removedPlayer;
	}

	public void setRemovedPlayer(Player removedPlayer) {
		this.removedPlayer = removedPlayer;
	}

	public PlayersPair getChangedPair() {
		return changedPair;
	}

	public void setChangedPair(PlayersPair changedPair) {
		this.changedPair = changedPair;
	}

}
