/*
 * Builds an HTML page that lists each tournament player on its own absolutely positioned,
 * dotted-underlined line in extra-large text. The inherited helpers are called in a fixed order:
 * generatePageBegin with the localized title, generateOneRow once per player, then
 * genereatePageEnd to close the page.
 */
package cz.dradelin.ui.playerset.print.impl;

import cz.dradelin.common.ui.print.AbstractPrintConverter;
import cz.dradelin.common.util.StringUtility;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.playerset.print.PlayerSetViewConverter;

import java.util.List;

public class PlayerSetViewConverterImpl extends AbstractPrintConverter implements PlayerSetViewConverter {

	@Override
	public String generateHtmlContent(Tournament tournament) {
		String title = MyResources.getString("tournament.playerset");
		StringBuilder stringBuilder = generatePageBegin(title);

		List<Player> players = tournament.getPlayers();
		int rowPosition = 1;
		for (Player player : players) {
			// The counter is incremented before use, so the rows start at 3 cm and sit 2 cm apart:
			// the first player is at 3 cm, the second at 5 cm, the third at 7 cm.
			rowPosition += 2;
			String playerId = StringUtility.surroundWithBrackets(player.getOrderId());
			// The order id, as returned by surroundWithBrackets, is joined to the name by a
			// non-breaking space so the two stay on one line.
			String playerRow = playerId + "&nbsp;" + player.getName();
			
			String textAlignment = "font-size: xx-large; text-align: left; position: absolute; top: " + rowPosition + ".000000cm; width: 25.7cm; left: 2cm; border-bottom: thin dotted;";
			generateOneRow(stringBuilder, playerRow, textAlignment);
		}
		// Must come after every row has been appended, because the builder's contents are returned
		// as they stand.
		genereatePageEnd(stringBuilder);

		return stringBuilder.toString();
	}

}
