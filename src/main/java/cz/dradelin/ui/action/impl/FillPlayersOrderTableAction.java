/*
 * Fills the given table with the players of one round in the order stored on that round. The round
 * is looked up by roundId each time the action runs. PlayerOrderItemViewConverterImpl receives the
 * tournament and round id along with the table before it generates items from the ordered list.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.common.TableItemViewConverter;
import cz.dradelin.ui.tournament.impl.PlayerOrderItemViewConverterImpl;

import java.util.List;

import org.eclipse.swt.widgets.Table;

/**
 * Iterates through list of players in tournament and fills players order
 * table item.
 */
public class FillPlayersOrderTableAction extends AbstractLoggedAction {

	private final int roundId;
	private final Table playersOrderTable;

	public FillPlayersOrderTableAction(int roundId, Table playersOrderTable) {
		this.roundId = roundId;
		this.playersOrderTable = playersOrderTable;
	}

	@Override
	protected void doYourJob() {
		Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
		Round round = tournament.getRound(roundId);
        // This reads the order kept on the round, while FillPlayersOrderDetailAction generates the
        // order again. The two must agree for a row selection to map to the right player.
        List<Player> orderedPlayers = round.getOrderedPlayers();
        TableItemViewConverter viewConverter = new PlayerOrderItemViewConverterImpl(tournament, roundId, playersOrderTable);
        viewConverter.generateTableItems(orderedPlayers);
	}

}
