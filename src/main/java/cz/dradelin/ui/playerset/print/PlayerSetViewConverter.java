/*
 * Contract for rendering a tournament's player set as an HTML string.
 */
package cz.dradelin.ui.playerset.print;

import cz.dradelin.tournament.domain.Tournament;

public interface PlayerSetViewConverter {
	
	String generateHtmlContent(Tournament tournament);

}
