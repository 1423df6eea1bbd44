/*
 * Replaces the current tournament with a fresh one after the user confirms. The constructor sets
 * the localized label, tooltip and icon. doYourJob asks a yes/no/cancel question, has the
 * tournament manager create a new tournament and passes it to processNewTournament, which installs
 * it in the application.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.manager.TournamentManager;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MessagesManager;
import cz.dradelin.ui.mainwindow.impl.MessagesManagerImpl;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;

/**
 * Action to create new tournament.
 */
public class NewTournamentAction extends AbstractTournamentAction {

    public NewTournamentAction() {
        // Set action text, tooltip and icon
        String message = MyResources.getString("tournament.newTournament");
        // The same localized string serves as both the label and the tooltip.
        setText(message);
        setToolTipText(message);

        ImageDescriptor imageDescriptor = ImageDescriptor.createFromFile(null, "icons/new.png");
        setImageDescriptor(imageDescriptor);
    }


    @Override
    protected void doYourJob() {

        // Ask the user to confirm, continue only on "Yes"
        MessagesManager messagesManager = new MessagesManagerImpl();
        String message = MyResources.getString("tournament.newTournamentQuestion");
        int rc = messagesManager.openYesNoCancelQuestionMessage(message);
        // Only an explicit Yes proceeds; No and Cancel both leave the current tournament
        // unchanged.
        if (rc != SWT.YES) {
            return;
        }

        // Create new tournament and set it into the application
        Application application = ApplicationImpl.getInstance();
        TournamentManager tournamentManager = application.getTournamentManager();
        // The tournament manager creates the new tournament, and processNewTournament then
        // installs it.
        Tournament tournament = tournamentManager.createNewTournament();
        processNewTournament(tournament);
    }

}
