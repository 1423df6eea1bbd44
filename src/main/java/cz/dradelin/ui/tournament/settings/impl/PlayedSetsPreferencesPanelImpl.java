package cz.dradelin.ui.tournament.settings.impl;

import cz.dradelin.common.ui.listener.IntegerValidationListener;
import cz.dradelin.common.util.StringUtility;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.tournament.settings.PlayedSetsPreferencesPanel;
import cz.dradelin.ui.util.GuiUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Panel pro pocet setu v tournamentu.
 * 
 *
 */
public class PlayedSetsPreferencesPanelImpl extends AbstractPreferencesPanel
		implements PlayedSetsPreferencesPanel {

	private Combo numSets;

	private Text winnerPoints;
	private Text betterPoints;
	private Text betterLoserPoints;
	private Text worseLoserPoints;
	private Text contumPoints;

	/**
	 * Konstruktor.
	 * 
	 * @param parent
	 * @param started
	 */
	public PlayedSetsPreferencesPanelImpl(Composite parent, boolean started) {
		super(parent, started);
		// Builds the layout and widgets immediately, so every field is non-null once the
		// constructor returns; the fill, disable and update methods rely on this.
		createContents();
	}

	/**
	 * Naplni inputfields aktualnimi vlastnostmi turnaje.
	 * 
	 * @param tournamentSettings
	 */
	@Override
	public void fillTournamentSettingsIntoInputFields(
			TournamentSettingsDto tournamentSettings) {

		// NUM_SETS_ITEMS comes from the base type or interface; the stored set count is looked up
		// among its items to get the combo position, so the combo selection depends on that item
		// order.
		int index = GuiUtils.getIndexOf(tournamentSettings.getNumSets(),
				NUM_SETS_ITEMS);
		numSets.select(index);

		winnerPoints.setText(String.valueOf(tournamentSettings
				.getWinnerPoints()));

		betterPoints.setText(String.valueOf(tournamentSettings
				.getBetterPoints()));

		betterLoserPoints.setText(String.valueOf(tournamentSettings
				.getBetterLoserPoints()));

		worseLoserPoints.setText(String.valueOf(tournamentSettings
				.getWorseLoserPoints()));

		contumPoints.setText(String.valueOf(tournamentSettings
				.getContumPoints()));
	}

	/**
	 * Pokud je turnaj rozjety, vypnou se vstupni pole, ktera nelze zmenit.
	 */
	@Override
	public void disableInputFieldsIfStarted() {
		// Fields stay editable until the tournament has started; afterwards every value on this
		// panel is locked, including the set count.
		if (isStarted()) {
			numSets.setEnabled(false);
			winnerPoints.setEnabled(false);
			betterPoints.setEnabled(false);
			betterLoserPoints.setEnabled(false);
			worseLoserPoints.setEnabled(false);
			contumPoints.setEnabled(false);
		}
	}

	/**
	 * Updatne turnajova nastaveni.
	 * 
	 * @param tournamentSettingsDto
	 */
	@Override
	public void updateTournamentSettings(
			TournamentSettingsDto tournamentSettingsDto) {

		// Values are read back as the strings the widgets hold; the Verify listeners limit the
		// text fields to integer input, while the set count comes from the read-only combo's
		// selected item text.
		int numSetsValue = StringUtility.convertToInteger(numSets.getText());
		int winnerPointsValue = StringUtility.convertToInteger(winnerPoints
				.getText());
		int betterPointsValue = StringUtility.convertToInteger(betterPoints
				.getText());
		int betterLoserPointsValue = StringUtility
				.convertToInteger(betterLoserPoints.getText());
		int worseLoserPointsValue = StringUtility
				.convertToInteger(worseLoserPoints.getText());
		int contumPointsValue = StringUtility.convertToInteger(contumPoints
				.getText());

		// All values are parsed before any setter runs, so the DTO is written only after every
		// conversion has finished.
		tournamentSettingsDto.setNumSets(numSetsValue);
		tournamentSettingsDto.setWinnerPoints(winnerPointsValue);
		tournamentSettingsDto.setBetterPoints(betterPointsValue);
		tournamentSettingsDto.setBetterLoserPoints(betterLoserPointsValue);
		tournamentSettingsDto.setWorseLoserPoints(worseLoserPointsValue);
		tournamentSettingsDto.setContumPoints(contumPointsValue);
	}

	/**
	 * vytvori obsahovy panel
	 */
	private void createContents() {
		createContentLayout();
		createInputFields();
	}

	/**
	 * Vytvori input fields.
	 */
	private void createInputFields() {
		// The widgets must exist before validators can be attached, so container creation has to
		// precede this call.
		createInputFieldsContainer(getContent());
		createInputFieldsValidators();
	}

	/**
	 * Vytvori validatory do vstupnich poli.
	 */
	private void createInputFieldsValidators() {
		Listener winnerPointsListener = new IntegerValidationListener();
		Listener betterPointsListener = new IntegerValidationListener();
		Listener betterLoserPointsListener = new IntegerValidationListener();
		Listener worseLoserPointsListener = new IntegerValidationListener();
		Listener contumPointsListener = new IntegerValidationListener();

		winnerPoints.addListener(SWT.Verify, winnerPointsListener);
		betterPoints.addListener(SWT.Verify, betterPointsListener);
		betterLoserPoints.addListener(SWT.Verify, betterLoserPointsListener);
		worseLoserPoints.addListener(SWT.Verify, worseLoserPointsListener);
		contumPoints.addListener(SWT.Verify, contumPointsListener);
	}

	/**
	 * Vytvori kontajner pro zobrazeni input fields.
	 * 
	 * @param parent
	 */
	private void createInputFieldsContainer(Composite parent) {

		// The parent argument is not used; the container is always the base panel's content
		// composite.
		Composite textFieldContainter = getContent();
		// Two columns pair each label with its input, so every row must add exactly one label and
		// one control or the grid shifts.
		GridLayout gridLayout = new GridLayout(2, false);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		textFieldContainter.setLayout(gridLayout);
		textFieldContainter.setLayoutData(gridData);

		// nactou se popisky pro kazdy radek
		String numSetsLabel = MyResources
				.getString("tournament.preferences.numSets");
		String winnerPointsLabel = MyResources
				.getString("tournament.preferences.winnerPoints");
		String betterPointsLabel = MyResources
				.getString("tournament.preferences.betterPoints");
		String betterLoserPointsLabel = MyResources
				.getString("tournament.preferences.betterLoserPoints");
		String worseLoserPointsLabel = MyResources
				.getString("tournament.preferences.worseLoserPoints");
		String contumPointsLabel = MyResources
				.getString("tournament.preferences.contumPoints");

		// 1. RADEK
		// Nastavi se parametry do prvniho radku.
		createLabel(numSetsLabel + ":", textFieldContainter);
		// Read-only prevents typing free text, so the set count can only be one of NUM_SETS_ITEMS.
		numSets = new Combo(textFieldContainter, SWT.READ_ONLY);
		numSets.setItems(NUM_SETS_ITEMS);

		// 2. RADEK
		// Nastavi se parametry do druheho radku.
		createLabel(winnerPointsLabel + ":", textFieldContainter);
		winnerPoints = createText(textFieldContainter);

		// 3. RADEK
		// Nastavi se parametry do tretiho radku.
		createLabel(betterPointsLabel + ":", textFieldContainter);
		betterPoints = createText(textFieldContainter);

		// 4. RADEK
		// Nastavi se parametry do ctvrteho radku.
		createLabel(betterLoserPointsLabel + ":", textFieldContainter);
		betterLoserPoints = createText(textFieldContainter);

		// 5. RADEK
		// Nastavi se parametry do pateho radku.
		createLabel(worseLoserPointsLabel + ":", textFieldContainter);
		worseLoserPoints = createText(textFieldContainter);

		// 6. RADEK
		// Nastavi se parametry do sesteho radku.
		createLabel(contumPointsLabel + ":", textFieldContainter);
		contumPoints = createText(textFieldContainter);
	}

	/**
	 * Nastavi parametry pro pole pro zadavani textu.
	 * 
	 * @param parent
	 * @return nastaveny text
	 */
	private Text createText(Composite parent) {
		Text text = new Text(parent, SWT.BORDER);
		final GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		// Keeps short numeric fields at least MINIMAL_TEXT_WIDTH pixels wide when the dialog is
		// narrow.
		gd.minimumWidth = MINIMAL_TEXT_WIDTH;
		text.setLayoutData(gd);
		return text;
	}
}
