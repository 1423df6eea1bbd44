/*
 * Contract for rendering a round's list of player pairs as HTML text.
 */
package cz.dradelin.ui.tournament.print;

import cz.dradelin.tournament.domain.PlayersPair;

import java.util.List;

public interface PlayersPairViewConverter {
    String generateHtmlContent(List<PlayersPair> pairs, int roundId);
}
