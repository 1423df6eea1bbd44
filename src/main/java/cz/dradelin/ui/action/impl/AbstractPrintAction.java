/*
 * Base for actions that show HTML content in a new print window on the main window's display, with
 * a title chosen by the caller and the application icon.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.common.ui.widgets.PrintWindow;
import cz.dradelin.common.ui.widgets.impl.PrintWindowImpl;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.ui.mainwindow.MainWindow;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class AbstractPrintAction extends AbstractLoggedAction {

    private static Image image;

    protected void openPrintWindow(String windowTitle, String htmlContent) {
        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();
        Shell shell = mainWindow.getShell();
        Display display = shell.getDisplay();
        // A new window is built on each call, and nothing here keeps a reference to it after it
        // opens.
        PrintWindow printWindow = new PrintWindowImpl(display);
        // Loaded from a path relative to the working directory, once; every print window shares
        // the image.
        if (image == null) {
            ImageDescriptor imageDescriptor = ImageDescriptor.createFromFile(null, "icons/badminton.png");
            image = imageDescriptor.createImage();
        }

        // Title, icon and content are all set before open, so the window appears already filled.
        printWindow.setTitle(windowTitle);
        printWindow.setIconImage(image);
        printWindow.setContent(htmlContent);
        printWindow.open();
    }

}
