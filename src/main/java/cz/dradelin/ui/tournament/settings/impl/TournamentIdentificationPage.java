/*
 * Tournament name, place and date are edited here as three plain text fields backed by the shared
 * settings DTO. createContents builds a two-column label/text grid and copies any non-null DTO
 * values into it. performOk copies the three texts back into the DTO. The name field also serves
 * as a marker that the contents exist; while it is null, nothing is written.
 */
package cz.dradelin.ui.tournament.settings.impl;

import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.i18n.MyResources;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * Záložka v dialogu pro identifikaci turnaje.
 *
 *
 */
public class TournamentIdentificationPage extends AbstractPreferencesPage {

    /**jmeno turnaje*/
    private Text tournamentName;

    /**misto turnaje*/
    private Text tournamentPlace;

    /**datum kdy se turnaj koná*/
    private Text tournamentDate;

    /**
     * Konstruktor.
     * @param tournamentSettings vlastnosti turnaje
     * @param started true, pokud turnaj zacal, jinak false
     */
    public TournamentIdentificationPage(TournamentSettingsDto tournamentSettings,
            boolean started) {
        super(tournamentSettings, started);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean performOk() {
        // Always returns true; the date is stored as whatever text was typed, with no format
        // check.
        updateTournamentSettings();
        return true;
    }

    /**
     * {@inheritDoc}
     */
    protected Control createContents(Composite parent) {
        // Two columns make each createLabel/createText pair one row.
        Composite textFieldContainter = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout(2, false);
        GridData gridData = new GridData(GridData.FILL_BOTH);
        textFieldContainter.setLayout(gridLayout);
        textFieldContainter.setLayoutData(gridData);

        String tournamentNameLabel = MyResources
                .getString("tournament.preferences.tournamentName");
        String tournamentPlaceLabel = MyResources
                .getString("tournament.preferences.tournamentPlace");
        String tournamentDateLabel = MyResources
                .getString("tournament.preferences.tournamentDate");

        createLabel(tournamentNameLabel + ":", textFieldContainter);
        this.tournamentName = createText(textFieldContainter);

        createLabel(tournamentPlaceLabel + ":", textFieldContainter);
        this.tournamentPlace = createText(textFieldContainter);

        createLabel(tournamentDateLabel + ":", textFieldContainter);
        this.tournamentDate = createText(textFieldContainter);

        // Filling must come after all three fields are created, because the fill method uses them
        // without null checks.
        this.fillTournamentSettingsIntoInputFields();

        return textFieldContainter;
    }

    /**
     * updatne vlastnosti turnaje.
     */
    private void updateTournamentSettings() {
        // pokud tournament name je null, pak se nevykreslil obsah panelu a
        // nelze updatenout vlastnosti turnaje
        if (this.tournamentName == null) {
            return;
        }

        // Only the name field is null-checked above; the place and date fields are created in the
        // same call, so they exist whenever the name does.
        String tournamentNameString = this.tournamentName.getText();
        String tournamentPlaceString = this.tournamentPlace.getText();
        String tournamentDateString = this.tournamentDate.getText();

        // A null text becomes "", so this page never passes null to the DTO; an empty field also
        // yields "".
        tournamentNameString = (tournamentNameString == null) ? "" : tournamentNameString;
        tournamentPlaceString = (tournamentPlaceString == null) ? "" : tournamentPlaceString;
        tournamentDateString = (tournamentDateString == null) ? "" : tournamentDateString;

        getTournamentSettingsDto().setTournamentName(tournamentNameString);
        getTournamentSettingsDto().setTournamentPlace(tournamentPlaceString);
        getTournamentSettingsDto().setTournamentDate(tournamentDateString);
    }

    /**
     * Naplni data do formulare.
     */
    private void fillTournamentSettingsIntoInputFields() {
        TournamentSettingsDto dto = getTournamentSettingsDto();

        // A null DTO value leaves the field empty, because SWT's Text.setText throws
        // IllegalArgumentException for null.
        if (dto.getTournamentName() != null) {
            this.tournamentName.setText(dto.getTournamentName());
        }

        if (dto.getTournamentPlace() != null) {
            this.tournamentPlace.setText(dto.getTournamentPlace());
        }

        if (dto.getTournamentDate() != null) {
            this.tournamentDate.setText(dto.getTournamentDate());
        }
    }

}
