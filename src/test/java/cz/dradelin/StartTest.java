/*
 * Checks the started program's main window, its licence handling and its About and exit dialogs.
 * All tests share the one program that ProgramFixture starts, so widget checks run inside ui, and
 * dialogs are answered by keys that are sent while the action runs.
 */
package cz.dradelin;

import static cz.dradelin.ProgramFixture.NO;
import static cz.dradelin.ProgramFixture.OK;
import static cz.dradelin.ProgramFixture.ui;
import static cz.dradelin.ProgramFixture.uiAnswering;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cz.dradelin.common.lic.LicenceDto;
import cz.dradelin.common.lic.impl.LicenceManagerImpl;
import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.window.Window;

import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest {

	private static Application application;

	@BeforeClass
	public static void startProgram() throws Exception {
		application = ProgramFixture.start();
	}

	@Test
	public void mainWindowShowsDemoTitleMenusToolbarAndPlayerPanel() {
		ui(() -> {
			Shell shell = application.getMainWindow().getShell();
			assertTrue(shell.isVisible());
			assertEquals("Švýcarský systém 1.0 - DEMO", shell.getText());
			Menu menuBar = shell.getMenuBar();
			assertEquals(3, menuBar.getItemCount());
			assertEquals("Soubor", menuBar.getItem(0).getText());
			assertEquals("Úpravy", menuBar.getItem(1).getText());
			assertEquals("Nápověda", menuBar.getItem(2).getText());
			assertEquals(8, application.getMainWindow().getToolBarManager().getControl().getItemCount());
			Composite stack = application.getMainWindow().getMainWindowPanelStack().getPanelStack();
			// The stack layout shows one panel at a time, and the player panel's content has to be
			// the panel on top.
			assertSame(application.getMainWindow().getPlayerSetPanel().getContent(),
					((StackLayout) stack.getLayout()).topControl);
		});
	}

	@Test
	public void withoutLicenceFileTheProgramRunsAsDemo() {
		// Fails early if a licence file lies in the working directory, because the demo result
		// below would then prove nothing.
		assertFalse(new File("licence-svycar.txt").exists());
		LicenceDto licence = application.getLicence();
		assertTrue(licence.isDemo());
		assertEquals("DEMO", licence.getLicenceOwner());
	}

	@Test
	public void unreadableLicenceFileGivesDemo() throws Exception {
		File file = new File("licence-svycar.txt");
		Files.writeString(file.toPath(), "not a licence");
		try {
			// A new manager is asked instead of the running application, so the file just written
			// is the one that gets read; the finally block removes the file so that other tests
			// still find no licence file.
			LicenceDto licence = new LicenceManagerImpl().getLicence();
			assertTrue(licence.isDemo());
			assertEquals("DEMO", licence.getLicenceOwner());
		} finally {
			file.delete();
		}
	}

	@Test
	public void aboutShowsTheVersionAndTheLicenceOwner() {
		List<String> texts = new ArrayList<>();
		// inDialog collects the labels of the About dialog once it shows, then closes the dialog
		// through its JFace window, because the fixture requires the callback to close it.
		ProgramFixture.inDialog(() -> ActionRegistryImpl.getInstance().getAction("ShowAboutDialogAction").run(), dialog -> {
			for (Label label : ProgramFixture.all(dialog, Label.class)) {
				texts.add(label.getText());
			}
			((Window) dialog.getData()).close();
		});
		assertTrue(texts.toString(), texts.contains("Švýcarský systém 1.0"));
		assertTrue(texts.toString(), texts.contains("Licence: DEMO"));
	}

	@Test
	public void exitAndClosingTheWindowAskAndOnlyYesCloses() {
		// Answering No to the exit question, and Return (the default Cancel) to the close
		// question, must both leave the window open, as the last check shows.
		uiAnswering(() -> ActionRegistryImpl.getInstance().getAction("ExitAction").run(), NO);
		uiAnswering(() -> application.getMainWindow().getShell().close(), OK);
		ui(() -> assertTrue(application.getMainWindow().getShell().isVisible()));
	}
}
