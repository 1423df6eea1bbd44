/*
 * Shows a JFace dialog with a read-only combo of language names and preselects the entry for the
 * current locale's language. When OK is pressed, it stores the matching language shortcut. Callers
 * read that shortcut through getSelectedLanguage once open has returned.
 */
package cz.dradelin.ui.mainwindow.impl;

import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.mainwindow.ChooseLanguageDialog;
import cz.dradelin.ui.util.GuiUtils;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class ChooseLanguageDialogImpl extends Dialog implements ChooseLanguageDialog {
	private Combo languageSelection;

	/**
	 * Stays null until OK is pressed, so after Cancel callers get null.
	 */
	private String selectedLanguage;

	public ChooseLanguageDialogImpl(Shell parentShell) {
		super(parentShell);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The base dialog area keeps the standard margins, and its layout is then replaced with a
		// two-column grid.
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(2, false));

		Composite labelContainer = new Composite(container, SWT.NONE);
		labelContainer.setLayout(new GridLayout(2, false));

		Label label = new Label(labelContainer, SWT.NONE);
		String chooseLanguageString = MyResources.getString("mainwindow.chooseLanguage");
		label.setText(chooseLanguageString + ":          ");
		languageSelection = new Combo(labelContainer, SWT.READ_ONLY);
		languageSelection.setItems(MyResources.LANGUAGE_ITEMS);
		// Three blank labels fill the rest of the two-column grid, which adds two empty rows under
		// the label and combo as spacing.
		label = new Label(labelContainer, SWT.NONE);
		label.setText(" ");
		label = new Label(labelContainer, SWT.NONE);
		label.setText(" ");
		label = new Label(labelContainer, SWT.NONE);
		label.setText(" ");
		// Preselection must come after setItems, since select needs the items to exist.
		selectLanguage();
		return container;
	}

	@Override
	public String getSelectedLanguage() {
		return selectedLanguage;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK button
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
		// create Cancel button
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
	}

	@Override
	protected void okPressed() {
		// The combo index is used directly on LANGUAGE_SHORTCUTS, so that array must keep the same
		// order as LANGUAGE_ITEMS; for example, index 1 picks the shortcut at position 1.
		int selectedIndex = languageSelection.getSelectionIndex();
		selectedLanguage = MyResources.LANGUAGE_SHORTCUTS[selectedIndex];
		// The shortcut is read before super.okPressed closes the dialog and disposes the combo.
		super.okPressed();
	}

	private void selectLanguage() {
		String language = MyResources.getLocaleLanguage();
		// The locale's language is looked up among the shortcuts, and its position selects the
		// matching display name.
		int selectedIndex = GuiUtils.getIndexOf(language, MyResources.LANGUAGE_SHORTCUTS);
		languageSelection.select(selectedIndex);
	}
}
