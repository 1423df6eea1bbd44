/*
 * Drives the tournament panel of a started application through ProgramFixture, with five players A
 * to E added before each test, and checks pairings, round deletion, result entry and the standings
 * table. Results go in through enterResult by round tab index, pair index, and the left and right
 * set points. Each test then reads back both the domain tournament and the SWT widgets. Actions
 * that open a confirmation or a message run through uiAnswering with the answer that dialog gets,
 * and widget reads are wrapped in ui.
 */
package cz.dradelin.ui.tournament;

import static cz.dradelin.ProgramFixture.OK;
import static cz.dradelin.ProgramFixture.YES;
import static cz.dradelin.ProgramFixture.addPlayers;
import static cz.dradelin.ProgramFixture.enterResult;
import static cz.dradelin.ProgramFixture.ui;
import static cz.dradelin.ProgramFixture.uiAnswering;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.dradelin.Application;
import cz.dradelin.ProgramFixture;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Tournament;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.junit.Before;
import org.junit.Test;

/**
 * Rounds paired, results entered and standings ordered on the tournament panel.
 */
public class RoundsTest {

	private Application application;

	private TournamentPanel panel;

	/**
	 * Each test gets a new tournament, and round one already exists afterwards, since pairs(1)
	 * reads it without creating it.
	 */
	@Before
	public void fivePlayers() throws Exception {
		application = ProgramFixture.start();
		ProgramFixture.newTournament();
		panel = application.getMainWindow().getTournamentPanel();
		addPlayers("A", "B", "C", "D", "E");
	}

	@Test
	public void roundOneInListOrderWithByeThenSwissRoundWithoutRepeat() {
		// List order pairs the first half against the second, A-C and B-D, and the odd fifth
		// player E gets the bye.
		assertEquals(Arrays.asList("A-C", "B-D", "E-"), pairs(1));
		ui(enterResult(0, 0, new int[] {21, 21}, new int[] {5, 6}));
		// B loses the first set 5:21 and wins the second 21:19 against D, one set each.
		ui(enterResult(0, 1, new int[] {5, 21}, new int[] {21, 19}));
		// Empty arrays for the bye pair, which has no opponent.
		ui(enterResult(0, 2, new int[0], new int[0]));
		uiAnswering(this::newRound, YES);
		ui(() -> assertEquals(2, panel.getRoundTabCount()));
		List<String> round2 = pairs(2);
		assertEquals(3, round2.size());
		// No round-two pair may repeat a round-one pair in either order, and E may not get the bye
		// again.
		for (String pair : round2) {
			assertFalse(Arrays.asList("A-C", "C-A", "B-D", "D-B", "E-").contains(pair));
		}
	}

	@Test
	public void deleteRoundRemovesOnlyTheLastAndRoundOneOpensAnew() {
		ui(enterResult(0, 0, new int[] {21, 21}, new int[] {5, 6}));
		uiAnswering(this::newRound, YES);
		// Deleting round one while round two exists is refused: OK dismisses the message and both
		// tabs stay.
		uiAnswering(() -> {
			selectTab(0);
			deleteRound();
		}, OK);
		ui(() -> assertEquals(2, panel.getRoundTabCount()));
		uiAnswering(() -> {
			selectTab(1);
			deleteRound();
		}, YES);
		ui(() -> assertEquals(1, panel.getRoundTabCount()));
		assertEquals(1, application.getTournament().getRoundsCount());
		assertTrue(application.getTournament().isStarted());
		// Deleting the only round keeps its tab but leaves the tournament not started, and round
		// one is then paired anew in list order.
		uiAnswering(this::deleteRound, YES);
		ui(() -> assertEquals(1, panel.getRoundTabCount()));
		assertFalse(application.getTournament().isStarted());
		assertEquals(Arrays.asList("A-C", "B-D", "E-"), pairs(1));
	}

