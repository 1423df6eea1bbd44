/*
 * Singleton holding application-wide state: one tournament manager, the main window, the current
 * tournament and the licence read at startup. startup must run first: it loads the licence,
 * registers the game types, creates a new tournament and only then builds and shows the main
 * window, passing it this object. Before startup, getMainWindow, getTournament and getLicence
 * return null, and setTournament needs the main window, so it only works after startup.
 */
package cz.dradelin.impl;

import cz.dradelin.Application;
import cz.dradelin.common.lic.LicenceDto;
import cz.dradelin.common.lic.LicenceManager;
import cz.dradelin.common.lic.impl.LicenceManagerImpl;
import cz.dradelin.common.log.ApplicationLogger;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.gametype.GameTypeInfo;
import cz.dradelin.tournament.gametype.GameTypeRegistry;
import cz.dradelin.tournament.gametype.impl.BadmintonGameTypeInfo;
import cz.dradelin.tournament.gametype.impl.GameTypeRegistryImpl;
import cz.dradelin.tournament.gametype.impl.PlayedSetsGameTypeInfo;
import cz.dradelin.tournament.gametype.impl.WinSetsGameTypeInfo;
import cz.dradelin.tournament.manager.TournamentManager;
import cz.dradelin.tournament.manager.impl.TournamentManagerImpl;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.mainwindow.TournamentListenerManager;
import cz.dradelin.ui.mainwindow.impl.MainWindowImpl;

public class ApplicationImpl implements Application {

  /**
   * Created when the class loads; the private constructor keeps it the only instance.
   */
  private static final Application application = new ApplicationImpl();

  private final TournamentManager tournamentManager = new TournamentManagerImpl();

  private MainWindow mainWindow;

  private Tournament tournament;

  private LicenceDto licence;

  private ApplicationImpl() {
  }

  public static final Application getInstance() {
    return application;
  }

  @Override
  public MainWindow getMainWindow() {
    return mainWindow;
  }

  @Override
  public void startup() {
    ApplicationLogger.logInfoMessage("Application startup");
    // The licence and game types are set before the window is constructed with this object.
    readLicence();
    registerGameTypes();
    // The first tournament is assigned directly, not through setTournament, because no main window
    // exists yet to register listeners on.
    tournament = tournamentManager.createNewTournament();

    mainWindow = new MainWindowImpl(this);
    mainWindow.show();

  }

  @Override
  public void shutdown() {
    ApplicationLogger.logInfoMessage("Application shutdown");
  }

  public TournamentManager getTournamentManager() {
    return tournamentManager;
  }

  @Override
  public Tournament getTournament() {
    return tournament;
  }

    @Override
    public void setTournament(final Tournament tournament) {
        this.tournament = tournament;
        // Listeners for the new tournament are registered before the change event fires, so they
        // receive this TOURNAMENT_DATA notification.
        final TournamentListenerManager tournamentListenerManager = this.mainWindow.getTournamentListenerManager();
        tournamentListenerManager.registerListeners(this.tournament);
        this.tournament.fireTournamentPropertyChange(Tournament.TOURNAMENT_DATA);
    }

    @Override
    public LicenceDto getLicence() {
        return this.licence;
    }

    private void registerGameTypes() {
        final GameTypeRegistry gameTypeRegistry = GameTypeRegistryImpl.getInstance();
        final GameTypeInfo playedSetsGameType = new PlayedSetsGameTypeInfo();
        final GameTypeInfo winSetsGameTypeInfo = new WinSetsGameTypeInfo();
        final GameTypeInfo badmintonGameTypeInfo = new BadmintonGameTypeInfo();
        // Each type goes under a fixed integer key, 0, 1 and 2 in this order.
        gameTypeRegistry.addGameTypeInfo(0, playedSetsGameType);
        gameTypeRegistry.addGameTypeInfo(1, winSetsGameTypeInfo);
        gameTypeRegistry.addGameTypeInfo(2, badmintonGameTypeInfo);
    }

    private void readLicence() {
        // The licence is read once at startup and kept in the field that getLicence returns.
        final LicenceManager licenceManager = new LicenceManagerImpl();
        this.licence = licenceManager.getLicence();
    }

}
