/*
 * Exposes the player-set button panel, its owning player panel and the record, ordering,
 * randomizing and printing buttons, so other code can toggle them.
 */
package cz.dradelin.ui.playerset;

import cz.dradelin.common.ui.widgets.ContentPanel;

import org.eclipse.swt.widgets.Button;

public interface PlayerSetButtonPanel extends ContentPanel {

    PlayerSetPanel getPlayerSetPanel();

    Button getCreatePlayerButton();

    Button getResetPlayerButton();

    Button getUpdatePlayerButton();

    Button getRemovePlayerButton();

    Button getMovePlayerUpButton();

    Button getMovePlayerDownButton();

    Button getRandomPlayerSetButton();

    Button getPrintPlayerSetButton();

}
