package cz.dradelin.ui.tournament.settings;

/**
 * Panel for tournaments with win sets.
 *
 */
public interface WinSetsPreferencesPanel extends GameTypePreferencesPanel {
}
