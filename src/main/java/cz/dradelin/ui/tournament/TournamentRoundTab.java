/*
 * One round's tab: it exposes its pair detail, the pairs table and that table's wrapper, and its
 * round id. It also toggles the set text fields, registers and unregisters tournament listeners,
 * and disposes itself.
 */
package cz.dradelin.ui.tournament;

import cz.dradelin.common.ui.widgets.ContentPanel;

import org.eclipse.swt.widgets.Table;

public interface TournamentRoundTab extends ContentPanel {
	
	PlayersPairDetail getPlayersPairDetail();

	Table getPlayersPairTable();

	PlayersPairTable getPlayersPairTablePanel();

	int getRoundId();
	
	void setSetTextFieldsEnabled(boolean enabled);

	void dispose();
	
	void registerTournamentListeners();
	
	void unregisterTournamentListeners();

}
