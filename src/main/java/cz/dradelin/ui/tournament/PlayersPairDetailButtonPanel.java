/*
 * Button panel contract that adds nothing to ContentPanel.
 */
package cz.dradelin.ui.tournament;

import cz.dradelin.common.ui.widgets.ContentPanel;

public interface PlayersPairDetailButtonPanel extends ContentPanel {

}
