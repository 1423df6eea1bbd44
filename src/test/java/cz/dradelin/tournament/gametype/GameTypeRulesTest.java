/*
 * Drives the game types at registry indexes 0 to 2 directly, with pairs built by hand. It checks
 * how each type sums set results into round points and which scores each type refuses. The program
 * is started first so that the registry is filled, and all tests share one default settings
 * object.
 */
package cz.dradelin.tournament.gametype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import cz.dradelin.ProgramFixture;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.RoundPointsSumDto;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.domain.impl.PlayerImpl;
import cz.dradelin.tournament.domain.impl.PlayersPairImpl;
import cz.dradelin.tournament.domain.impl.RoundImpl;
import cz.dradelin.tournament.gametype.impl.GameTypeRegistryImpl;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Set results summed and checked by the game types that the program registers at its start.
 */
public class GameTypeRulesTest {

	/**
	 * Default settings, never changed here; the 3 points that a bye gets in the first test are
	 * what these defaults give.
	 */
	private static final TournamentSettingsDto settings = new TournamentSettingsDto();

	@BeforeClass
	public static void startProgram() throws Exception {
		ProgramFixture.start();
	}

	@Test
	public void playedSetsSplitTheWinnerPointsByTheLoserBalls() {
		GameTypeInfo playedSets = GameTypeRegistryImpl.getInstance().getGameTypeInfo(0);
		// 21:6 gives 3:0 (loser under 7 balls), 15:21 gives 1:2, a bye the contumace points
		assertSum(4, 2, playedSets, pair(21, 15), pair(6, 21));
		assertEquals(Integer.valueOf(3), playedSets.calculateRoundPointsSum(bye(), settings).getLeftPlayerPoints());
		// A 99:98 set is accepted: this type puts no upper limit and no two-point rule on a set
		// score.
		assertNull(playedSets.validateDataBeforeAddingNewSet(Arrays.asList(99), Arrays.asList(98), settings));
	}

	@Test
	public void winSetsAndBadmintonGiveOnePointForTheMatch() {
		// Indexes 1 and 2 must agree. Sets 21:15, 19:21 and 21:10 give 2:1 in sets and so one
		// point; sets 21:15 and 19:21 give 1:1 in sets and so no point.
		for (int gameType = 1; gameType <= 2; gameType++) {
			GameTypeInfo info = GameTypeRegistryImpl.getInstance().getGameTypeInfo(gameType);
			assertSum(1, 0, info, pair(21, 19, 21), pair(15, 21, 10));
			assertSum(0, 0, info, pair(21, 19), pair(15, 21));
		}
	}

	@Test
	public void badmintonRefusesImpossibleScores() {
		GameTypeInfo badminton = GameTypeRegistryImpl.getInstance().getGameTypeInfo(2);
		// Each case breaks one scoring rule: a set above 30, a win past 21 by more than two, a
		// 21:20 win without a two-point lead, 30 reached other than from 29:29, a set where
		// neither side reached 21, and a third set played after one side already won two.
		for (List<Integer>[] wrong : Arrays.asList(
				sets(pair(31, 0, 0), pair(29, 0, 0)),
				sets(pair(23, 0, 0), pair(20, 0, 0)),
				sets(pair(21, 0, 0), pair(20, 0, 0)),
				sets(pair(30, 0, 0), pair(27, 0, 0)),
				sets(pair(19, 0, 0), pair(15, 0, 0)),
				sets(pair(21, 21, 21), pair(10, 10, 10)),
				sets(pair(21, 21, 21), pair(10, 10, 19)))) {
			assertNotNull(wrong[0] + ":" + wrong[1], badminton.validateDataBeforeAddingNewSet(wrong[0], wrong[1], settings));
		}
		// The sets 21:15, 29:30 and 24:22 make a valid match: the second set ends at 30 after
		// 29:29, and the third ends at a two-point lead past 20.
		assertNull(badminton.validateDataBeforeAddingNewSet(pair(21, 29, 24), pair(15, 30, 22), settings));
		// Completion is refused while only one set of the match has been played, and accepted once
		// one side has won two sets.
		assertNotNull(badminton.validateForDataCompleted(pair(21, 0, 0), pair(15, 0, 0), settings));
		assertNull(badminton.validateForDataCompleted(pair(21, 21, 0), pair(15, 15, 0), settings));

		// A round whose one full pair stands at one set each must block the creation of the next
		// round; a bye is added beside it.
		RoundImpl round = new RoundImpl(1);
		PlayersPair undecided = new PlayersPairImpl(player("a"), player("b"));
		undecided.setLeftPlayerPoints(pair(21, 15));
		undecided.setRightPlayerPoints(pair(15, 21));
		round.setPlayerPairs(Arrays.asList(undecided, bye()));
		assertNotNull(badminton.validateDataBeforeCreatingNewRound(round, settings));
	}

	/**
	 * Builds a new pair named left and right and compares both sums as one list, so a failure
	 * shows the two numbers together.
	 */
	private static void assertSum(int left, int right, GameTypeInfo info, List<Integer> leftPoints, List<Integer> rightPoints) {
		PlayersPair pair = new PlayersPairImpl(player("left"), player("right"));
		pair.setLeftPlayerPoints(leftPoints);
		pair.setRightPlayerPoints(rightPoints);
		RoundPointsSumDto sum = info.calculateRoundPointsSum(pair, settings);
		assertEquals(Arrays.asList(left, right), Arrays.asList(sum.getLeftPlayerPoints(), sum.getRightPlayerPoints()));
	}

	private static PlayersPair bye() {
		// A pair without a right player stands for a bye.
		return new PlayersPairImpl(player("alone"), null);
	}

	/**
	 * The uuid is also used as the name, and equality of players goes by the uuid alone.
	 */
	private static PlayerImpl player(String uuid) {
		PlayerImpl player = new PlayerImpl();
		player.setUuid(uuid);
		player.setName(uuid);
		return player;
	}

	private static List<Integer> pair(Integer... points) {
		return Arrays.asList(points);
	}

	/**
	 * Java cannot create generic arrays, so a raw List array is returned with the unchecked
	 * warning suppressed.
	 */
	@SuppressWarnings("unchecked")
	private static List<Integer>[] sets(List<Integer> left, List<Integer> right) {
		return new List[] {left, right};
	}
}
