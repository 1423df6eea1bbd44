/*
 * Contract for rendering an ordered player list of a tournament round as HTML text.
 */
package cz.dradelin.ui.tournament.print;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;

import java.util.List;

public interface PlayersOrderViewConverter {
    String generateHtmlContent(List<Player> orderedPlayers, Tournament tournament, int roundId);
}
