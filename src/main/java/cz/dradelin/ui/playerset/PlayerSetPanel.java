/*
 * Gives access to the player editing area: the name and identifier text fields plus the table and
 * button sub-panels it contains.
 */
package cz.dradelin.ui.playerset;

import cz.dradelin.common.ui.widgets.ContentPanel;

import org.eclipse.swt.widgets.Text;

public interface PlayerSetPanel extends ContentPanel {

    Text getPlayerUuidText();

    Text getPlayerNameText();

    PlayerSetTablePanel getPlayerSetTablePanel();

    PlayerSetButtonPanel getPlayerSetButtonPanel();

}
