/*
 * Shows two read-only combos, built on AbstractPreferencesPanel: the number of winning sets (2 or
 * 3) and the way points are distributed. The constructor builds the widgets immediately with both
 * combos on their first item. Callers then load values with fillTournamentSettingsIntoInputFields,
 * lock them with disableInputFieldsIfStarted and write them back into a DTO they supply with
 * updateTournamentSettings. The points-distribution setting is stored as the combo's selection
 * index, so the order of POINTS_DISTRIBUTION_ITEMS is part of the stored meaning.
 */
package cz.dradelin.ui.tournament.settings.impl;

import cz.dradelin.common.util.StringUtility;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.ui.tournament.settings.WinSetsPreferencesPanel;
import cz.dradelin.ui.util.GuiUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class WinSetsPreferencesPanelImpl extends AbstractPreferencesPanel
		implements WinSetsPreferencesPanel {

	/**
	 * Positions 0 and 1 are the values stored as pointsDistribution. Reordering the items changes
	 * the meaning of saved settings.
	 */
	protected static final String[] POINTS_DISTRIBUTION_ITEMS;

	protected static final String[] WIN_SETS_NUM_ITEMS;

	static {
		POINTS_DISTRIBUTION_ITEMS = createPointsDistributionItems();
		WIN_SETS_NUM_ITEMS = createWinSetsNumItems();
	}

	private Combo numSets;
	private Combo pointsDistribution;

	public WinSetsPreferencesPanelImpl(final Composite parent,
			boolean started) {
		super(parent, started);
		// Builds the widgets during construction, so the combo fields are ready before any fill or
		// update call.
		createContents();
	}

	public void fillTournamentSettingsIntoInputFields(
			TournamentSettingsDto tournamentSettings) {
		int numSetsIndex = GuiUtils.getIndexOf(tournamentSettings.getNumSets(),
				WIN_SETS_NUM_ITEMS);
		this.numSets.select(numSetsIndex);

		// The stored value is used directly as the combo index. SWT ignores an out-of-range index,
		// which leaves the default first item selected.
		int pointsDistributionIndex = tournamentSettings
				.getPointsDistribution();
		this.pointsDistribution.select(pointsDistributionIndex);
	}

	public void disableInputFieldsIfStarted() {
		if (isStarted()) {
			numSets.setEnabled(false);
			pointsDistribution.setEnabled(false);
		}
	}

	public void updateTournamentSettings(
			TournamentSettingsDto tournamentSettingsDto) {
		int numSetsValue = StringUtility
				.convertToInteger(this.numSets.getText());
		// Never -1 here, because createInputFieldsContainer selects item 0 and later out-of-range
		// selects are ignored. The result is always 0 or 1.
		int pointsDistribution = this.pointsDistribution.getSelectionIndex();
		tournamentSettingsDto.setNumSets(numSetsValue);
		tournamentSettingsDto.setPointsDistribution(pointsDistribution);
	}

	private static String[] createPointsDistributionItems() {
		String[] pointsDistributionItems = new String[2];
		pointsDistributionItems[0] = "1 bod za vítězství, 0 bodů za porážku";
		pointsDistributionItems[1] = "rozdělit 3 (5) bodů podle vyhraných setů";
		return pointsDistributionItems;
	}

	/**
	 * Winning-set counts offered are only "2" and "3". A stored count of 2 maps to index 0 and 3
	 * to index 1.
	 */
	private static String[] createWinSetsNumItems() {
		String[] numSetsItems = new String[2];
		numSetsItems[0] = String.valueOf(2);
		numSetsItems[1] = String.valueOf(3);
		return numSetsItems;
	}

	private void createContents() {
		createContentLayout();
		createInputFields();
	}

	private void createInputFields() {
		createInputFieldsContainer(getContent());
	}

	private void createInputFieldsContainer(final Composite parent) {
		Composite textFieldContainter = getContent();
		GridLayout gridLayout = new GridLayout(2, false);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		textFieldContainter.setLayout(gridLayout);
		textFieldContainter.setLayoutData(gridData);

		createLabel("Počet vítězných setů:", textFieldContainter);
		this.numSets = new Combo(textFieldContainter, SWT.READ_ONLY);
		this.numSets.setItems(WIN_SETS_NUM_ITEMS);

		createLabel("Rozdělování bodů:", textFieldContainter);
		this.pointsDistribution = new Combo(textFieldContainter, SWT.READ_ONLY);
		this.pointsDistribution.setItems(POINTS_DISTRIBUTION_ITEMS);

		// Defaults ensure getText and getSelectionIndex return a listed item even if no settings
		// are ever filled in.
		this.numSets.select(0);
		this.pointsDistribution.select(0);
	}

}
