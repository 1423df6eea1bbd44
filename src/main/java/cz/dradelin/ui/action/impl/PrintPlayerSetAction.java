/*
 * Prints the current tournament's whole player set. The set is turned into HTML by the player set
 * view converter and shown in a print window under a localized title.
 */
package cz.dradelin.ui.action.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.playerset.print.PlayerSetViewConverter;
import cz.dradelin.ui.playerset.print.impl.PlayerSetViewConverterImpl;

/**
 * Print whole player set.
 */
public class PrintPlayerSetAction extends AbstractPrintAction {


    @Override
    protected void doYourJob() {
        Application application = ApplicationImpl.getInstance();

        PlayerSetViewConverter viewConverter = new PlayerSetViewConverterImpl();

        Tournament tournament = application.getTournament();
        // The converter receives the whole tournament, so everything it prints comes from the
        // tournament at the moment the action runs.
        String htmlContent = viewConverter.generateHtmlContent(tournament);

        String message = MyResources.getString("tournament.playerset");
        openPrintWindow(message, htmlContent);
    }

}
