/*
 * Opens print windows by clicking buttons, finds each window among the display's shells by its
 * title, and reads the HTML of its Browser. It checks that player names, the tournament name and
 * the licence line appear. Four players with Czech diacritics and a tournament name are set before
 * each test, and the round print test uses round one's tab.
 */
package cz.dradelin.ui.tournament.print;

import static cz.dradelin.ProgramFixture.addPlayers;
import static cz.dradelin.ProgramFixture.click;
import static cz.dradelin.ProgramFixture.ui;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cz.dradelin.Application;
import cz.dradelin.ProgramFixture;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Before;
import org.junit.Test;

/**
 * Print windows opened from the player panel and from a round tab, each showing its list.
 */
public class PrintWindowsTest {

	private Application application;

	@Before
	public void playersAndRound() throws Exception {
		application = ProgramFixture.start();
		ProgramFixture.newTournament();
		application.getTournament().getTournamentSettings().setTournamentName("Zimní turnaj");
		addPlayers("Řehoř", "Žofie", "Čeněk", "Ála");
	}

	@Test
	public void playerListPrintShowsThePlayers() {
		ui(() -> click(application.getMainWindow().getPlayerSetPanel().getPlayerSetButtonPanel().getPrintPlayerSetButton()));
		String html = printWindowText("Seznam hráčů");
		// "Licence: DEMO" also marks the page as loaded in printWindowText.
		for (String text : Arrays.asList("Řehoř", "Žofie", "Čeněk", "Zimní turnaj", "Licence: DEMO")) {
			assertTrue(text, html.contains(text));
		}
	}

	@Test
	public void roundPrintsShowTheRoundsPlayers() {
		Composite tab = application.getMainWindow().getTournamentPanel().getTournamentRoundTab(0).getContent();
		// Each row pairs a button label on the round tab with the title of the window it opens.
		String[][] prints = {
				{"Tisk dvojic", "Dvojice 1. kola"},
				{"Tisk pro zápis", "Zápis výsledků 1. kola"},
				{"Tisk výsledků", "Výsledky 1. kola"},
				{"Tisk pořadí", "Pořadí hráčů po 1. kole"}};
		for (String[] print : prints) {
			ui(() -> click(findButton(tab, print[0])));
			String html = printWindowText(print[1]);
			for (String text : Arrays.asList("Řehoř", "Žofie", "Čeněk", "Ála", "Licence: DEMO")) {
				assertTrue(print[1] + ": " + text, html.contains(text));
			}
		}
	}

	/** The page of the print window with the title, once loaded; the window is closed then. */
	private static String printWindowText(String title) {
		// The AtomicReference carries the shell out of the ui lambda, which cannot assign a local;
		// with duplicate titles, the last shell found wins.
		AtomicReference<Shell> window = new AtomicReference<>();
		ui(() -> {
			for (Shell shell : Display.getCurrent().getShells()) {
				if (title.equals(shell.getText())) {
					window.set(shell);
				}
			}
		});
		assertNotNull(title, window.get());
		AtomicReference<String> text = new AtomicReference<>("");
		// Polls up to 100 times, 100 ms apart (about 10 s), until the licence line shows the page
		// has loaded; on timeout, the last text read is returned.
		for (int i = 0; i < 100 && !text.get().contains("Licence"); i++) {
			// The Browser is taken as the shell's second child.
			ui(() -> text.set(((Browser) window.get().getChildren()[1]).getText()));
			ProgramFixture.sleep(100);
		}
		// Disposing the window keeps a later lookup by the same title from finding it.
		ui(() -> window.get().dispose());
		return text.get();
	}

	private static Button findButton(Control control, String text) {
		for (Button button : ProgramFixture.all(control, Button.class)) {
			// Labels are trimmed before comparing, and null is returned when no button matches.
			if (button.getText().trim().equals(text)) {
				return button;
			}
		}
		return null;
	}
}
