/*
 * Builds an SWT panel with a tab folder of tournament round tabs on the left and a column of
 * new-round and delete-round buttons on the right. It keeps a list of round-tab objects whose
 * order matches the folder's items. Adding appends to both; removing by index drops the list
 * entry, unregisters its tournament listeners and disposes the folder item at the same index. The
 * constructor runs AddAllRoundTabsAction with this panel at its end, so the folder, buttons and
 * listeners must already exist by then. getRoundTabCount guards the invariant that both
 * collections have the same size.
 */
package cz.dradelin.ui.tournament.impl;

import cz.dradelin.ui.action.impl.AddAllRoundTabsAction;
import cz.dradelin.ui.i18n.MyResources;
import cz.dradelin.ui.tournament.TournamentPanel;
import cz.dradelin.ui.tournament.TournamentRoundTab;
import cz.dradelin.ui.tournament.listener.AddTournamentRoundTabListener;
import cz.dradelin.ui.tournament.listener.RemoveTournamentRoundTabListener;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

public class TournamentPanelImpl implements TournamentPanel {

	/**
	 * Tab height in pixels, applied after setLook in createTabFolder.
	 */
	private static final int TAB_FOLDER_HEIGHT = 22;

	private final Composite content;

	/**
	 * Entry i belongs to folder item i; addRoundTabItem and the remove methods change both
	 * together so indexes stay aligned.
	 */
	private final List<TournamentRoundTab> tournamentRoundTabs;

	/**
	 * Assigned in createTabFolder during construction; all methods that read tab state go through
	 * it.
	 */
	private CTabFolder tabFolder;

	private Button newRoundButton;

	private Button deleteRoundButton;

	public TournamentPanelImpl(Composite parent) {
		this.content = new Composite(parent, SWT.FLAT);
		this.tournamentRoundTabs = new ArrayList<TournamentRoundTab>();

		createContents();
	}

