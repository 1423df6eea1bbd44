/*
 * Opens the about dialog as a child of the main window's shell. The constructor sets the action's
 * label and tooltip from two localized resource keys and loads its icon.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.AboutDialog;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.mainwindow.impl.AboutDialogImpl;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Shell;

public class ShowAboutDialogAction extends AbstractLoggedAction {
	
	public ShowAboutDialogAction() {
		super();
		
		// set labels
		setText(MyResources.getString("application.about"));
		setToolTipText(MyResources.getString("application.aboutDescription"));
		
		// set icon
		ImageDescriptor imageDescriptor 
			= ImageDescriptor.createFromFile(null, "icons/help.gif");
		setImageDescriptor(imageDescriptor);
	}
	
	@Override
	protected void doYourJob() {

		Application application = ApplicationImpl.getInstance();
		
		MainWindow mainWindow = application.getMainWindow();
		Shell shell = mainWindow.getShell();
		
		// A new dialog is built on each run, parented to the main shell so it opens over the main
		// window.
		AboutDialog aboutDialog = new AboutDialogImpl(shell);
		
		aboutDialog.open();
	}
	
}
