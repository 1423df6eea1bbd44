/*
 * Row of the pairs table whose background colour is set from a round id.
 */
package cz.dradelin.ui.tournament;

public interface PlayersPairTableItem {
	void setBackgroundColor(int roundId);
}
