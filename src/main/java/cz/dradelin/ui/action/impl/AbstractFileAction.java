/*
 * Base for actions that ask the user for a file path through SWT open and save dialogs parented to
 * the main window's shell. Both dialogs start in a tournaments folder beneath the working
 * directory and show only the given filter extensions, and subclasses decide what to do with the
 * returned path.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.ui.mainwindow.MainWindow;

import java.io.File;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public abstract class AbstractFileAction extends AbstractLoggedAction {

    /**
     * Resolved to an absolute path once, when the class is initialised; the folder does not have
     * to exist for this.
     */
    private static final String CURRENT_PATH = obtainCurrentPath();

    protected String obtainFileNameForOpen(String message, String[] filterExtensions) {
        Shell shell = getShell();
        FileDialog fd = new FileDialog(shell, SWT.OPEN);

        fd.setText(message);
        fd.setFilterPath(CURRENT_PATH);
        fd.setFilterExtensions(filterExtensions);
        // Blocks until the dialog closes; SWT returns null when the user cancels, and that null is
        // passed straight back to the caller.
        String fileName = fd.open();

        return fileName;
    }

    protected String obtainFileNameForSave(String message, String[] filterExtensions) {
        Shell shell = getShell();
        FileDialog fd = new FileDialog(shell, SWT.SAVE);

        fd.setText(message);
        fd.setFilterPath(CURRENT_PATH);
        fd.setFilterExtensions(filterExtensions);
        String fileName = fd.open();

        return fileName;
    }

    private static String obtainCurrentPath() {
        File file = new File("./tournaments");

        return file.getAbsolutePath();
    }

    /**
     * Requires the application singleton to already hold a main window, because its shell becomes
     * the dialogs' parent.
     */
    private Shell getShell() {
        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();
        Shell shell = mainWindow.getShell();

        return shell;
    }

}
