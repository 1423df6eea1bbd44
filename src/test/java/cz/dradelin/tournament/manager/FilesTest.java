/*
 * Every test starts from the same played first round. A new tournament gets four players, a name,
 * a place and two courts set straight on its settings, and one set result of 3:21 entered for the
 * pair in row 1. Saving, opening, exporting and importing then go through registered actions. File
 * dialogs are answered with a typed path and message boxes with Return, and every file goes into a
 * temporary folder.
 */
package cz.dradelin.tournament.manager;

import static cz.dradelin.ProgramFixture.OK;
import static cz.dradelin.ProgramFixture.YES;
import static cz.dradelin.ProgramFixture.addPlayers;
import static cz.dradelin.ProgramFixture.enterResult;
import static cz.dradelin.ProgramFixture.path;
import static cz.dradelin.ProgramFixture.ui;
import static cz.dradelin.ProgramFixture.uiAnswering;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.dradelin.Application;
import cz.dradelin.ProgramFixture;
import cz.dradelin.common.ApplicationException;
import cz.dradelin.common.dao.XmlDaoException;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.tournament.domain.Player;
import cz.dradelin.tournament.domain.PlayersPair;
import cz.dradelin.tournament.domain.Tournament;
import cz.dradelin.tournament.domain.TournamentSettingsDto;
import cz.dradelin.tournament.manager.impl.ExcelPlayerImporter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tournaments saved and opened, players imported from and standings exported to Excel, through the
 * File menu's actions and their file dialogs.
 */
public class FilesTest {

