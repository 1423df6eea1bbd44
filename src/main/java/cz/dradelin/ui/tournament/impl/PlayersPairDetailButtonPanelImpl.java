/*
 * Builds a one-column stack of three print buttons for a round: player pairs, write results and
 * round results. Each button is wired to its own listener, created with the panel's round id. The
 * constructor creates the buttons before registering listeners, because registration uses the
 * button fields. Labels and tooltips come from resource keys.
 */
package cz.dradelin.ui.tournament.impl;

import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.tournament.PlayersPairDetailButtonPanel;
import cz.dradelin.ui.tournament.listener.PrintPlayersPairListener;
import cz.dradelin.ui.tournament.listener.PrintRoundResultsListener;
import cz.dradelin.ui.tournament.listener.PrintWriteResultsListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class PlayersPairDetailButtonPanelImpl implements PlayersPairDetailButtonPanel {

	private final Composite content;

	/**
	 * Passed to each of the three listeners; the panel offers no way to change it later.
	 */
	private final int roundId;

	private Button printPlayerPairsButton;

	private Button printWriteResultsButton;

	private Button printRoundResultsButton;

	public PlayersPairDetailButtonPanelImpl(Composite parent, int roundId) {
		content = new Composite(parent, SWT.NONE);
		this.roundId = roundId;
		createContent();
		registerButtonListeners();
	}

	public Composite getContent() {
		return content;
	}

	private void createContent() {
		// One equal-width column, so the buttons stack vertically in creation order.
		content.setLayout(new GridLayout(1, true));

		printPlayerPairsButton = new Button(content, SWT.PUSH);
		printPlayerPairsButton.setText(MyResources.getString("tournament.print.playerPairs"));
		printPlayerPairsButton.setToolTipText(MyResources.getString("tournament.print.playerPairs.tooltip"));
		GridData gd = createButtonGridData();
		printPlayerPairsButton.setLayoutData(gd);

		printWriteResultsButton = new Button(content, SWT.PUSH);
		printWriteResultsButton.setText(MyResources.getString("tournament.print.writeResults"));
		printWriteResultsButton.setToolTipText(MyResources.getString("tournament.print.writeResults.tooltip"));
		gd = createButtonGridData();
		printWriteResultsButton.setLayoutData(gd);

		printRoundResultsButton = new Button(content, SWT.PUSH);
		printRoundResultsButton.setText(MyResources.getString("tournament.print.roundResults"));
		printRoundResultsButton.setToolTipText(MyResources.getString("tournament.print.roundResults.tooltip"));
		gd = createButtonGridData();
		printRoundResultsButton.setLayoutData(gd);
	}

	private void registerButtonListeners() {
		// Each panel creates its own listeners, so every round's buttons act on that panel's round
		// id.
		SelectionListener printPlayerPairsListener = new PrintPlayersPairListener(roundId);
		SelectionListener printWriteResultsListener = new PrintWriteResultsListener(roundId);
		SelectionListener printRoundResultsListener = new PrintRoundResultsListener(roundId);
	
		printPlayerPairsButton.addSelectionListener(printPlayerPairsListener);
		printWriteResultsButton.addSelectionListener(printWriteResultsListener);
		printRoundResultsButton.addSelectionListener(printRoundResultsListener);
	}

	private GridData createButtonGridData() {
		// FILL_HORIZONTAL together with the excess-space grab stretches each button to the column
		// width, so all three have the same width whatever their label length.
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		return gd;
	}

}
