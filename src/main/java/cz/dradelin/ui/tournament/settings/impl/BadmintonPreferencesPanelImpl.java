/*
 * Game-type panel for badminton that offers only a points-distribution choice. The constructor
 * builds a read-only combo with two options. Fill selects the stored index, disable locks the
 * combo once the tournament has started, and update writes the fixed badminton set count plus the
 * chosen index into the DTO. The stored distribution is simply the option's position in the combo.
 */
package cz.dradelin.ui.tournament.settings.impl;

import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.gametype.impl.BadmintonGameTypeInfo;
import cz.dradelin.ui.tournament.settings.BadmintonPreferencesPanel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Panel for Badminton tournaments.
 * 
 */
public class BadmintonPreferencesPanelImpl extends AbstractPreferencesPanel implements BadmintonPreferencesPanel {

	/**
	 * Position 0 and position 1 are the values stored as the points distribution, so reordering
	 * these items changes what a stored value means.
	 */
	protected static final String[] POINTS_DISTRIBUTION_ITEMS = createPointsDistributionItems();
	private Combo pointsDistribution;

	public BadmintonPreferencesPanelImpl(Composite parent, boolean started) {
        super(parent, started);
        createContents();
	}

	public void fillTournamentSettingsIntoInputFields(TournamentSettingsDto tournamentSettings) {
		final int pointsDistributionIndex = tournamentSettings.getPointsDistribution();
		// SWT ignores an out-of-range index here, so an unknown stored value leaves the first
		// option selected.
		pointsDistribution.select(pointsDistributionIndex);
	}

	public void disableInputFieldsIfStarted() {
        if (isStarted()) {
        	pointsDistribution.setEnabled(false);
        }
	}

	public void updateTournamentSettings(TournamentSettingsDto tournamentSettingsDto) {
		// The set count is not editable on this panel; it is always the badminton constant.
		final int numSetsValue = BadmintonGameTypeInfo.BADMINTON_NUM_SETS;
		final int pointsDistribution = this.pointsDistribution.getSelectionIndex();
		tournamentSettingsDto.setNumSets(numSetsValue);
		tournamentSettingsDto.setPointsDistribution(pointsDistribution);
	}

	private void createContents() {
		createContentLayout();
		createInputFields();
	}

	private void createInputFields() {
		final Composite textFieldContainter = getContent();
		createInputFieldsContainer(textFieldContainter);
	}

	/**
	 * Lays out the content composite itself as a two-column grid that fills its parent, replacing
	 * the zero-spacing layout set just before by createContentLayout.
	 */
	private void createInputFieldsContainer(Composite parent) {
		final Composite textFieldContainter = getContent();
		final GridLayout gridLayout = new GridLayout(2, false);
		final GridData gridData = new GridData(GridData.FILL_BOTH);
		textFieldContainter.setLayout(gridLayout);
		textFieldContainter.setLayoutData (gridData);

		createLabel("Rozdělování bodů:", textFieldContainter);
		pointsDistribution = new Combo(textFieldContainter, SWT.NONE | SWT.READ_ONLY);
		pointsDistribution.setItems(POINTS_DISTRIBUTION_ITEMS);
		// Preselecting the first option guarantees a valid selection index even if fill is never
		// called.
		pointsDistribution.select(0);
	}

	private static String[] createPointsDistributionItems() {
		String[] pointsDistributionItems = new String[2];
		pointsDistributionItems[0] = "1 bod za vítězství, 0 bodů za porážku";
		pointsDistributionItems[1] = "rozdělit 3 body podle vyhraných setů";
		return pointsDistributionItems;
	}

}
