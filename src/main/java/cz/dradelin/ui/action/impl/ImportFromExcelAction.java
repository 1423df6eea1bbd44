/*
 * Menu action that lets the user pick a spreadsheet and imports its players into the current
 * tournament. The constructor sets the localized label, tooltip and icon. doYourJob asks for a
 * file, hands it to an Excel player importer and reports success or failure in a message dialog.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.PlayerImporter;
import cz.dradelin.tournament.manager.impl.ExcelPlayerImporter;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MessagesManager;
import cz.dradelin.ui.mainwindow.impl.MessagesManagerImpl;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Action to import players from Excel file.
 */
public class ImportFromExcelAction extends AbstractTournamentAction {

    public ImportFromExcelAction() {
        // Set action text, tooltip and icon
        setText(MyResources.getString("player.import"));
        setToolTipText(MyResources.getString("player.importDescription"));

        // With a null class, JFace treats the icon name as a plain file path, so the icon is
        // looked up relative to the working directory.
        ImageDescriptor imageDescriptor = ImageDescriptor.createFromFile(null, "icons/import_wiz.gif");
        setImageDescriptor(imageDescriptor);
    }


    @Override
    protected void doYourJob() {

        // Obtain file name
        String message = MyResources.getString("player.import.chooseFile");
        // The "*.*" filter lets the user pick files that do not end in .xls as well.
        String[] filterExt = {"*.xls", "*.*"};
        String fileName = obtainFileNameForOpen(message, filterExt);
        // A null file name ends the action before the tournament or any importer is touched.
        if (fileName == null) {
            return;
        }

        // Import players from Excel by Player importer
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
        // The importer is bound to the chosen file, and importPlayers adds into the tournament
        // currently held by the application.
        PlayerImporter playerImporter = new ExcelPlayerImporter(fileName);

        MessagesManager messagesManager = new MessagesManagerImpl();
        try {
            playerImporter.importPlayers(tournament);
            messagesManager.displayInfoMessage(MyResources.getString("player.import.success"));
        } catch (Exception exception) {
            // Display error message
            messagesManager.displayErrorMessage(MyResources.getString("player.import.error"));
        }
    }

}
