/*
 * Builds XHTML print pages as text in a StringBuilder. generatePageBegin writes the doctype, the
 * opening html and body tags and an absolutely positioned header that holds an optional logo, the
 * licence text, the caller's title and the tournament identification. Callers then append rows
 * with generateOneRow and close the page with genereatePageEnd on the same builder. Each of the
 * three private header helpers creates its own TournamentIdentificationGeneratorImpl and asks it
 * for one string.
 */
package cz.dradelin.common.ui.print;

import cz.dradelin.ui.common.TournamentIdentificationGenerator;
import cz.dradelin.ui.common.impl.TournamentIdentificationGeneratorImpl;

public class AbstractPrintConverter {

    /**
     * Platform line separator, so line breaks in the output differ between systems; it is only
     * placed between blocks, never inside a tag.
     */
    public static final String NEW_LINE = System.getProperty("line.separator");

    private static final String XHTML_DECLARATION = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">";
    private static final String HTML_BEGIN = "<html xmlns=\"http://www.w3.org/1999/xhtml\" >";
    private static final String PAGE_TITLE_BEGIN = "<div style=\"font-size: xx-large; text-align: center; width: 29.7cm; position: absolute; top: 1cm;\">";
    private static final String PAGE_TITLE_END = "</div>";

    /**
     * Returns the open builder rather than a string so the caller can keep appending; the page
     * stays unclosed until genereatePageEnd is called on it, and the head element is left empty.
     */
    protected StringBuilder generatePageBegin(final String pageTitle) {
        final StringBuilder sb = new StringBuilder(XHTML_DECLARATION);
        sb.append(NEW_LINE);
        sb.append(HTML_BEGIN);
        sb.append("<head>");
        sb.append("</head><body>");
        sb.append(NEW_LINE);

        final String tournamentIdentification = generateTournamentIdentification();
        final String licenceString = generateLicenceString();

        // The logo div and the title div are both absolutely positioned at top 1cm, so they share
        // the same band: the logo is right-aligned within 27.7cm and the title is centred within
        // 29.7cm.
        final String logoImageString = generateLogoImage();
        sb.append(logoImageString);

        sb.append(PAGE_TITLE_BEGIN);
        // Order inside the title div: the licence block (absolute, left 2cm), then the raw title,
        // then the identification in its own div below.
        sb.append(licenceString);
        sb.append(pageTitle);
        sb.append(tournamentIdentification);
        sb.append(PAGE_TITLE_END);
        sb.append(NEW_LINE);
        return sb;
    }

    protected void genereatePageEnd(final StringBuilder sb) {
        sb.append("</body></html>");
    }

    /**
     * textAlignment becomes the whole style attribute value, so callers pass full CSS such as
     * "text-align: left;"; text is appended unescaped and may carry markup.
     */
    protected void generateOneRow(final StringBuilder sb, final String text, final String textAlignment) {
        final String rowStyleBegin = "<div style=\"" + textAlignment + "\">";
        sb.append(rowStyleBegin);
        sb.append(text);
        sb.append("</div>");
        sb.append(NEW_LINE);
    }

    private String generateLogoImage() {
        final TournamentIdentificationGenerator generator = new TournamentIdentificationGeneratorImpl();
        final String logoFileName = generator.generateLogoImageString();
        // A null or empty file name returns an empty string, so no logo div or image tag is
        // written at all.
        if (logoFileName != null && !logoFileName.equals("")) {
            final StringBuilder sb = new StringBuilder();
            sb.append("<div style=\"font-size: medium; text-align: right; width: 27.7cm; position: absolute; top: 1cm;\">");
            sb.append("<img src=\"file://" + logoFileName + "\"></img>");
            sb.append("</div>");
            return sb.toString();
        }
        return "";
    }

    private String generateTournamentIdentification() {
        final TournamentIdentificationGenerator generator = new TournamentIdentificationGeneratorImpl();
        final String tournamentIdentification = generator.generateTournamentIdentificationString();
        final StringBuilder sb = new StringBuilder();
        sb.append("<div style=\"font-size: x-large; text-align: center;\">");
        sb.append(tournamentIdentification);
        sb.append("</div>");
        return sb.toString();
    }

    private String generateLicenceString() {
        final TournamentIdentificationGenerator generator = new TournamentIdentificationGeneratorImpl();
        final StringBuilder sb = new StringBuilder();
        final String licence = generator.generateLicenceString();
        sb.append("<div style=\"font-size: small; text-align: left; position: absolute; left: 2cm;\">");
        sb.append(licence);
        sb.append("</div>");
        return sb.toString();
    }

}
