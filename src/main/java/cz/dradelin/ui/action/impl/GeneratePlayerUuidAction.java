package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.common.util.StringUtility;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.playerset.PlayerSetPanel;

/**
 * Generate and set UUID for new player.
 *
 */
public class GeneratePlayerUuidAction extends AbstractLoggedAction {


    @Override
    protected void doYourJob() {

        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();
        PlayerSetPanel playerSetPanel = mainWindow.getPlayerSetPanel();

        // Generate UUID and set it into the text.
        String uuid = StringUtility.generateUUID();
        // A fresh UUID prepares the panel for entering a new player rather than editing an
        // existing one.
        playerSetPanel.getPlayerUuidText().setText(uuid);

        // Empty player name text
        playerSetPanel.getPlayerNameText().setText("");
    }

}
