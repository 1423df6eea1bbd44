/*
 * Menu action that lets the user pick an application language and stores the choice in the user
 * settings. The constructor labels the action from resources. doYourJob opens the language dialog
 * on the main window's shell. Only on OK does it read the selection, put it into the loaded
 * settings properties and save them, then show an info message or, on failure, an error message.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.dao.UserSettingsDao;
import cz.dradelin.common.dao.impl.UserSettingsDaoImpl;
import cz.dradelin.common.log.ApplicationLogger;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.ChooseLanguageDialog;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.mainwindow.MessagesManager;
import cz.dradelin.ui.mainwindow.impl.ChooseLanguageDialogImpl;
import cz.dradelin.ui.mainwindow.impl.MessagesManagerImpl;

import java.util.Properties;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * This action opens the language selection dialog.            
 *
 */
public class ChooseLanguageAction extends AbstractLoggedAction {
	
	/**
	 * The same resource string serves as both the menu text and the tooltip.
	 */
	public ChooseLanguageAction() {
		String msg = MyResources.getString("mainwindow.languageSelection");
		setText(msg);
		setToolTipText(msg);		
	}
	

	protected void doYourJob() {
		Application app = ApplicationImpl.getInstance();
		MainWindow mainWindow = app.getMainWindow();
		Shell shell = mainWindow.getShell();
		ChooseLanguageDialog dialog = new ChooseLanguageDialogImpl(shell);
		dialog.open();
		int rc = dialog.getReturnCode();
		// Any return code other than OK, such as cancel, leaves the stored settings untouched.
		if (rc != Window.OK) {
			return;
		}
		String applicationLanguage = dialog.getSelectedLanguage();
		UserSettingsDao settingsDao = new UserSettingsDaoImpl();
		MessagesManager mgr = new MessagesManagerImpl();
		String okMsg = MyResources.getString("application.restart");
		String errMsg = MyResources.getString("application.settings.error");
		// Loading, updating and saving share one try block, so a failure at any step skips the
		// info message and shows the error message instead.
		try {
			// The existing properties are loaded and only the language key is replaced, so other
			// stored settings are written back unchanged.
			Properties userSettings = settingsDao.getUserSettings();
			userSettings.setProperty(UserSettingsDao.APPLICATION_LANGUAGE, applicationLanguage);
			settingsDao.saveUserSettings(userSettings);
			mgr.displayInfoMessage(okMsg);
		} catch (Exception e) {
			ApplicationLogger.logException("Error when storing user settings",e);
			mgr.displayErrorMessage(errMsg);
		}
	}
	

}
