/*
 * Contract for a dialog that opens, reports its return code and hands back the edited tournament
 * settings.
 */
package cz.dradelin.ui.tournament.settings;

import cz.dradelin.tournament.domain.TournamentSettingsDto;

public interface TournamentSettingsDialog {

	int open();

	int getReturnCode();

	TournamentSettingsDto getTournamentSettings();

}
