/*
 * Turns one Player into a three-column row of a round's standings table: position, order id with
 * name, and a localized message built from two values computed up to the given round. The
 * tournament, round id and results manager stay fixed for the converter's life, and
 * generateTableItem derives the position from the index it receives.
 */
package cz.dradelin.ui.tournament.impl;

import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.PlayerResultsManager;
import cz.dradelin.tournament.manager.impl.PlayerResultsManagerImpl;
import cz.dradelin.ui.common.impl.AbstractTableItemViewConverter;
import cz.dradelin.ui.i18n.MyResources;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class PlayerOrderItemViewConverterImpl extends AbstractTableItemViewConverter {

	private final PlayerResultsManager playerResultsManager;
	private final Tournament tournament;
	private final int roundId;

	public PlayerOrderItemViewConverterImpl(Tournament tournament, int roundId, Table table) {
		super(table);
		this.playerResultsManager = new PlayerResultsManagerImpl();
		this.tournament = tournament;
		this.roundId = roundId;
	}

	@Override
	protected TableItem generateTableItem(Object object, int index, int objectCount) {
		Table table = getTable();
		Player player = (Player)object;
		TableItem item = new TableItem(table, SWT.NONE);
		// Position is the zero-based index plus one, so index 0 is shown as "1.".
		int id = index + 1;
		int orderId = player.getOrderId();

		StringBuilder sb = createIdWithBrackets(orderId);
		sb.append(" ");
		sb.append(player.getName());

		int points = playerResultsManager.getPoints(player, tournament, roundId);
		// Despite the variable name, the value is whatever getPlayedMatchesTillRound returns for
		// this player, tournament and round.
		int winMatches = playerResultsManager.getPlayedMatchesTillRound(player, tournament, roundId);

		item.setText(0, String.valueOf(id) + ".");
		item.setText(1, sb.toString());
		// Points are passed as the first message argument and the match count as the second.
		String[] args = { String.valueOf(points), String.valueOf(winMatches) };
		String message = MyResources.getString("tournament.playerPointsForRound", args);
		item.setText(2, message);

		return item;
	}

}
