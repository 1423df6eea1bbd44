/*
 * Exports the standings after round one to a PDF through ExportToPdfAction and reads the file back
 * with PDFBox, checking the title and the order of names with their Czech diacritics intact. It
 * then calls PdfExporterImpl directly with a target inside a missing directory and expects
 * FileNotFoundException with no file left behind.
 */
package cz.dradelin.ui.tournament.print;

import static cz.dradelin.ProgramFixture.OK;
import static cz.dradelin.ProgramFixture.addPlayers;
import static cz.dradelin.ProgramFixture.enterResult;
import static cz.dradelin.ProgramFixture.path;
import static cz.dradelin.ProgramFixture.ui;
import static cz.dradelin.ProgramFixture.uiAnswering;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cz.dradelin.Application;
import cz.dradelin.ProgramFixture;
import cz.dradelin.common.print.pdf.impl.PdfExporterImpl;
import cz.dradelin.ui.action.impl.ExportToPdfAction;
import cz.dradelin.ui.tournament.print.pdf.impl.PlayersOrderObjectConverter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The players order of a round exported to PDF from its round tab.
 */
public class PdfExportTest {

	/**
	 * Each test gets a fresh temporary directory for its files.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void playersOrderOfThePlayedRoundIsWrittenToPdf() throws Exception {
		Application application = ProgramFixture.start();
		ProgramFixture.newTournament();
		// Pairs in list order: Řehoř against Čeněk and Žofie against Ála.
		addPlayers("Řehoř Čížek", "Žofie Nováková", "Čeněk Dvořák", "Ála Malá");
		application.getTournament().getTournamentSettings().setTournamentName("Zimní turnaj");
		// In pair 1 of tab 0, Žofie loses 3:21 to Ála, so Ála leads the standings and Žofie ends
		// last.
		ui(enterResult(0, 1, new int[] {3}, new int[] {21}));

		File pdf = new File(folder.getRoot(), "poradi.pdf");
		// The save dialog gets the path without ".pdf" while the file is read at poradi.pdf, so
		// the export adds the extension; OK answers the next dialog.
		uiAnswering(() -> new ExportToPdfAction(1).run(), path(pdf.getPath().replace(".pdf", "")), OK);
		String text;
		try (PDDocument document = Loader.loadPDF(pdf)) {
			text = new PDFTextStripper().getText(document);
		}
		assertTrue(text, text.contains("Zimní turnaj"));
		List<String> standings = new ArrayList<>();
		// Matches one standings row per line (order, bracketed single digit, lazily matched name,
		// points and "b."), with the name in group 1.
		Matcher row = Pattern.compile("(?m)^\\d+\\. \\[\\d\\] (.+?) \\d+ b\\.").matcher(text);
		while (row.find()) {
			standings.add(row.group(1));
		}
		assertEquals(text, Arrays.asList("Ála Malá", "Řehoř Čížek", "Čeněk Dvořák", "Žofie Nováková"), standings);

		File nowhere = new File(folder.getRoot(), "chybi/poradi.pdf");
		try {
			// Round 1 is converted and exported straight to a path whose directory does not exist.
			new PdfExporterImpl().exportToPdf(new PlayersOrderObjectConverter(1).createSourceStream(application.getTournament()),
					nowhere.getPath(), "xslt/playersorder.xslt");
			fail();
		} catch (FileNotFoundException e) {
			assertFalse(nowhere.exists());
		}
	}
}
