/*
 * Base for JFace preference pages that all edit one shared TournamentSettingsDto. Subclasses read
 * and write that DTO through getTournamentSettingsDto and check isStarted to lock their fields.
 * They build their controls with createText and createLabel inside a grid layout.
 */
package cz.dradelin.ui.tournament.settings.impl;

import cz.dradelin.tournament.domain.TournamentSettingsDto;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Abstract preferences page.
 * 
 */
public abstract class AbstractPreferencesPage extends PreferencePage {

	private static final int MINIMAL_TEXT_WIDTH = 70;
	private final TournamentSettingsDto tournamentSettingsDto;
	private final boolean started;

	public AbstractPreferencesPage(TournamentSettingsDto tournamentSettings, boolean started) {
        this.tournamentSettingsDto = tournamentSettings;
        this.started = started;
        // Called in the constructor because JFace reads this flag when the page's control is
        // created; the pages then change the DTO only through performOk.
        noDefaultAndApplyButton();
	}

	protected TournamentSettingsDto getTournamentSettingsDto() {
		return tournamentSettingsDto;
	}

	protected boolean isStarted() {
		return started;
	}

	protected Text createText(Composite parent) {
		final Text text = new Text(parent, SWT.BORDER);
		// Text fields fill and grab the spare width of a grid cell, so the parent must use a
		// GridLayout.
		final GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		// Keeps the field at least 70 pixels wide when the dialog is narrow.
		gd.minimumWidth = MINIMAL_TEXT_WIDTH;
		text.setLayoutData(gd);
		return text;
	}

	protected Label createLabel(String text, Composite parent) {
		final Label label = new Label(parent, SWT.NONE);
		label.setText(text);
		return label;
	}

}
