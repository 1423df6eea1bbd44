/*
 * Exposes the pairs table and, for a given round id, the pair selected in it.
 */
package cz.dradelin.ui.tournament;

import cz.dradelin.tournament.domain.PlayersPair;

import org.eclipse.swt.widgets.Table;

public interface PlayersPairTable {

	Table getPlayersPairTable();

	PlayersPair getSelectedPlayersPair(int roundId);

}
