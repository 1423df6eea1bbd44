/*
 * Emits SAX events that describe the players' order as an XML document. parse accepts only a
 * PlayersOrderInputSource and wraps the generated content in startDocument and endDocument. The
 * tournament root holds licence, generator credit, localized title and tournament identification,
 * then one player element per ordered player, numbered from 1 in list order. Points and totals for
 * the reader's round come from a PlayerResultsManager and from the tournament held by the
 * application singleton, not from the input. The inherited handler must be non-null before
 * parsing.
 */
package cz.dradelin.ui.tournament.print.pdf.impl;

import cz.dradelin.Application;
import cz.dradelin.common.print.pdf.impl.AbstractObjectReader;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.PlayerResultsManager;
import cz.dradelin.tournament.manager.impl.PlayerResultsManagerImpl;
import cz.dradelin.tournament.manager.impl.PlayerTotalResultsDto;
import cz.dradelin.tournament.manager.impl.PlayerUtility;
import cz.dradelin.ui.common.TournamentIdentificationGenerator;
import cz.dradelin.ui.common.impl.TournamentIdentificationGeneratorImpl;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.util.GuiUtils;

import java.io.IOException;
import java.util.List;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PlayersOrderObjectReader extends AbstractObjectReader {

    /**
     * Round whose points and totals are written for each player.
     */
    private final int roundId;
    
	public PlayersOrderObjectReader(int roundId) {
        this.roundId = roundId;
	}

	/* (non-Javadoc)
     * @see cz.dradelin.common.print.pdf.impl.AbstractObjectReader#parse(org.xml.sax.InputSource)
     */
    public void parse(final InputSource input) throws IOException,
            SAXException {
        // The players list travels only inside a PlayersOrderInputSource, so any other InputSource
        // is rejected with a SAXException.
        if (input instanceof PlayersOrderInputSource) {
            parse(((PlayersOrderInputSource) input).getPlayers());
        } else {
            throw new SAXException("Unsupported InputSource specified."
                    + " Must be a PlayersOrderInputSource");
        }
    }

    private void parse(final List<Player> orderedPlayers) throws SAXException {
        // If generateFor throws, endDocument is never sent and the handler is left with an
        // unfinished document.
        handler.startDocument();
        generateFor(orderedPlayers);
        handler.endDocument();
    }

    /**
     * Generates the tournament XML for the ordered players.
     * 
     * @param players the ordered players
     * @throws SAXException in case of an error
     */
    protected void generateFor(final List<Player> players) throws SAXException {
        // Both checks run before any element is emitted, so a failure here produces no partial
        // tournament element.
        if (players == null) {
            throw new NullPointerException("Parameter projectTeam must not be null");
        } else if (handler == null) {
            throw new IllegalStateException("ContentHandler not set");
        }

        final String totalResultsTitle = MyResources.getString("tournament.total.results");

        final TournamentIdentificationGenerator generator = new TournamentIdentificationGeneratorImpl();
        final String tournamentIdentification = generator.generateTournamentIdentificationString();
        final String licence = generator.generateLicenceString();

        final String generatedBy = createGeneratedByString();
        
        // Children are emitted in call order: licence, generatedBy, title, identification, then
        // the players.
        handler.startElement("tournament");

        handler.element("licence", licence);
        handler.element("generatedBy", generatedBy);
        
        handler.element("totalResultsTitle", totalResultsTitle);
        handler.element("tournamentIdentification", tournamentIdentification);
        
        generatePlayers(players);
        
        handler.endElement("tournament");
    }

    private void generatePlayers(final List<Player> players) throws SAXException {
    	PlayerResultsManager playerResultsManager = new PlayerResultsManagerImpl();
    	// Result position counts from 1 by list position, independent of each player's own
    	// orderId; for example, the third player in the list gets 3.
    	int resultOrderId = 1;
    	
    	// An empty list yields one placeholder player element so the document still contains a
    	// player entry; the loop below then does nothing.
    	if (players.isEmpty()) {
			generateEmptyList();
		}

        for (final Player player : players) {
        	generateFor(player, resultOrderId, playerResultsManager);
            ++resultOrderId;
        }
    }

    /**
     * Generates the player XML for a player.
     * 
     * @param player the player
     * @param resultOrderId the order id of the result
     * @param playerResultsManager the manager computing the player's results
     * @throws SAXException in case of an error
     */
    protected void generateFor(final Player player, final int resultOrderId, final PlayerResultsManager playerResultsManager) throws SAXException {
        if (player == null) {
            throw new NullPointerException("Parameter projectMember must not be null");
        } else if (handler == null) {
            throw new IllegalStateException("ContentHandler not set");
        }

		// The tournament comes from the application singleton, so it has to be the same tournament
		// the ordered list was built from.
		final Application application = ApplicationImpl.getInstance();
		final Tournament tournament = application.getTournament();
		// Points the player earned, as computed for this reader's round.
		int points = playerResultsManager.getPoints(player, tournament, roundId);

		final PlayerTotalResultsDto dto = PlayerUtility.generatePlayerTotalResultsDto(player, roundId, tournament, playerResultsManager);
		
		final String pairsString = dto.getPairsString();
		
		// Totals are written as "player:opponents"; for example, 21 and 15 become "21:15".
		final String totalPointsString = dto.getPlayerTotalPoints() + ":" + dto.getOpponentsTotalPoints();
		
		final String totalBallsString = dto.getPlayerTotalBalls() + ":" + dto.getOpponentsTotalBalls();
        // The player's own order number, which can differ from the result position written above
        // it.
        final String playerOrderString = String.valueOf(player.getOrderId());
        final String totalWinSetsString = dto.getPlayerTotalWinSets() + ":" + dto.getOpponentsTotalWinSets();
        handler.startElement("player");
        handler.element("resultOrderId", String.valueOf(resultOrderId));
        handler.element("playerOrderId", playerOrderString);
        handler.element("name", player.getName());
    
        handler.element("points", String.valueOf(points));
        // A leading space is added so the abbreviation can follow the points value directly.
        handler.element("pointsAbbreviation", " " + MyResources.getString("tournament.points.abbreviation"));
        
        handler.element("pairsString", pairsString);
        handler.element("totalPointsString", totalPointsString);
        handler.element("totalBallsString", totalBallsString);
        handler.element("totalWinSetsString", totalWinSetsString);
        
        handler.endElement("player");
    }

	/**
	 * Placeholder player with empty text for the first six child elements only; it has no
	 * totalPointsString, totalBallsString or totalWinSetsString.
	 */
	private void generateEmptyList() throws SAXException {
        handler.startElement("player");
        handler.element("resultOrderId", "");
        handler.element("playerOrderId", "");
        handler.element("name", "");
        handler.element("points", "");
        handler.element("pointsAbbreviation", "");
        handler.element("pairsString", "");
        handler.endElement("player");
	}
	
    /**
     * Builds "<generated-by text> <full application name> (<web page>)" from localized strings.
     */
    private String createGeneratedByString() {
		StringBuilder sb = new StringBuilder();
		sb.append(MyResources.getString("application.generatedBy"));			
		sb.append(" ");
		sb.append(GuiUtils.createFullApplicationName());			
		sb.append(" (");			
		sb.append(MyResources.getString("application.web.page"));			
		sb.append(")");
		return sb.toString();
	}
}
