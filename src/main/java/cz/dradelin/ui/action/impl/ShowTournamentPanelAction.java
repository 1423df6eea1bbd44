/*
 * Switches the main window to the tournament panel through its panel stack. The constructor gives
 * the action a localized label, uses the same text as tooltip, and sets its icon.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.mainwindow.MainWindowPanelStack;

import org.eclipse.jface.resource.ImageDescriptor;

public class ShowTournamentPanelAction extends AbstractLoggedAction {

	/**
	 * Default constructor. 
	 */
	public ShowTournamentPanelAction() {
		super();
		
		String message = MyResources.getString("tournament.tournament");
		
		setText(message);
		setToolTipText(message);

		ImageDescriptor imageDescriptor 
			= ImageDescriptor.createFromFile(null, "icons/badminton-pictogram.png");
		setImageDescriptor(imageDescriptor);
	}
	
	@Override
	protected void doYourJob() {
		
		Application application = ApplicationImpl.getInstance();
		
		MainWindow mainWindow = application.getMainWindow();
		MainWindowPanelStack mainWindowPanelStack = mainWindow.getMainWindowPanelStack();
		
		// The stack does the switching itself; this action only asks for it and does not touch the
		// panel's contents.
		mainWindowPanelStack.showTournamentPanel();
	}

}