	/**
	 * JUnit creates a new empty folder for each test method and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Application application;

	@Before
	public void playedRound() throws Exception {
		application = ProgramFixture.start();
		ProgramFixture.newTournament();
		addPlayers("Řehoř", "Žofie", "Čeněk", "Ála");
		TournamentSettingsDto settings = application.getTournament().getTournamentSettings();
		settings.setTournamentName("Zimní turnaj");
		settings.setTournamentPlace("Brno");
		// The settings are changed directly on the object the tournament returns, not through a
		// dialog.
		settings.setNumCourtes(2);
		// Round tab 0, pair row 1, one set of 3:21; the export test shows that this pair is Žofie
		// against Ála.
		ui(enterResult(0, 1, new int[] {3}, new int[] {21}));
	}

	@Test
	public void saveAsThenOpenGiveTheSameTournament() throws Exception {
		// the save dialog proposes Untitled.xml with the name selected: the typed name gets .xml
		String file = new File(folder.getRoot(), "turnaj.xml").getPath();
		uiAnswering(() -> run("SaveAsTournamentAction"), path(file.replace(".xml", "")));
		Tournament saved = application.getTournament();
		ProgramFixture.newTournament();
		// Starting a new tournament in between ensures that the data compared below comes from the
		// file and not from memory.
		uiAnswering(() -> run("OpenTournamentAction"), path(file));

		Tournament opened = application.getTournament();
		assertEquals(file, opened.getFileName());
		// The players with their order, uuid and name, then every pair of every round with its
		// points, must match line by line.
		assertEquals(describe(saved), describe(opened));
		assertEquals("Zimní turnaj", opened.getTournamentSettings().getTournamentName());
		assertEquals("Brno", opened.getTournamentSettings().getTournamentPlace());
		// the date was never set: it stays unset, not the text "null"
		assertNull(opened.getTournamentSettings().getTournamentDate());
		assertEquals(2, opened.getTournamentSettings().getNumCourtes());
		assertTrue(opened.isStarted());
		// One round tab means that the opened round was also rebuilt in the window.
		ui(() -> assertEquals(1, application.getMainWindow().getTournamentPanel().getRoundTabCount()));
	}

	@Test
	public void saveWithoutFileNameAsksForOne() {
		File file = new File(folder.getRoot(), "bez-jmena.xml");
		// With no file name set yet, Save asks for one as Save As does; afterwards the tournament
		// keeps that path.
		uiAnswering(() -> run("SaveTournamentAction"), path(file.getPath().replace(".xml", "")));
		assertTrue(file.isFile());
		assertEquals(file.getPath(), application.getTournament().getFileName());
	}

	@Test
	public void fileThatIsNoTournamentGivesTheErrorAndKeepsTheTournament() throws Exception {
		File file = folder.newFile("text.xml");
		Files.writeString(file.toPath(), "no XML");
		Tournament current = application.getTournament();
		// There are two answers: the path typed into the open dialog, then Return for the error
		// message box that follows.
		uiAnswering(() -> run("OpenTournamentAction"), path(file.getPath()), OK);
		// assertSame: the failed open must leave the very same tournament object in place, not a
		// copy.
		assertSame(current, application.getTournament());
		try {
			// Reading a missing file directly must fail in the XML layer, with the file name in
			// the message as openXML builds it.
			application.getTournamentManager().readTournament(new File(folder.getRoot(), "missing.xml").getPath());
			fail();
		} catch (XmlDaoException e) {
			assertTrue(e.getMessage().contains("missing.xml"));
		}
	}

	@Test
	public void standingsExportedToExcelImportBackInTheirOrder() throws Exception {
		String file = new File(folder.getRoot(), "poradi.xls").getPath();
		// The path is typed without .xls, and the OK answers the message box that follows the
		// export.
		uiAnswering(() -> run("ExportToExcelAction"), path(file.replace(".xls", "")), OK);
		// Row 0 of the first sheet holds the leader: the order number, the name and the points.
		Sheet sheet = Workbook.getWorkbook(new File(file)).getSheet(0);
		// order, name, points: Ála's 21:3 in the first set gives her 3 points
		assertEquals(Arrays.asList("1", "Ála", "3"), Arrays.asList(sheet.getCell(0, 0).getContents(),
				sheet.getCell(1, 0).getContents(), sheet.getCell(2, 0).getContents()));
		ProgramFixture.newTournament();
		// The import goes into a fresh tournament, so the player list checked below comes only
		// from the sheet.
		uiAnswering(() -> run("ImportFromExcelAction"), path(file), OK);
		List<String> names = new ArrayList<>();
		for (Player player : application.getTournament().getPlayers()) {
			names.add(player.getOrderId() + " " + player.getName());
		}
		// Ála won her match 21:3 against Žofie, Řehoř and Čeněk have no result yet
		assertEquals(Arrays.asList("1 Ála", "2 Řehoř", "3 Čeněk", "4 Žofie"), names);
	}

	@Test
	public void excelFilesThatCanNotBeReadOrWrittenGiveApplicationException() {
		// There are two failures: a missing file for import, and a file in a folder that does not
		// exist for export. Both must come as ApplicationException with the file name in the
		// message.
		for (String file : Arrays.asList("missing.xls", "no-folder/export.xls")) {
			ExcelPlayerImporter importer = new ExcelPlayerImporter(new File(folder.getRoot(), file).getPath());
			try {
				if (file.startsWith("missing")) {
					importer.importPlayers(application.getTournament());
				} else {
					importer.exportPlayers(application.getTournament());
				}
				fail(file);
			} catch (ApplicationException e) {
				assertTrue(e.getMessage().contains(file));
			}
		}
	}

	private static void run(String action) {
		ActionRegistryImpl.getInstance().getAction(action).run();
	}

	/**
	 * Turns a tournament into plain lines so that two tournaments can be compared by content. A
	 * pair that is not complete gets a dash in place of its right player, and that player's
	 * getters are then not called.
	 */
	private static List<String> describe(Tournament tournament) {
		List<String> lines = new ArrayList<>();
		for (Player player : tournament.getPlayers()) {
			lines.add(player.getOrderId() + " " + player.getUuid() + " " + player.getName());
		}
		// Round ids run from 1 up to getRoundsCount, inclusive.
		for (int roundId = 1; roundId <= tournament.getRoundsCount(); roundId++) {
			for (PlayersPair pair : tournament.getRound(roundId).getPlayerPairs()) {
				lines.add(roundId + " " + pair.getLeftPlayer().getName() + pair.getLeftPlayerPoints() + " "
						+ (pair.isComplete() ? pair.getRightPlayer().getName() + pair.getRightPlayerPoints() : "-"));
			}
		}
		return lines;
	}
}
