/*
 * Builds the header texts for tournament views from the application's current tournament settings
 * and licence. It reads them from the application singleton on every call, so each result reflects
 * the settings at that moment. Each method stands alone, so a subclass can override any one of
 * them by itself.
 */
package cz.dradelin.ui.common.impl;

import cz.dradelin.Application;
import cz.dradelin.common.lic.LicenceDto;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.common.TournamentIdentificationGenerator;
import cz.dradelin.ui.i18n.MyResources;

/**
 * Generic and super class for generating various identification strings for
 * tournament. This class could be used without inheritance or with
 * inheritance and overriding behavior of certain methods.
 */
public class TournamentIdentificationGeneratorImpl implements TournamentIdentificationGenerator
{

    @Override
    public String generateLogoImageString()
    {
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
        TournamentSettingsDto tournamentSettings = tournament.getTournamentSettings();
        String logoFileName = tournamentSettings.getLogoFileName();
        // A null and an empty logo name both come back as an empty string, so callers never get
        // null.
        if (logoFileName == null || logoFileName.equals(""))
        {
            return "";
        }
        return logoFileName;
    }

    @Override
    public String generateTournamentIdentificationString()
    {
        Application application = ApplicationImpl.getInstance();
        Tournament tournament = application.getTournament();
        TournamentSettingsDto dto = tournament.getTournamentSettings();
        String tournamentName = dto.getTournamentName();
        String tournamentPlace = dto.getTournamentPlace();
        String tournamentDate = dto.getTournamentDate();
        // Parts are joined with one space each and a null part is skipped; for name "Open", place
        // "Hall" and a null date the result is "Open Hall", and with a null name the result starts
        // with a space.
        StringBuilder sb = new StringBuilder();
        if (tournamentName != null)
        {
            sb.append(tournamentName);
        }
        if (tournamentPlace != null)
        {
            sb.append(" " + tournamentPlace);
        }
        if (tournamentDate != null)
        {
            sb.append(" " + tournamentDate);
        }
        return sb.toString();
    }

    @Override
    public String generateLicenceString()
    {
        Application application = ApplicationImpl.getInstance();
        LicenceDto licenceDto = application.getLicence();

        StringBuilder sb = new StringBuilder();

        // Same text as the about dialog's licence line: the localized label, a colon and a space,
        // then the licence owner.
        String licence = MyResources.getString("application.licence") + ": " + licenceDto.getLicenceOwner();
        sb.append(licence);

        return sb.toString();
    }

}
