/*
 * Wraps a list of players in a SAX InputSource, so that a reader's parse(InputSource) receives
 * objects instead of a character or byte stream.
 */
package cz.dradelin.ui.tournament.print.pdf.impl;

import cz.dradelin.tournament.domain.Player;

import java.util.List;

import org.xml.sax.InputSource;

/**
 * Input source carrying the ordered players for PlayersOrderObjectReader.
 */
public class PlayersOrderInputSource extends InputSource {

	private final List<Player> players;

	public PlayersOrderInputSource(List<Player> players) {
		this.players = players;
	}

	public List<Player> getPlayers() {
		return players;
	}
}
