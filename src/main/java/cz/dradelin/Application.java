/*
 * Declares the application-wide contract: access to the main window, current tournament, its
 * manager and the licence, plus startup and shutdown.
 */
package cz.dradelin;

import cz.dradelin.common.lic.LicenceDto;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.TournamentManager;
import cz.dradelin.ui.mainwindow.MainWindow;

public interface Application {

	MainWindow getMainWindow();
	
	Tournament getTournament();
	
	void setTournament(Tournament tournament);
	
	LicenceDto getLicence();
	
	TournamentManager getTournamentManager();
	
	void startup();
	
	void shutdown();
}
