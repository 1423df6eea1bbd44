/*
 * Tabbed tournament panel holding round tabs. Tabs are added by round id but removed or fetched by
 * tab index, and the panel also reports the selected index and the tab count.
 */
package cz.dradelin.ui.tournament;

import cz.dradelin.common.ui.widgets.ContentPanel;

public interface TournamentPanel extends ContentPanel {
	
	int getSelectedTabIndex();
	
	int getRoundTabCount();

	void addRoundTabItem(int roundId);

	void removeRoundTabItem(int tabItemIndex);

	void removeAllRoundTabItems();

	TournamentRoundTab getTournamentRoundTab(int index);

}
