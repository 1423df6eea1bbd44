/*
 * Timer task that saves the application's active tournament: on each run it asks the tournament
 * for an autosave file name and hands both to the tournament manager to write.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.log.ApplicationLogger;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.TournamentManager;

import java.util.TimerTask;

/**
 * Do the automatic save of 
 * active tournament.            
 *
 */
public class AutoSaveTournamentRunner extends TimerTask {

	public void run() {
		Application app = ApplicationImpl.getInstance();
		Tournament tournament = app.getTournament();
		String fileNameForAutoSave = tournament.getFileNameForAutoSave(false);
		System.out.println("Autosave tournament to file " + fileNameForAutoSave);
		// The name is printed before this check, so a missing name still prints a console line and
		// then skips saving.
		if (fileNameForAutoSave == null) {
			return;
		}
		TournamentManager manager = app.getTournamentManager();
		// Failures are logged, not rethrown; an exception escaping run() would cancel the
		// java.util.Timer and stop later autosaves.
		try {
			manager.autoSaveTournament(tournament, fileNameForAutoSave);
		} catch (Exception e) {
			ApplicationLogger.logException(e.getMessage(), e);
		}
	}
	

}
