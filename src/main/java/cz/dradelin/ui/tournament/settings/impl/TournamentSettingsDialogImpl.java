/*
 * Edits tournament settings in a modal JFace dialog. createDialogArea builds a two-column grid of
 * labelled inputs, attaches integer Verify listeners, copies the values of the supplied
 * TournamentSettingsDto into the widgets and, if the tournament has started, disables them.
 * Pressing OK builds a new DTO from the widget contents before the dialog closes, and
 * getTournamentSettings then returns that new object; otherwise it returns the one passed in. When
 * started is true the OK button is disabled as well, so the dialog can only be cancelled and the
 * settings stay unchanged.
 */
package cz.dradelin.ui.tournament.settings.impl;

import cz.dradelin.common.ui.listener.IntegerValidationListener;
import cz.dradelin.common.util.StringUtility;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.tournament.settings.TournamentSettingsDialog;
import cz.dradelin.ui.util.GuiUtils;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TournamentSettingsDialogImpl extends Dialog implements
		TournamentSettingsDialog {

	/**
	 * Set-count choices "1" up to Tournament.MAX_NUMBER_OF_SETS_IN_GAME. They are built once by
	 * the static block and shared by every dialog.
	 */
	private static final String[] NUM_SETS_ITEMS;

	/**
	 * Lower bound, in pixels, on each text field's width in the grid.
	 */
	private static final int MINIMAL_TEXT_WIDTH = 70;
	static {
		NUM_SETS_ITEMS = createNumSetsItems();
	}

	private Combo numSets;
	private Text winnerPoints;
	private Text betterPoints;
	private Text betterLoserPoints;
	private Text worseLoserPoints;
	private Text contumPoints;
	private Text numCourtes;
	private Button displayCourNumber;

	/**
	 * Holds the caller's DTO until OK is pressed, then points at a fresh object. Callers must read
	 * the result through getTournamentSettings after the dialog returns rather than keep the
	 * instance they passed in.
	 */
	private TournamentSettingsDto tournamentSettings;

	/**
	 * When true, every input and the OK button are disabled.
	 */
	private final boolean started;

	public TournamentSettingsDialogImpl(Shell parentShell,
			TournamentSettingsDto tournamentSettings, boolean started) {
		super(parentShell);
		this.tournamentSettings = tournamentSettings;
		this.started = started;
	}

	public TournamentSettingsDto getTournamentSettings() {
		return this.tournamentSettings;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		Label label = new Label(container, 1);
		label.setText("Nastavení turnaje");
		Label separator = new Label(container, SWT.HORIZONTAL | SWT.SEPARATOR);
		separator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createInputFieldsContainer(container);
		// Must follow createInputFieldsContainer, because it dereferences the text fields that
		// method assigns.
		createInputFieldsValidators();

		Label separator2 = new Label(container, SWT.HORIZONTAL | SWT.SEPARATOR);
		separator2.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		// Needs the widgets to exist. It runs before disableInputFieldsIfStarted, so disabled
		// fields still show the stored values.
		fillTournamentSettingsIntoInputFields();
		disableInputFieldsIfStarted();
		return container;
	}

	protected void createButtonsForButtonBar(Composite parent) {

		Button okButton = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		
		// With OK disabled, okPressed and updateTournamentSettings cannot run, so a started
		// tournament's settings are never replaced.
		if (this.started) {
			okButton.setEnabled(false);
		}
	}

	@Override
	protected void okPressed() {
		// Reads the widgets before super.okPressed, which closes the dialog and disposes them.
		// Reading their text afterwards would fail.
		updateTournamentSettings();
		super.okPressed();
	}

	/**
	 * Fills position i-1 with the text of i. For a maximum of 3 this gives {"1", "2", "3"}, so the
	 * combo index of a set count n is n-1.
	 */
	private static String[] createNumSetsItems() {
		String[] numSetsItems = new String[Tournament.MAX_NUMBER_OF_SETS_IN_GAME];
		for (int i = 1; i <= Tournament.MAX_NUMBER_OF_SETS_IN_GAME; i++) {
			int index = i - 1;
			String value = String.valueOf(i);
			numSetsItems[index] = value;
		}
		return numSetsItems;
	}

	/**
	 * Gives each numeric text field its own IntegerValidationListener on SWT.Verify. The combo and
	 * checkbox get none.
	 */
	private void createInputFieldsValidators() {
		Listener winnerPointsListener = new IntegerValidationListener();
		Listener betterPointsListener = new IntegerValidationListener();
		Listener betterLoserPointsListener = new IntegerValidationListener();
		Listener worseLoserPointsListener = new IntegerValidationListener();
		Listener contumPointsListener = new IntegerValidationListener();
		Listener numCourtesListener = new IntegerValidationListener();

		this.winnerPoints.addListener(SWT.Verify, winnerPointsListener);
		this.betterPoints.addListener(SWT.Verify, betterPointsListener);
		this.betterLoserPoints
				.addListener(SWT.Verify, betterLoserPointsListener);
		this.worseLoserPoints
				.addListener(SWT.Verify, worseLoserPointsListener);
		this.contumPoints.addListener(SWT.Verify, contumPointsListener);
		this.numCourtes.addListener(SWT.Verify, numCourtesListener);
	}

	private void createInputFieldsContainer(final Composite parent) {
		Composite textFieldContainter = new Composite(parent, SWT.NONE);
		// Two columns pair each label with one control. Every createLabel call below must be
		// followed by exactly one control, or the rows shift out of alignment.
		GridLayout gridLayout = new GridLayout(2, false);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		textFieldContainter.setLayout(gridLayout);
		textFieldContainter.setLayoutData(gridData);

		createLabel("Počet setů:", textFieldContainter);
		// Read-only, so the user can only pick a listed item and getText yields one of
		// NUM_SETS_ITEMS once something is selected.
		this.numSets = new Combo(textFieldContainter, SWT.READ_ONLY);
		this.numSets.setItems(NUM_SETS_ITEMS);

		createLabel("Počet bodů za vyhraný set:", textFieldContainter);
		this.winnerPoints = createText(textFieldContainter);

		createLabel(
				"Lepší bodování za prohraný set s minimálním počtem bodů:",
				textFieldContainter);
		this.betterPoints = createText(textFieldContainter);

		createLabel("Počet bodů za lepší prohru:", textFieldContainter);
		this.betterLoserPoints = createText(textFieldContainter);

		createLabel("Počet bodů za horší prohru:", textFieldContainter);
		this.worseLoserPoints = createText(textFieldContainter);

		createLabel("Počet bodů za kontumační výhru:", textFieldContainter);
		this.contumPoints = createText(textFieldContainter);

		createLabel("Počet kurtů:", textFieldContainter);
		this.numCourtes = createText(textFieldContainter);

		createLabel("Zobrazovat čísla kurtů:", textFieldContainter);
		this.displayCourNumber = new Button(textFieldContainter, SWT.CHECK);
	}

	/**
	 * FILL_HORIZONTAL with grabbed space lets the field stretch with the dialog, but never
	 * narrower than MINIMAL_TEXT_WIDTH.
	 */
	private Text createText(final Composite parent) {
		Text text = new Text(parent, SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		gd.minimumWidth = MINIMAL_TEXT_WIDTH;
		text.setLayoutData(gd);
		return text;
	}

	private Label createLabel(final String s, final Composite parent) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(s);
		return label;
	}

	private void fillTournamentSettingsIntoInputFields() {
		// Finds where the stored set count sits among the combo items. Because the items start at
		// "1", a count of 3 corresponds to position 2.
		int index = GuiUtils.getIndexOf(
				this.tournamentSettings.getNumSets(), NUM_SETS_ITEMS);
		this.numSets.select(index);
		this.winnerPoints.setText(String.valueOf(this.tournamentSettings
				.getWinnerPoints()));
		this.betterPoints.setText(String.valueOf(this.tournamentSettings
				.getBetterPoints()));
		this.betterLoserPoints.setText(String
				.valueOf(this.tournamentSettings.getBetterLoserPoints()));
		this.worseLoserPoints.setText(String
				.valueOf(this.tournamentSettings.getWorseLoserPoints()));
		this.contumPoints.setText(String.valueOf(this.tournamentSettings
				.getContumPoints()));
		this.numCourtes.setText(String.valueOf(this.tournamentSettings
				.getNumCourtes()));
		this.displayCourNumber.setSelection (this.tournamentSettings.isDisplayCourtNumber());
	}

	private void updateTournamentSettings() {
		// A new DTO is created rather than the existing one modified. Only the eight values set
		// below are carried into it, and the caller's original object is left untouched.
		this.tournamentSettings = new TournamentSettingsDto();
		// Combo and text contents are parsed back to ints with StringUtility.convertToInteger,
		// mirroring the String.valueOf calls used when filling.
		int numSetsValue = StringUtility.convertToInteger(this.numSets.getText());
		int winnerPointsValue = StringUtility.convertToInteger(this.winnerPoints.getText());
		int betterPointsValue = StringUtility.convertToInteger(this.betterPoints.getText());
		int betterLoserPointsValue = StringUtility.convertToInteger(this.betterLoserPoints.getText());
		int worseLoserPointsValue = StringUtility.convertToInteger(this.worseLoserPoints.getText());
		int contumPointsValue = StringUtility.convertToInteger(this.contumPoints.getText());
		int numCourtesValue = StringUtility.convertToInteger(this.numCourtes.getText());
		boolean displayCourtNumberValue = this.displayCourNumber.getSelection();
		this.tournamentSettings.setNumSets(numSetsValue);
		this.tournamentSettings.setWinnerPoints(winnerPointsValue);
		this.tournamentSettings.setBetterPoints(betterPointsValue);
		this.tournamentSettings.setBetterLoserPoints(betterLoserPointsValue);
		this.tournamentSettings.setWorseLoserPoints(worseLoserPointsValue);
		this.tournamentSettings.setContumPoints(contumPointsValue);
		this.tournamentSettings.setNumCourtes(numCourtesValue);
		this.tournamentSettings.setDisplayCourtNumber(displayCourtNumberValue);
	}

	/**
	 * Locks every input, including the combo and checkbox, so nothing can be edited once the
	 * tournament has started.
	 */
	private void disableInputFieldsIfStarted() {
		if (this.started) {
			numSets.setEnabled(false);
			winnerPoints.setEnabled(false);
			betterPoints.setEnabled(false);
			betterLoserPoints.setEnabled(false);
			worseLoserPoints.setEnabled(false);
			contumPoints.setEnabled(false);
			numCourtes.setEnabled(false);
			displayCourNumber.setEnabled(false);
		}
	}

}
