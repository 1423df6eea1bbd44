/*
 * Asks for an XML file name and writes the current tournament there through the tournament
 * manager. A cancelled file dialog ends the action without saving. After a successful save the
 * separate save action is disabled; any exception from saving is only logged, and the save action
 * keeps its current state.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.log.ApplicationLogger;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.TournamentManager;
import cz.dradelin.ui.i18n.MyResources;

import org.eclipse.jface.resource.ImageDescriptor;

public class SaveAsTournamentAction extends AbstractTournamentAction {
	
	/**
	 * Default constructor. 
	 */
	public SaveAsTournamentAction() {
		super();
		
		String message = MyResources.getString("tournament.saveAs");
		
		setText(message + " ...");
		setToolTipText(message + " ...");

		ImageDescriptor imageDescriptor 
			= ImageDescriptor.createFromFile(null, "icons/saveas_edit.gif");
		setImageDescriptor(imageDescriptor);
	}
	
	@Override
	protected void doYourJob() {
		
		// save Tournament as
		String message = MyResources.getString("tournament.saveAs");
		
		String[] filterExt = { "*.xml" }; 
		String fileName = obtainFileNameForSave(message, filterExt);
		// A null name means the user cancelled the file dialog.
		if (fileName == null) {
			
			// cancelled
			return ;
		}
		
		Application application = ApplicationImpl.getInstance();
		TournamentManager tournamentManager = application.getTournamentManager();
		
		Tournament tournament = application.getTournament();
		
		try {
			tournamentManager.saveTournament(tournament, fileName);
			
			// disable 'save' action
			disableSaveAction();
			
		} catch (Exception exception) {
			
			ApplicationLogger.logException(exception.getMessage(), exception);
		}
	}

}
