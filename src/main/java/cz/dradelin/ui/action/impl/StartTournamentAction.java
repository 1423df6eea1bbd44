/*
 * Starts the current tournament if it has not started yet; on an already started tournament the
 * action does nothing, so start is not called a second time.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;

public class StartTournamentAction extends AbstractLoggedAction {

	@Override
	protected void doYourJob() {
		
		Application application = ApplicationImpl.getInstance();
		Tournament tournament = application.getTournament();
		
		boolean started = tournament.isStarted();
		if (!started) {
			
			tournament.start();
			
		}
	}
}
