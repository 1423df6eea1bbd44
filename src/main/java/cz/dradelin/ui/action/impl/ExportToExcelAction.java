/*
 * Writes the current tournament's players to a spreadsheet file that the user picks in a save
 * dialog. A cancelled dialog, which gives a null file name, ends the action with nothing written.
 * Otherwise ExcelPlayerImporter exports the players and the user sees a success message. On any
 * exception the error is logged and an error message is shown.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.log.ApplicationLogger;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.PlayerImporter;
import cz.dradelin.tournament.manager.impl.ExcelPlayerImporter;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MessagesManager;
import cz.dradelin.ui.mainwindow.impl.MessagesManagerImpl;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Export players data to excel file.
 */
public class ExportToExcelAction extends AbstractTournamentAction {

    public ExportToExcelAction() {
        setText(MyResources.getString("player.export"));
        setToolTipText(MyResources.getString("player.exportDescription"));
        ImageDescriptor imageDescriptor = ImageDescriptor.createFromFile(null, "icons/export_wiz.gif");
        setImageDescriptor(imageDescriptor);
    }

	@Override
	protected void doYourJob() {
        String message = MyResources.getString("player.export.chooseFile");
        // The filter list offers .xls first and an all-files fallback. The chosen name is passed
        // on as returned, with no extension added here.
        String[] filterExt = {"*.xls", "*.*"};
        String fileName = obtainFileNameForSave(message, filterExt);
        if(fileName == null) return;
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
        PlayerImporter playerImporter = new ExcelPlayerImporter(fileName);
        MessagesManager messagesManager = new MessagesManagerImpl();
        // Catching Exception means any failure during the export becomes a logged error and a
        // dialog, not an exception thrown out of the action.
        try {
			playerImporter.exportPlayers(tournament);
			messagesManager.displayInfoMessage(MyResources.getString("player.export.success"));
		} catch (Exception exception) {
			ApplicationLogger.logException(exception.getMessage(), exception);
			messagesManager.displayErrorMessage(MyResources.getString("player.export.error"));
		}
	}

}