	@Test
	public void setPointsAreSummedIntoThePairTableAndTheStandings() {
		ui(enterResult(0, 0, new int[] {21, 21}, new int[] {5, 6}));
		// Round ids count from 1 while tab indexes count from 0.
		PlayersPair pair = application.getTournament().getRound(1).getPlayerPairs().get(0);
		// Five set slots, with unplayed sets left at 0.
		assertEquals(Arrays.asList(21, 21, 0, 0, 0), pair.getLeftPlayerPoints());
		ui(() -> {
			PlayersPairSetPanel setPanel = panel.getTournamentRoundTab(0).getPlayersPairDetail().getPlayersPairSetPanel();
			// The sum fields show the match points that also appear in the standings, not the
			// summed balls: 6 for A's 2:0 win, 0 for C.
			assertEquals("6", setPanel.getLeftPlayerSumText().getText());
			assertEquals("0", setPanel.getRightPlayerSumText().getText());
			Text set = setPanel.getLeftPlayerTexts().get(0);
			// Text with a non-digit is refused, so the field keeps 21.
			set.setText("2x");
			assertEquals("21", set.getText());
		});
		// B against D is 21:15 and 21:30, one set each, with 42 balls to 45.
		ui(enterResult(0, 1, new int[] {21, 21}, new int[] {15, 30}));
		ui(() -> {
			// A 6 points; D, E (bye) and B 3 points each: D beat B on balls in their match, E stands
			// before B by the ball difference; C none
			List<String> rows = new ArrayList<>();
			for (TableItem item : orderTable(0).getItems()) {
				rows.add(item.getText(0) + " " + item.getText(1) + " " + item.getText(2));
			}
			assertEquals(Arrays.asList("1. [1] A 6 b. (1 z.)", "2. [4] D 3 b. (1 z.)", "3. [5] E 3 b. (1 z.)",
					"4. [2] B 3 b. (1 z.)", "5. [3] C 0 b. (1 z.)"), rows);
		});
	}

	@Test
	public void badmintonScoreIsRefusedWithItsMessageAndNotStored() {
		// Game type 2 is set on the domain settings directly; the test name ties it to badminton
		// scoring.
		application.getTournament().getTournamentSettings().setGameType(2);
		// The first set 21:20 is refused, and OK dismisses its message.
		uiAnswering(enterResult(0, 0, new int[] {21, 21}, new int[] {20, 5}), OK);
		PlayersPair pair = application.getTournament().getRound(1).getPlayerPairs().get(0);
		// Nothing of the pair is stored, not even the second set.
		assertEquals(Arrays.asList(0, 0, 0, 0, 0), pair.getLeftPlayerPoints());
	}

	private void newRound() {
		ActionRegistryImpl.getInstance().getAction("AddRoundTabAction").run();
	}

	private void deleteRound() {
		ActionRegistryImpl.getInstance().getAction("RemoveTournamentRoundTab").run();
	}

	/**
	 * Selection goes through the CTabFolder that holds the tab content, as a click on the tab
	 * does.
	 */
	private void selectTab(int index) {
		((org.eclipse.swt.custom.CTabFolder) panel.getTournamentRoundTab(index).getContent().getParent()).setSelection(index);
	}

	/** The order table, third part of a round tab beside the pair table and the pair detail. */
	private Table orderTable(int tab) {
		// Starts at the third child of the tab content and keeps taking the last child of each
		// composite until a Table is reached.
		Control part = panel.getTournamentRoundTab(tab).getContent().getChildren()[2];
		while (!(part instanceof Table)) {
			Control[] children = ((Composite) part).getChildren();
			part = children[children.length - 1];
		}
		return (Table) part;
	}

	/**
	 * Writes each pair as "left-right", or as "left-" for an incomplete pair, the bye.
	 */
	private List<String> pairs(int roundId) {
		Tournament tournament = application.getTournament();
		List<String> pairs = new ArrayList<>();
		for (PlayersPair pair : tournament.getRound(roundId).getPlayerPairs()) {
			pairs.add(pair.getLeftPlayer().getName() + "-" + (pair.isComplete() ? pair.getRightPlayer().getName() : ""));
		}
		return pairs;
	}
}
