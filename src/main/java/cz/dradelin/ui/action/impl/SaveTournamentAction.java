/*
 * Saves the current tournament to the file name it already holds; when it holds none, the
 * registered save-as action runs instead and asks the user for a file. The action starts disabled
 * and disables itself after each successful save, so other code must enable it before it can be
 * triggered. A failed save is only logged and leaves the action enabled for another attempt.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.log.ApplicationLogger;
import cz.dradelin.common.ui.action.ActionRegistry;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.TournamentManager;
import cz.dradelin.ui.action.ActionManager;
import cz.dradelin.ui.i18n.MyResources;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

public class SaveTournamentAction extends AbstractLoggedAction {
	
	/**
	 * Default constructor. 
	 */
	public SaveTournamentAction() {
		super();
		
		String message = MyResources.getString("tournament.save");
		
		setText(message);
		setToolTipText(message);

		ImageDescriptor imageDescriptor 
			= ImageDescriptor.createFromFile(null, "icons/save_edit.gif");
		setImageDescriptor(imageDescriptor);
		
		// initially disabled
		setEnabled(false);
	}
	
	@Override
	protected void doYourJob() {
		
		Application application = ApplicationImpl.getInstance();
		Tournament tournament = application.getTournament();
		
		String fileName = tournament.getFileName();
		// A tournament that was never saved has no file name, so choosing the target file is
		// handed over to save-as.
		if (fileName == null) {
			
			// call 'SaveAs' action
			ActionRegistry actionRegistry = ActionRegistryImpl.getInstance();
			Action saveAsAction = actionRegistry.getAction(ActionManager.SAVE_AS_TOURNAMENT_ACTION);
			saveAsAction.run();

			return ;
		}
		
		TournamentManager tournamentManager = application.getTournamentManager();
		
		try {
			// The file name held by the tournament is reused as is, with no dialog.
			tournamentManager.saveTournament(tournament, fileName);
			
			// disable save action
			setEnabled(false);
			
		} catch (Exception exception) {
			
			ApplicationLogger.logException(exception.getMessage(), exception);
		}
	}

}
