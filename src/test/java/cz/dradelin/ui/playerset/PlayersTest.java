/*
 * Before each test a new tournament is started in the shared program, and the player panel's text
 * field, buttons and table are looked up. Tests set text, click buttons and fire table selection
 * events directly. They read the table back as rows of order and name, and answer each refusing
 * message box with Return.
 */
package cz.dradelin.ui.playerset;

import static cz.dradelin.ProgramFixture.OK;
import static cz.dradelin.ProgramFixture.addPlayers;
import static cz.dradelin.ProgramFixture.click;
import static cz.dradelin.ProgramFixture.ui;
import static cz.dradelin.ProgramFixture.uiAnswering;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.dradelin.Application;
import cz.dradelin.ProgramFixture;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.impl.PlayerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.junit.Before;
import org.junit.Test;

/**
 * Players entered, changed and ordered through the player panel.
 */
public class PlayersTest {

	private Application application;

	private PlayerSetPanel panel;

	private PlayerSetButtonPanel buttons;

	private Table table;

	@Before
	public void newTournament() throws Exception {
		application = ProgramFixture.start();
		ProgramFixture.newTournament();
		panel = application.getMainWindow().getPlayerSetPanel();
		buttons = panel.getPlayerSetButtonPanel();
		table = panel.getPlayerSetTablePanel().getPlayersTable();
	}

	@Test
	public void addModifyDeleteAndResetPlayer() {
		addPlayers("Jan Novák", "Eva Černá", "Petr Říha");
		ui(() -> {
			// The bracketed order numbers start at 1 and follow the order in which the players
			// were added.
			assertEquals(Arrays.asList("[1] Jan Novák", "[2] Eva Černá", "[3] Petr Říha"), rows());
			// Selecting a row loads its name into the text field, and the update button then
			// writes the edited text back to that player.
			select(1);
			assertEquals("Eva Černá", panel.getPlayerNameText().getText());
			panel.getPlayerNameText().setText("Eva Nová");
			click(buttons.getUpdatePlayerButton());
			assertEquals(Arrays.asList("[1] Jan Novák", "[2] Eva Nová", "[3] Petr Říha"), rows());
			select(0);
			click(buttons.getRemovePlayerButton());
			// Removing the first player renumbers the remaining players from 1.
			assertEquals(Arrays.asList("[1] Eva Nová", "[2] Petr Říha"), rows());
			select(0);
			click(buttons.getResetPlayerButton());
			assertEquals("", panel.getPlayerNameText().getText());
			// Reset clears the field and leaves the add button enabled.
			assertTrue(buttons.getCreatePlayerButton().isEnabled());
		});
	}

	@Test
	public void emptyAndRepeatedNamesAndTheNinthDemoPlayerAreRefused() {
		// Each refused add opens a message box that is answered with Return; an empty name adds no
		// player.
		uiAnswering(() -> addPlayers(""), OK);
		assertEquals(0, application.getTournament().getPlayers().size());
		addPlayers("1", "2", "3", "4", "5", "6", "7");
		// The repeated name 7 is refused, so after 8 is added the table holds the eight names 1 to
		// 8.
		uiAnswering(() -> addPlayers("7"), OK);
		addPlayers("8");
		// The ninth player is refused by the demo limit even though the name is new.
		uiAnswering(() -> addPlayers("9"), OK);
		ui(() -> assertEquals(8, table.getItemCount()));
		// The same limit shows in the result of addPlayer, which refuses even a player with no
		// name and no uuid.
		assertEquals(Tournament.APPLICATION_DEMO, application.getTournament().addPlayer(new PlayerImpl()));
	}

	@Test
	public void movePlayersAndShuffleTheSelectedOnes() {
		addPlayers("A", "B", "C", "D");
		ui(() -> {
			select(2);
			// Moving swaps the selected row with its neighbour and renumbers both: C moved up
			// gives A C B D, then A moved down gives C A B D.
			click(buttons.getMovePlayerUpButton());
			assertEquals(Arrays.asList("[1] A", "[2] C", "[3] B", "[4] D"), rows());
			select(0);
			click(buttons.getMovePlayerDownButton());
			assertEquals(Arrays.asList("[1] C", "[2] A", "[3] B", "[4] D"), rows());
			table.setSelection(new int[] {0, 1, 2});
			table.notifyListeners(SWT.Selection, new Event());
			assertTrue(buttons.getRandomPlayerSetButton().isEnabled());
			// Shuffling reorders only the three selected rows. D keeps place 4, and the first
			// three rows, numbered 1 to 3, hold A, B and C in some order; substring(4) drops the
			// prefix of a one-digit number, such as "[1] ".
			click(buttons.getRandomPlayerSetButton());
			List<String> rows = rows();
			assertEquals("[4] D", rows.get(3));
			List<String> shuffled = new ArrayList<>();
			for (int i = 0; i < 3; i++) {
				assertTrue(rows.get(i).startsWith("[" + (i + 1) + "] "));
				shuffled.add(rows.get(i).substring(4));
			}
			Collections.sort(shuffled);
			assertEquals(Arrays.asList("A", "B", "C"), shuffled);
		});
	}

	private void select(int index) {
		// setSelection sends no selection event in SWT, so the listeners are notified by hand, as
		// a user's click would notify them.
		table.setSelection(index);
		table.notifyListeners(SWT.Selection, new Event());
	}

	private List<String> rows() {
		List<String> rows = new ArrayList<>();
		for (TableItem item : table.getItems()) {
			// The columns are read by the panel's index constants and joined as order, then name.
			rows.add(item.getText(PlayerSetTablePanel.PLAYER_ORDER_ID) + " " + item.getText(PlayerSetTablePanel.PLAYER_NAME));
		}
		return rows;
	}
}
