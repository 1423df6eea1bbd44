/*
 * Turns a tournament into a SAX source for PDF printing. createSourceStream asks a players-order
 * manager for the players of the configured round in order. It wraps that list in a
 * PlayersOrderInputSource and pairs it with a PlayersOrderObjectReader, so XML events are produced
 * only when the source is read.
 */
package cz.dradelin.ui.tournament.print.pdf.impl;

import cz.dradelin.common.print.pdf.ObjectConverter;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.playersorder.PlayersOrderManager;
import cz.dradelin.tournament.manager.playersorder.impl.PlayersOrderManagerImpl;

import java.util.List;

import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;

public class PlayersOrderObjectConverter implements ObjectConverter {

	private final int roundId;
	
	public PlayersOrderObjectConverter(int roundId) {
		this.roundId = roundId;
	}

	/* (non-Javadoc)
	 * @see cz.dradelin.common.print.pdf.ObjectConverter#createSourceStream(java.lang.Object)
	 */
	public Source createSourceStream(Object sourceData) throws Exception {
		// The caller must pass a Tournament; any other object fails here with a
		// ClassCastException.
		Tournament tournament = (Tournament)sourceData;
		PlayersOrderManager orderManager = new PlayersOrderManagerImpl();
		List<Player> orderedPlayers = orderManager.generatePlayersOrder(tournament, roundId);
		PlayersOrderInputSource inputSource = new PlayersOrderInputSource(orderedPlayers);
		// The reader gets the same roundId as the ordering, so the order and the points it writes
		// refer to the same round.
		SAXSource saxSource = new SAXSource(new PlayersOrderObjectReader(roundId), inputSource);
		return saxSource;
	}
}
