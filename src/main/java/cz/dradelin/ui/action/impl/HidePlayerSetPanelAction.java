/*
 * Hides the player set panel by calling hideAll on the main window's panel stack. This hides every
 * panel in the stack rather than only this one.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.mainwindow.MainWindowPanelStack;

/**
 * Action to hide player set panel.
 */
public class HidePlayerSetPanelAction extends AbstractLoggedAction {


    @Override
    protected void doYourJob() {

        // Hide all panels
        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();
        MainWindowPanelStack panelStack = mainWindow.getMainWindowPanelStack();
        // Acts on the whole stack, so any other visible panel is hidden as well.
        panelStack.hideAll();
    }

}
