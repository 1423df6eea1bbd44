/*
 * Preference page for the logo image file. createContents puts a text field and a "..." button
 * inside a titled group. The button runs an open-image action through OpenImageFileListener on
 * that same text field. The stored file name is loaded into the field, and performOk writes the
 * field's text back into the shared settings DTO and always closes.
 */
package cz.dradelin.ui.tournament.settings.impl;

import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.i18n.MyResources;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * Preferences page for image settings.
 * 
 */
public class ImagesPreferencesPage extends AbstractPreferencesPage {

	private Text logoFileName;
	private Button openFileButton;

	public ImagesPreferencesPage(TournamentSettingsDto tournamentSettings, boolean started) {
		super(tournamentSettings, started);
	}
	
	@Override
	public boolean performOk() {
		// Called when the user presses the OK button.
		updateTournamentSettings();
		return true; // true to close, false to not.
	}

	@Override
	protected Control createContents(Composite parent) {
		final Composite textFieldContainer = new Composite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout(1, false);
		textFieldContainer.setLayout(layout);
		
	    final String logoFileLabel = MyResources.getString("tournament.preferences.logoFileName");
		
		final Group group = new Group(textFieldContainer, SWT.NONE);
		final GridLayout gridLayout = new GridLayout(2, false);
		final GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayout(gridLayout);
		group.setLayoutData(gridData);
		// The spaces around the label keep the group title from touching the group's border line.
		group.setText(" " + logoFileLabel + " ");
		logoFileName = createText(group);
		openFileButton = new Button(group, SWT.PUSH);
		openFileButton.setText("...");
		openFileButton.setToolTipText(MyResources.getString("tournament.preferences.logoFileNameTooltip"));
		// The listener holds this same Text, so whatever the action puts into it is what performOk
		// later reads.
		SelectionAdapter openFileListener = new OpenImageFileListener(logoFileName);
		openFileButton.addSelectionListener(openFileListener);
		
		fillTournamentSettingsIntoInputFields();
		
		return textFieldContainer;
	}

	private void updateTournamentSettings() {
		// The field is null until createContents has run; in that case the DTO keeps its old logo
		// name.
		if (logoFileName == null) {
			return;
		}

		String logoFileNameString = logoFileName.getText();
		// Ensures the DTO receives an empty string rather than null.
		if (logoFileNameString == null) {
			logoFileNameString = "";
		}
		getTournamentSettingsDto().setLogoFileName(logoFileNameString);
	}

	private void fillTournamentSettingsIntoInputFields() {
		// With no stored name the field is left at its initial empty text.
		if (getTournamentSettingsDto().getLogoFileName() == null) {
			return;
		}
        logoFileName.setText(String.valueOf(getTournamentSettingsDto().getLogoFileName()));
	}

}
