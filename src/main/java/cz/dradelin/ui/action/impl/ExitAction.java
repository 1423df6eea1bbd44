/*
 * Asks the user to confirm the exit. Only on Yes does it close the main window and then shut the
 * application down; No and Cancel both leave the application running.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.mainwindow.MessagesManager;
import cz.dradelin.ui.mainwindow.impl.MessagesManagerImpl;

import org.eclipse.swt.SWT;

public class ExitAction extends AbstractLoggedAction {

	public ExitAction() {
		String message = MyResources.getString("application.exit");
		setText(message);
		String exitDescription = MyResources.getString("application.exitDescription");
		setToolTipText(exitDescription);
	}
	
	@Override
	protected void doYourJob() {
		MessagesManager messagesManager = new MessagesManagerImpl();
		String message = MyResources.getString("application.exitQuestion");
		// rc holds the SWT constant of the button the user pressed; only SWT.YES is acted on.
		int rc = messagesManager.openYesNoCancelQuestionMessage(message);
		if(rc == SWT.YES) {
			Application application = ApplicationImpl.getInstance();
			MainWindow mainWindow = application.getMainWindow();
			mainWindow.close();
			application.shutdown();
		}
	}

}
