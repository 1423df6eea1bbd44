/*
 * Contract for a stack of game-type panels that share one composite; panels are added in order and
 * then shown by index.
 */
package cz.dradelin.ui.tournament.settings;

import org.eclipse.swt.widgets.Composite;

public interface GameTypePageStack {

	Composite getPanelStack();

	void addPanel(GameTypePreferencesPanel panel);

	void showPanel(int selectionIndex);

	int size();

	GameTypePreferencesPanel getPanel(int index);

}
