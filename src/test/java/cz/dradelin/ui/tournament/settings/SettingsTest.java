/*
 * Opens the tournament settings dialog through the registered EditTournamentSettingsAction and
 * changes its pages as a user would. It checks what reaches the tournament's settings after OK or
 * Cancel, and that the scoring and courts fields are disabled once the tournament has started.
 * Pages are switched through the PreferenceDialog's tree, and text fields are picked by position
 * among the visible ones, so the order of fields on each page matters.
 */
package cz.dradelin.ui.tournament.settings;

import static cz.dradelin.ProgramFixture.addPlayers;
import static cz.dradelin.ProgramFixture.all;
import static cz.dradelin.ProgramFixture.click;
import static cz.dradelin.ProgramFixture.inDialog;
import static cz.dradelin.ProgramFixture.ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.dradelin.Application;
import cz.dradelin.ProgramFixture;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.tournament.domain.TournamentSettingsDto;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Before;
import org.junit.Test;

/**
 * The tournament settings dialog of the Edit menu, filled in as a user does.
 */
public class SettingsTest {

	private Application application;

	@Before
	public void newTournament() throws Exception {
		application = ProgramFixture.start();
		ProgramFixture.newTournament();
	}

	@Test
	public void okKeepsTheValuesInTheTournament() {
		editSettings(dialog -> {
			showPage(dialog, "Bodování");
			Combo gameType = all(dialog, Combo.class).get(0);
			// select does not fire SWT.Selection, so the listeners are notified by hand for the
			// dialog to take the choice.
			gameType.select(2);
			gameType.notifyListeners(SWT.Selection, new Event());
			showPage(dialog, "Identifikace turnaje");
			List<Text> texts = visibleTexts(dialog);
			// Name, place and date are the first three visible fields of this page.
			texts.get(0).setText("Zimní turnaj");
			texts.get(1).setText("Brno");
			texts.get(2).setText("12. 12. 2026");
			showPage(dialog, "Kurty");
			Text courts = visibleTexts(dialog).get(0);
			courts.setText("4");
			// A non-digit entry is refused, and the field keeps 4.
			courts.setText("x");
			assertEquals("4", courts.getText());
			// the default button: OK, labelled "Apply and Close" by JFace
			click(dialog.getDefaultButton());
		});
		TournamentSettingsDto settings = application.getTournament().getTournamentSettings();
		assertEquals(2, settings.getGameType());
		assertEquals("Zimní turnaj", settings.getTournamentName());
		assertEquals("Brno", settings.getTournamentPlace());
		assertEquals("12. 12. 2026", settings.getTournamentDate());
		assertEquals(4, settings.getNumCourtes());
	}

	@Test
	public void cancelKeepsTheOldValues() {
		editSettings(dialog -> {
			showPage(dialog, "Identifikace turnaje");
			visibleTexts(dialog).get(0).setText("Jiný název");
			pressButton(dialog, "Cancel");
		});
		// The name is never set on a new tournament, so it stays null after Cancel.
		assertNull(application.getTournament().getTournamentSettings().getTournamentName());
	}

	@Test
	public void fieldsAreLockedOnceTheTournamentHasStarted() {
		addPlayers("A", "B");
		// Started on the UI side after two players are added.
		ui(() -> application.getTournament().start());
		editSettings(dialog -> {
			showPage(dialog, "Bodování");
			// Once started, the game type combo and the courts field are disabled, and Cancel
			// closes the dialog.
			assertFalse(all(dialog, Combo.class).get(0).isEnabled());
			showPage(dialog, "Kurty");
			assertFalse(visibleTexts(dialog).get(0).isEnabled());
			pressButton(dialog, "Cancel");
		});
	}

	private static void editSettings(Consumer<Shell> user) {
		// inDialog runs the action and hands the opened dialog's shell to user.
		inDialog(() -> ActionRegistryImpl.getInstance().getAction("EditTournamentSettingsAction").run(), user);
	}

	/** Selects the page in the dialog's tree, as a click on its title does. */
	private static void showPage(Shell dialog, String title) {
		// The dialog's shell carries the JFace PreferenceDialog as its data.
		PreferenceDialog preferenceDialog = (PreferenceDialog) dialog.getData();
		// find looks the node up by id, so each page id here equals its title.
		IPreferenceNode node = preferenceDialog.getPreferenceManager().find(title);
		preferenceDialog.getTreeViewer().setSelection(new StructuredSelection(node));
	}

	private static void pressButton(Shell dialog, String text) {
		for (Button button : all(dialog, Button.class)) {
			// "&" marks mnemonics in button labels, so it is removed before comparing.
			if (button.getText().replace("&", "").equals(text)) {
				click(button);
				return;
			}
		}
		throw new AssertionError("No button " + text);
	}

	/**
	 * Hidden pages still hold their Text widgets, so keeping only the visible ones makes index 0
	 * the first field of the page shown.
	 */
	private static List<Text> visibleTexts(Shell dialog) {
		List<Text> texts = new ArrayList<>();
		for (Text text : all(dialog, Text.class)) {
			if (text.isVisible()) {
				texts.add(text);
			}
		}
		return texts;
	}
}
