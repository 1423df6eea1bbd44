/*
 * Loads a tournament from an XML file and makes it the application's current tournament. The
 * constructor sets the localized label, tooltip and icon. doYourJob asks for a file, reads it
 * through the tournament manager and installs the result with processNewTournament. Save is then
 * disabled; any exception shows a localized error and is logged.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.log.ApplicationLogger;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.TournamentManager;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MessagesManager;
import cz.dradelin.ui.mainwindow.impl.MessagesManagerImpl;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Action to open existing tournament.
 */
public class OpenTournamentAction extends AbstractTournamentAction {


    public OpenTournamentAction() {
        // Set action text, tooltip and icon
        String message = MyResources.getString("tournament.open");
        setText(message);
        setToolTipText(message);

        ImageDescriptor imageDescriptor = ImageDescriptor.createFromFile(null, "icons/open.png");
        setImageDescriptor(imageDescriptor);
    }


    @Override
    protected void doYourJob() {

        // Obtain file name
        String message = MyResources.getString("tournament.open");
        // Only .xml files are offered, matching what readTournament reads.
        String[] filterExt = {"*.xml"};
        String fileName = obtainFileNameForOpen(message, filterExt);
        if (fileName == null) {
            return;
        }

        // Open tournament. Create it as new tournament and assign to the actual tournament
        Application application = ApplicationImpl.getInstance();
        TournamentManager tournamentManager = application.getTournamentManager();

        MessagesManager messagesManager = new MessagesManagerImpl();
        try {
            // Reading and installing run inside one try block, so a read failure leaves the
            // current tournament in place.
            Tournament tournament = tournamentManager.readTournament(fileName);
            processNewTournament(tournament);

            // Disable save action
            disableSaveAction();

        } catch (Exception exception) {
            // Display error message
            String errorMessage = MyResources.getString("tournament.open.error");
            messagesManager.displayErrorMessage(errorMessage);

            // Log exception
            ApplicationLogger.logException(exception.getMessage(), exception);
        }

    }

}
