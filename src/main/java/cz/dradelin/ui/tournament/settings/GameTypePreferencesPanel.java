/*
 * Contract for a content panel that edits game-type settings. It loads values from a
 * TournamentSettingsDto, can lock its fields once the tournament has started, and writes edited
 * values back into a DTO.
 */
package cz.dradelin.ui.tournament.settings;

import cz.dradelin.common.ui.widgets.ContentPanel;
import cz.dradelin.tournament.domain.TournamentSettingsDto;

/**
 * Panels for setting game type for tournament.
 * 
 */
public interface GameTypePreferencesPanel extends ContentPanel {


	void fillTournamentSettingsIntoInputFields(TournamentSettingsDto tournamentSettings);

	void disableInputFieldsIfStarted();

	void updateTournamentSettings(TournamentSettingsDto tournamentSettings);
}
