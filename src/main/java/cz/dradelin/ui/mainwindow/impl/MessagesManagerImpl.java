/*
 * Opens modal SWT message boxes over the main window's shell, each titled with the localized
 * application.message text. Every call builds a new box, so the main window must already exist in
 * the application.
 */
package cz.dradelin.ui.mainwindow.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.mainwindow.MessagesManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class MessagesManagerImpl implements MessagesManager
{

    @Override
    public int openYesNoCancelQuestionMessage(String text)
    {
        Shell shell = getShell();
        // Returns whichever of SWT.YES, SWT.NO or SWT.CANCEL the user chose; the main window's
        // close handler treats only YES as consent.
        MessageBox mb = new MessageBox(shell, SWT.YES | SWT.NO | SWT.CANCEL | SWT.ICON_QUESTION);
        String message = MyResources.getString("application.message");
        mb.setText(message);
        mb.setMessage(text);
        int resultCode = mb.open();
        return resultCode;
    }

    @Override
    public void displayErrorMessage(String text)
    {
        Shell shell = getShell();
        MessageBox mb = new MessageBox(shell, SWT.OK | SWT.ICON_ERROR);
        String message = MyResources.getString("application.message");
        mb.setText(message);
        mb.setMessage(text);
        mb.open();
    }

    @Override
    public void displayInfoMessage(String text)
    {
        Shell shell = getShell();
        MessageBox mb = new MessageBox(shell, SWT.OK | SWT.ICON_INFORMATION);
        String message = MyResources.getString("application.message");
        mb.setText(message);
        mb.setMessage(text);
        mb.open();
    }

    private Shell getShell()
    {
        // The shell comes from the application singleton on every call rather than being kept, so
        // it follows whatever main window the application holds.
        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();
        Shell shell = mainWindow.getShell();
        return shell;
    }

}
