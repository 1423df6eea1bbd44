/*
 * Preference page for the number of courts and whether court numbers are displayed. createContents
 * builds a grid with a label and text field and a label and checkbox, and attaches integer
 * validation. It then loads both values from the shared settings DTO and locks the controls if the
 * tournament has started. performOk copies the entered values back into the DTO and always lets
 * the dialog close.
 */
package cz.dradelin.ui.tournament.settings.impl;

import cz.dradelin.common.ui.listener.IntegerValidationListener;
import cz.dradelin.common.util.StringUtility;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.i18n.MyResources;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Preferences page for court settings.
 * 
 */
public class CourtPreferencesPage extends AbstractPreferencesPage {

	/**
	 * Stays null until createContents has run.
	 */
	private Text numCourtes;
	private Button displayCourtNumber;

	public CourtPreferencesPage(TournamentSettingsDto tournamentSettings, boolean started) {
		super(tournamentSettings, started);
	}
	
	@Override
	public boolean performOk() {
		// Called when the user presses the OK button.
		updateTournamentSettings();
		// The page never vetoes closing, so a court count that has been accepted into the field is
		// always stored.
		return true; // true to close, false to not.
	}

	@Override
	protected Control createContents(Composite parent) {
		final Composite textFieldContainter = new Composite(parent, SWT.NONE);
		final GridLayout gridLayout = new GridLayout(2, false);
		final GridData gridData = new GridData(GridData.FILL_BOTH);
		textFieldContainter.setLayout(gridLayout);
		textFieldContainter.setLayoutData (gridData);
				
	    final String numCourtesLabel = MyResources.getString("tournament.preferences.courtesCount");
		final String displayCourtNumberLabel = MyResources.getString("tournament.preferences.displayCourtNumber");
	    
		// Label and control are created in pairs so they fill the two grid columns row by row.
		createLabel(numCourtesLabel + ":", textFieldContainter);
		numCourtes = createText(textFieldContainter);

		createLabel(displayCourtNumberLabel + ":", textFieldContainter);
		displayCourtNumber = new Button(textFieldContainter, SWT.CHECK);
		
		// Listeners are attached before the stored values are loaded, and locking comes last, so
		// the loaded values are still shown in disabled fields.
		createInputFieldsValidators();
		fillTournamentSettingsIntoInputFields();
		disableInputFieldsIfStarted();
		
		return textFieldContainter;
	}

	private void updateTournamentSettings() {
		// A page whose controls were never built leaves the DTO unchanged instead of failing on
		// null widgets.
		if (numCourtes == null) {
			return;
		}

		final String numCourtesString = numCourtes.getText();
		final int numCourtesValue = StringUtility.convertToInteger(numCourtesString);

		final boolean displayCourtNumberValue = displayCourtNumber.getSelection();
		
		// Both values are written into the shared DTO object that the other settings pages also
		// hold.
		getTournamentSettingsDto().setNumCourtes(numCourtesValue);
		getTournamentSettingsDto().setDisplayCourtNumber(displayCourtNumberValue);
	}

	private void fillTournamentSettingsIntoInputFields() {
        numCourtes.setText(String.valueOf(getTournamentSettingsDto().getNumCourtes()));
        displayCourtNumber.setSelection(getTournamentSettingsDto().isDisplayCourtNumber());
	}

	private void disableInputFieldsIfStarted() {
		if (isStarted()) {
			numCourtes.setEnabled(false);
			displayCourtNumber.setEnabled(false);
		}
	}


	/**
	 * Listens for SWT.Verify, so the listener sees each change to the court count before the text
	 * is changed.
	 */
	private void createInputFieldsValidators() {
        final Listener numCourtesListener = new IntegerValidationListener();
        numCourtes.addListener(SWT.Verify, numCourtesListener);
	}


}