	/**
	 * The control must be a CTabFolder or the cast throws ClassCastException.
	 */
	public void setLook(Control control, int style) {
		final CTabFolder tabFolder = (CTabFolder) control;
		tabFolder.setSimple(false);
		tabFolder.setBorderVisible(true);

		// The display is reached through the content's parent shell, so the panel must be parented
		// inside a shell.
		Display display = content.getParent().getShell().getDisplay();

		/* This defines the gradient styles for the tabs */
		tabFolder.setSelectionBackground(new Color[] { display.getSystemColor(SWT.COLOR_WHITE),
				display.getSystemColor(SWT.COLOR_TITLE_INACTIVE_FOREGROUND),
				display.getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND_GRADIENT),
				display.getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND) }, new int[] { 3, 50, 75 }, true);
	}

	@Override
	public Composite getContent() {
		return content;
	}

	/**
	 * Throws IllegalStateException when the folder and the list disagree, for example 3 folder
	 * items against 2 round tabs.
	 */
	@Override
	public int getRoundTabCount() {
		int tabFolderSize = tabFolder.getItemCount();
		int tabsSize = tournamentRoundTabs.size();
		if (tabFolderSize != tabsSize) {
			throw new IllegalStateException("Tab folder size does not equal tabs size: " + tabFolderSize + " " + tabsSize);
		}
		return tabFolderSize;
	}

	@Override
	public int getSelectedTabIndex() {
		// CTabFolder reports -1 when no tab is selected.
		int selectionIndex = tabFolder.getSelectionIndex();
		return selectionIndex;
	}

	@Override
	public void addRoundTabItem(int roundId) {
		// Inserting at the current item count appends the new tab after all existing ones.
		int itemCount = tabFolder.getItemCount();
		CTabItem item = new CTabItem(tabFolder, SWT.NONE, itemCount);
		tabFolder.setSelection(item);

		// The round tab's content is created with the folder as parent, which a CTabItem control
		// requires.
		TournamentRoundTab tournamentRoundTab = new TournamentRoundTabImpl(tabFolder, roundId);
		item.setControl(tournamentRoundTab.getContent());
		// For round 3 the label is " 3. " followed by the localized round word.
		item.setText(" " + roundId + ". " + MyResources.getString("tournament.round"));

		// Appended last, so its list index equals the new item's folder index.
		tournamentRoundTabs.add(tournamentRoundTab);
	}

	@Override
	public void removeRoundTabItem(int index) {
		// The list removal runs first; an out-of-range index throws IndexOutOfBoundsException
		// before any widget is touched.
		TournamentRoundTab tab = tournamentRoundTabs.remove(index);
		// Detaches the tab from tournament events so a removed tab is no longer updated.
		tab.unregisterTournamentListeners();
		CTabItem item = tabFolder.getItem(index);
		item.dispose();
	}

	@Override
	public void removeAllRoundTabItems() {
		// Checks the size invariant before anything is removed.
		int tabCount = getRoundTabCount();
		for (int i = 0; i < tabCount; i++) {
			tournamentRoundTabs.get(i).unregisterTournamentListeners();
			// Always item 0, because each dispose shifts the remaining items down by one; the list
			// is read by i since it is not shrunk until after the loop.
			CTabItem item = tabFolder.getItem(0);
			item.dispose();
		}

		// Removing the list from itself empties it.
		tournamentRoundTabs.removeAll(tournamentRoundTabs);
	}

	@Override
	public TournamentRoundTab getTournamentRoundTab(int index) {
		return tournamentRoundTabs.get(index);
	}

	/* ------- private methods ---------- */

	private void createContentLayout() {
		// Two columns: the tab folder takes the first cell and the button panel the second, in
		// creation order.
		GridLayout gridLayout = new GridLayout(2, false);

		// margins & spacing
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;

		content.setLayout(gridLayout);
	}

	/**
	 * Order matters: buttons must exist before listeners are attached, and the folder before the
	 * action adds tabs.
	 */
	private void createContents() {
		createContentLayout();
		createTabFolder();
		createButtons();
		registerNonChangeableListeners();

		// add tabs for all rounds
		Action action = new AddAllRoundTabsAction(this);
		// The action receives this panel while the constructor is still running.
		action.run();
	}

	private void createTabFolder() {
		tabFolder = new CTabFolder(content, SWT.MULTI);
		tabFolder.setSimple(false);
		tabFolder.setUnselectedImageVisible(true);
		tabFolder.setUnselectedCloseVisible(true);
		tabFolder.setBorderVisible(true);

		// layout data
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tabFolder.setLayoutData(gridData);

		setLook(tabFolder, 1);

		tabFolder.setTabHeight(TAB_FOLDER_HEIGHT);
	}

	private void createButtons() {
		// create panel
		Composite buttonPanel = new Composite(content, SWT.NONE);
		buttonPanel.setLayout(new GridLayout(1, true));
		GridData gd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		gd.verticalAlignment = SWT.TOP;
		buttonPanel.setLayoutData(gd);

		// create buttons
		GridData buttonGridData = createButtonGridData();
		newRoundButton = new Button(buttonPanel, SWT.PUSH);
		newRoundButton.setText(MyResources.getString("tournament.newRound"));
		newRoundButton.setToolTipText(MyResources.getString("tournament.newRound.tooltip"));
		buttonGridData = createButtonGridData();
		newRoundButton.setLayoutData(buttonGridData);

		deleteRoundButton = new Button(buttonPanel, SWT.PUSH);
		// Padding spaces widen the label and so the button.
		deleteRoundButton.setText("  " + MyResources.getString("tournament.deleteRound") + "  ");
		deleteRoundButton.setToolTipText(MyResources.getString("tournament.deleteRound.tooltip"));
		buttonGridData = createButtonGridData();
		deleteRoundButton.setLayoutData(buttonGridData);
	}

	private GridData createButtonGridData() {
		// Both buttons fill the panel width, giving them equal width.
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		return gd;
	}

	/**
	 * Attached once at construction; neither listener takes a reference to this panel.
	 */
	private void registerNonChangeableListeners() {
		SelectionAdapter newRoundButtonListener = new AddTournamentRoundTabListener();
		SelectionAdapter removeTournamentRoundTabListener = new RemoveTournamentRoundTabListener();

		newRoundButton.addSelectionListener(newRoundButtonListener);
		deleteRoundButton.addSelectionListener(removeTournamentRoundTabListener);
	}
}
