package cz.dradelin.ui.tournament.settings;

/**
 * Panel for Badminton tournaments.
 * 
 */
public interface BadmintonPreferencesPanel extends GameTypePreferencesPanel {
}
