package cz.dradelin.ui.common;

/**
 * A generator of the texts of various application components which show some
 * information about tournament. Typically these components are tournament
 * panel, player set panel, report, etc.
 */
public interface TournamentIdentificationGenerator
{

    /**
     * Generate the string containing the file name of the logo image. The image
     * is usually situated in the upper part of the GUI component (tournament
     * panel, player set panel, etc.).
     * 
     * @return
     *         The file name of the logo image. If the logo file name is not
     *         set within settings of the tournament, an empty string will be
     *         returned.
     */
    public String generateLogoImageString();

    /**
     * Generate the string containing tournament identification. This string
     * typically contains tournament name, place and date. This information is
     * usually displayed on the upper part of the GUI component (tournament
     * panel, player set panel, etc.).
     * 
     * @return String containing tournament identification.
     */
    public String generateTournamentIdentificationString();

    /**
     * Generate the string containing the text for the licence.
     * 
     * @return
     *         The string containing the licence label and the licence owner.
     */
    public String generateLicenceString();

}
