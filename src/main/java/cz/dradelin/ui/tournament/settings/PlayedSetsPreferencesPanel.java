package cz.dradelin.ui.tournament.settings;

/**
 * Panel for tournaments with played sets.
 * 
 */
public interface PlayedSetsPreferencesPanel extends GameTypePreferencesPanel {
}
