/*
 * Lets the user edit the tournament settings in a dialog and applies them only when the dialog
 * closes with OK. The dialog receives the current settings and whether the tournament has started.
 * After the new settings are stored on the tournament, the set text fields of the first round tab
 * are reset from them.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.common.ui.action.impl.AbstractLoggedAction;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.MainWindow;
import cz.dradelin.ui.tournament.PlayersPairDetail;
import cz.dradelin.ui.tournament.PlayersPairSetPanel;
import cz.dradelin.ui.tournament.TournamentPanel;
import cz.dradelin.ui.tournament.TournamentRoundTab;
import cz.dradelin.ui.tournament.settings.TournamentSettingsDialog;
import cz.dradelin.ui.tournament.settings.impl.TournamentPreferencesImpl;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * Edit Tournament settings.
 */
public class EditTournamentSettingsAction extends AbstractLoggedAction {

    public EditTournamentSettingsAction() {
        String message = MyResources.getString("tournament.settings");
        setText(message);
        setToolTipText(message);
        ImageDescriptor imageDescriptor = ImageDescriptor.createFromFile(null, "icons/configure.gif");
        setImageDescriptor(imageDescriptor);
    }

    @Override
    protected void doYourJob() {
        Application application = ApplicationImpl.getInstance();
        MainWindow mainWindow = application.getMainWindow();
        Shell shell = mainWindow.getShell();

        Tournament tournament = application.getTournament();
        TournamentSettingsDto tournamentSettings = tournament.getTournamentSettings();
        boolean started = tournament.isStarted();
        // The started flag is handed to the dialog with the settings, so the dialog knows the
        // tournament has begun when it opens.
        TournamentSettingsDialog dialog = new TournamentPreferencesImpl(shell, tournamentSettings, started);
        dialog.open();
        // Cancel, or closing the dialog in any other way, leaves the tournament settings and the
        // set fields untouched.
        int returnCode = dialog.getReturnCode();
        if(returnCode != Window.OK) {
            return;
        }
        
        // The settings object returned by the dialog replaces the tournament's settings as a
        // whole.
        TournamentSettingsDto tournamentSettingsDto = dialog.getTournamentSettings();
        tournament.setTournamentSettings(tournamentSettingsDto);

        TournamentPanel tournamentPanel = mainWindow.getTournamentPanel();
        // Only tab 0 is refreshed; other round tabs keep their current field states.
        TournamentRoundTab tab = tournamentPanel.getTournamentRoundTab(0);
        PlayersPairDetail detailPanel = tab.getPlayersPairDetail();
        PlayersPairSetPanel setPanel = detailPanel.getPlayersPairSetPanel();
        // Disabling every field first and then enabling the required ones ensures that fields the
        // new settings no longer need end up disabled.
        setPanel.disableAllSetTextFields();
        setPanel.enableRequiredSetTextFields();
    }
    
}
