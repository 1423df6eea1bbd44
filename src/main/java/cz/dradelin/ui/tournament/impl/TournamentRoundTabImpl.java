/*
 * Builds the view for one tournament round: a two-column grid holding a players-pair table, pair
 * detail panel, players-order table and order detail panel, all tied to a fixed round id.
 * Construction creates the panels, attaches table and confirm-button selection listeners,
 * subscribes property-change listeners to the application's tournament, then fills both tables
 * from that round's data. Tournament listeners are collected in a list so
 * unregisterTournamentListeners can remove the same instances later. dispose nulls the panel
 * fields, detaches and clears that list, then disposes the composite.
 */
package cz.dradelin.ui.tournament.impl;

import cz.dradelin.Application;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.tournament.domain.Round;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.ui.action.impl.FillPlayersOrderTableAction;
import cz.dradelin.ui.action.impl.FillPlayersPairTableAction;
import cz.dradelin.ui.tournament.PlayersOrderDetailPanel;
import cz.dradelin.ui.tournament.PlayersOrderTable;
import cz.dradelin.ui.tournament.PlayersPairDetail;
import cz.dradelin.ui.tournament.PlayersPairSetPanel;
import cz.dradelin.ui.tournament.PlayersPairTable;
import cz.dradelin.ui.tournament.TournamentRoundTab;
import cz.dradelin.ui.tournament.listener.FillPlayersOrderDetailListener;
import cz.dradelin.ui.tournament.listener.FillPlayersPairDataListener;
import cz.dradelin.ui.tournament.listener.FirstRoundPairingListener;
import cz.dradelin.ui.tournament.listener.GatherSetPointsListener;
import cz.dradelin.ui.tournament.listener.UpdatePlayersOrderListener;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

public class TournamentRoundTabImpl implements TournamentRoundTab {

	private final Composite content;

	/**
	 * Compared with Round.ROUND_1 to decide whether a first-round pairing listener is added.
	 */
	private final int roundId;

	private PlayersPairTable playersPairTable;

	private PlayersPairDetail playersPairDetail;

	private PlayersOrderTable playersOrderTable;

	private PlayersOrderDetailPanel playersOrderDetailPanel;

	/**
	 * Holds every tournament listener this tab added, so removal uses the identical instances.
	 */
	private final List<PropertyChangeListener> tournamentListeners;

	public TournamentRoundTabImpl(Composite parent, int roundId) {
		this.content = new Composite(parent, SWT.NONE);
		this.roundId = roundId;
		this.tournamentListeners = new ArrayList<PropertyChangeListener>();

		createContent();
	}

	@Override
	public Composite getContent() {
		return content;
	}

	@Override
	public PlayersPairDetail getPlayersPairDetail() {
		return playersPairDetail;
	}

	@Override
	public Table getPlayersPairTable() {
		Table table = playersPairTable.getPlayersPairTable();
		return table;
	}

	@Override
	public PlayersPairTable getPlayersPairTablePanel() {
		return playersPairTable;
	}

	@Override
	public int getRoundId() {
		return roundId;
	}

	@Override
	public void setSetTextFieldsEnabled(boolean enabled) {
		PlayersPairSetPanel setPanel = playersPairDetail.getPlayersPairSetPanel();
		// true enables only the required set fields; false disables all of them.
		if (enabled) {
			setPanel.enableRequiredSetTextFields();
		} else {
			setPanel.disableAllSetTextFields();
		}
	}

	@Override
	public void dispose() {
		playersPairTable = null;
		playersPairDetail = null;
		playersOrderTable = null;
		playersOrderDetailPanel = null;

		// Must run before clear, or the list would be empty and the tournament would keep the
		// listeners.
		unregisterTournamentListeners();
		tournamentListeners.clear();

		// The composite goes last, after listeners can no longer reach the tables.
		content.dispose();
	}

	@Override
	public void registerTournamentListeners() {
		// The tournament comes from the application singleton at call time, for both registering
		// and removing.
		Application application = ApplicationImpl.getInstance();
		Tournament tournament = application.getTournament();

		// register order listener
		Table table = playersOrderTable.getPlayersOrderTable();
		// Keeps the order table of this round updated on tournament changes.
		UpdatePlayersOrderListener orderListener = new UpdatePlayersOrderListener(roundId, table);
		tournamentListeners.add(orderListener);
		tournament.addPropertyChangeListener(orderListener);

		// Only the first round regenerates pairs from tournament changes.
		if (roundId == Round.ROUND_1) {
			// register playersPairing listener
			PropertyChangeListener playersPairingListener = new FirstRoundPairingListener(tournament, this);
			tournamentListeners.add(playersPairingListener);
			tournament.addPropertyChangeListener(playersPairingListener);
		}
	}

	@Override
	public void unregisterTournamentListeners() {
		Application application = ApplicationImpl.getInstance();
		Tournament tournament = application.getTournament();

		for (PropertyChangeListener listener : tournamentListeners) {
			tournament.removePropertyChangeListener(listener);
		}
	}

	/* ------- private methods ---------- */

	private void createContent() {
		// The four panels fill a 2x2 grid in creation order: pair table and pair detail in the
		// first row, order table and order detail in the second.
		content.setLayout(new GridLayout(2, false));

		// create embedded panels
		playersPairTable = new PlayersPairTableImpl(content);
		// Every panel must exist before registerNonChangeableListeners, which reads them.
		playersPairDetail = new PlayersPairDetailImpl(content, roundId);
		playersOrderTable = new PlayersOrderTableImpl(content);
		playersOrderDetailPanel = new PlayersOrderDetailPanelImpl(content, roundId);

		// register non changeable listeners
		registerNonChangeableListeners();

		// Tables are filled after all listeners are in place.
		fillTableContents();
	}

	private void registerNonChangeableListeners() {
		// players pair table
		Table table = getPlayersPairTable();
		// Selecting a pair row fills the pair detail for this round.
		SelectionListener listener = new FillPlayersPairDataListener(roundId, playersPairTable, playersPairDetail);
		table.addSelectionListener(listener);

		// players order table
		Table orderTable = playersOrderTable.getPlayersOrderTable();
		// Selecting an order row fills the order detail panel.
		SelectionListener playersOrderListener = new FillPlayersOrderDetailListener(roundId, orderTable, playersOrderDetailPanel);
		orderTable.addSelectionListener(playersOrderListener);

		// playersPair detail panel
		createPlayersPairSetPanelListeners();

		// tournament listeners
		registerTournamentListeners();
	}

	private void createPlayersPairSetPanelListeners() {
		PlayersPairSetPanel panel = playersPairDetail.getPlayersPairSetPanel();
		// The confirm button triggers storing the entered set points.
		SelectionAdapter confirmButtonListener = new GatherSetPointsListener(roundId, playersPairTable, panel);
		panel.getConfirmButton().addSelectionListener(confirmButtonListener);
	}

	private void fillTableContents() {
		// fill players pair table with round pairs
		Application application = ApplicationImpl.getInstance();
		Tournament tournament = application.getTournament();
		// The round is looked up by this tab's id.
		Round round = tournament.getRound(roundId);

		Table table = playersPairTable.getPlayersPairTable();
		Action fillPairsTableAction = new FillPlayersPairTableAction(table, round);
		fillPairsTableAction.run();

		// fill players order table
		Table orderTable = playersOrderTable.getPlayersOrderTable();
		// The order table is filled by round id rather than by the round object.
		Action fillPlayersOrderTableAction = new FillPlayersOrderTableAction(roundId, orderTable);
		fillPlayersOrderTableAction.run();
	}

}
