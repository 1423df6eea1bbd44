/*
 * Builds a round's player-detail area: a bordered box of four labels for one player, an empty
 * middle column, and a column with a print button and a PDF-export button. The constructor runs
 * createContent before registerNonChangeableListeners, because the listener step uses the button
 * fields that createContent assigns. Each label setter only replaces text, so it relies on
 * createContent having run. The round id fixed at construction is passed to both button listeners.
 */
package cz.dradelin.ui.tournament.impl;

import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.tournament.PlayersOrderDetailPanel;
import cz.dradelin.ui.tournament.listener.ExportToPdfListener;
import cz.dradelin.ui.tournament.listener.PrintPlayersOrderListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class PlayersOrderDetailPanelImpl implements PlayersOrderDetailPanel {

	private final Composite content;

	/**
	 * Fixed for the panel's life; both button listeners are created with it.
	 */
	private final int roundId;

	/**
	 * The four labels stay null until createPlayerDetailComposite runs inside the constructor.
	 */
	private Label playerNameLabel;

	private Label playerPointsLabel;

	private Label matchesWinLabel;

	private Label winBallsLabel;

	private Button printPlayersOrderButton;

	private Button exportToPdfButton;

	public PlayersOrderDetailPanelImpl(Composite parent, int roundId) {
		content = new Composite(parent, SWT.NONE);
		this.roundId = roundId;

		// This GridData only takes effect inside a parent that uses GridLayout, where it aligns
		// the panel to the top of its cell.
		GridData gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		content.setLayoutData(gd);

		// The order matters: registering listeners first would dereference buttons that do not
		// exist yet.
		createContent();
		registerNonChangeableListeners();
	}

	public Composite getContent() {
		return content;
	}

	public void setWinBallsLabel(String winBalls) {
		winBallsLabel.setText(winBalls);
	}

	public void setMatchesWinLabel(String matchesWin) {
		matchesWinLabel.setText(matchesWin);
	}

	public void setPlayerName(String playerName) {
		playerNameLabel.setText(playerName);
	}

	public void setPlayerPointsLabel(String playerPoints) {
		playerPointsLabel.setText(playerPoints);
	}

	private void createContent() {
		RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
		// Children are centred across the column, with no gap between the spacer label and the
		// panels.
		rowLayout.center = true;
		rowLayout.spacing = 0;
		content.setLayout(rowLayout);

		// The blank label adds one text line of vertical space above the panels.
		Label emptyLabel = new Label(content, SWT.CENTER);
		emptyLabel.setText(" ");

		Composite panelsComposite = new Composite(content, SWT.NONE);
		RowData rd = new RowData();
		// Using PlayersPairDetailImpl's width keeps this row as wide as the pair detail panel.
		rd.width = PlayersPairDetailImpl.PLAYERS_DETAIL_PANEL_WIDTH;
		panelsComposite.setLayoutData(rd);
		// Three equal-width columns: details, an empty spacer, and buttons, within the width of the
		// players pair detail panel.
		GridLayout layout = createGridLayout(3, true);
		panelsComposite.setLayout(layout);

		createPlayerDetailComposite(panelsComposite);

		// empty middle column
		new Composite(panelsComposite, SWT.NONE);

		// create buttons panel
		Composite buttonComposite = new Composite(panelsComposite, SWT.NONE);
		// FILL_BOTH lets the button column take its whole grid cell.
		GridData buttonCompositeGridData = new GridData(GridData.FILL_BOTH);
		buttonComposite.setLayoutData(buttonCompositeGridData);
		GridLayout buttonLayout = createGridLayout(1, false);
		buttonComposite.setLayout(buttonLayout);

		printPlayersOrderButton = new Button(buttonComposite, SWT.PUSH);
		// Five spaces on each side widen the print button beyond its plain label.
		printPlayersOrderButton.setText("     " + MyResources.getString("tournament.playersorder.print") + "     ");
		GridData gd = new GridData(SWT.CENTER, SWT.BEGINNING, true, true);
		printPlayersOrderButton.setLayoutData(gd);

		exportToPdfButton = new Button(buttonComposite, SWT.PUSH);
		exportToPdfButton.setText(MyResources.getString("tournament.playersorder.exportToPdf"));
		exportToPdfButton.setToolTipText(MyResources.getString("tournament.playersorder.exportToPdf.tooltip"));
		// A new GridData for the second button, because SWT layout data must not be shared between
		// controls.
		gd = new GridData(SWT.CENTER, SWT.BEGINNING, true, true);
		exportToPdfButton.setLayoutData(gd);
	}

	private void createPlayerDetailComposite(Composite parent) {
		Composite playerOrderDetailComposite = new Composite(parent, SWT.BORDER);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.BEGINNING;
		// Because grabExcessHorizontalSpace is set, the box takes spare width but GridLayout never
		// shrinks it below 125 pixels.
		gd.minimumWidth = 125;
		playerOrderDetailComposite.setLayoutData(gd);
		// FillLayout stacks the labels top to bottom in creation order: name, points, matches won,
		// win balls.
		playerOrderDetailComposite.setLayout(new FillLayout(SWT.VERTICAL));
		playerNameLabel = new Label(playerOrderDetailComposite, SWT.NONE);
		playerPointsLabel = new Label(playerOrderDetailComposite, SWT.NONE);
		matchesWinLabel = new Label(playerOrderDetailComposite, SWT.NONE);
		winBallsLabel = new Label(playerOrderDetailComposite, SWT.NONE);
	}

	private void registerNonChangeableListeners() {
		// Both listeners get the same round id, so printing and export work on the round this
		// panel was built for.
		SelectionListener printPlayersOrderListener = new PrintPlayersOrderListener(roundId);
		SelectionListener exportToPdfListener = new ExportToPdfListener(roundId);
		printPlayersOrderButton.addSelectionListener(printPlayersOrderListener);
		exportToPdfButton.addSelectionListener(exportToPdfListener);
	}

	private GridLayout createGridLayout(int numColumns, boolean makeColumnsEqualWidth) {
		GridLayout layout = new GridLayout(numColumns, makeColumnsEqualWidth);
		// All spacing and margins are zero so the nested grids add no gaps; only the three-column
		// grid forces equal column widths.
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		return layout;
	}

}
