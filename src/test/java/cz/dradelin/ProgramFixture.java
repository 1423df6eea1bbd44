package cz.dradelin;

import cz.dradelin.common.ui.action.impl.ActionRegistryImpl;
import cz.dradelin.impl.ApplicationImpl;
import cz.dradelin.ui.playerset.PlayerSetPanel;
import cz.dradelin.ui.tournament.PlayersPairSetPanel;
import cz.dradelin.ui.tournament.TournamentRoundTab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.eclipse.jface.dialogs.Dialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Widget;

/**
 * Starts the program once per test run as Main does, on a thread of its own, and runs test code
 * in its user interface thread. Message boxes are answered by keys sent with xdotool.
 */
public final class ProgramFixture {

	/**
	 * Set once by start and shared by all tests of the run. It is null until then, so ui and the
	 * helpers that use it need start first.
	 */
	private static Display display;

	private ProgramFixture() {
	}

	/**
	 * Later calls return the running program without starting it again, so all tests share its
	 * state.
	 */
	public static synchronized Application start() throws InterruptedException {
		if (display == null) {
			Thread program = new Thread(() -> Main.main(new String[0]), "program");
			// Daemon, so the test JVM can exit while the program's event loop still runs.
			program.setDaemon(true);
			program.start();
			// findDisplay gives null until the program thread has created its Display.
			while ((display = Display.findDisplay(program)) == null) {
				Thread.sleep(50);
			}
			// syncExec runs once the main window's event loop is running
			display.syncExec(() -> { });
		}
		return ApplicationImpl.getInstance();
	}

	/**
	 * Runs the code in the user interface thread and rethrows what it throws.
	 */
	public static void ui(Runnable code) {
		// The throwable is carried out of the user interface thread and rethrown in the calling
		// thread.
		AtomicReference<Throwable> thrown = new AtomicReference<>();
		display.syncExec(() -> {
			try {
				code.run();
			} catch (Throwable t) {
				thrown.set(t);
			}
		});
		// Errors, such as AssertionError from a failed assert, keep their type. Other throwables
		// are wrapped as unchecked.
		if (thrown.get() instanceof Error) {
			throw (Error) thrown.get();
		}
		if (thrown.get() != null) {
			throw new RuntimeException(thrown.get());
		}
	}

	/**
	 * Starts a new tournament through the File menu's action, answering its question with Yes.
	 */
	public static void newTournament() {
		uiAnswering(() -> ActionRegistryImpl.getInstance().getAction("NewTournamentAction").run(), YES);
	}

	/**
	 * Adds the players as a user does: the name typed in, then the add button.
	 */
	public static void addPlayers(String... names) {
		// All names are entered in one ui call. The add button's listeners run directly, with no
		// event loop turn between names.
		ui(() -> {
			PlayerSetPanel panel = ApplicationImpl.getInstance().getMainWindow().getPlayerSetPanel();
			for (String name : names) {
				panel.getPlayerNameText().setText(name);
				click(panel.getPlayerSetButtonPanel().getCreatePlayerButton());
			}
		});
	}

	/**
	 * Enters the set points of a pair as a user does: the pair's row selected, the points typed
	 * into the set fields, then the confirm button. Run it in the user interface thread.
	 */
	public static Runnable enterResult(int tab, int row, int[] left, int[] right) {
		// Returned rather than run, so a caller can pass it to ui, or to uiAnswering when a
		// message box follows.
		return () -> {
			TournamentRoundTab roundTab = ApplicationImpl.getInstance().getMainWindow().getTournamentPanel()
					.getTournamentRoundTab(tab);
			Table table = roundTab.getPlayersPairTable();
			// setSelection sends no Selection event, so the listeners are notified by hand and the
			// detail panel shows the chosen pair.
			table.setSelection(row);
			table.notifyListeners(SWT.Selection, new Event());
			PlayersPairSetPanel setPanel = roundTab.getPlayersPairDetail().getPlayersPairSetPanel();
			// left and right must have the same length, at most the number of set fields. Entry i
			// goes into set field i.
			for (int i = 0; i < left.length; i++) {
				setPanel.getLeftPlayerTexts().get(i).setText(String.valueOf(left[i]));
				setPanel.getRightPlayerTexts().get(i).setText(String.valueOf(right[i]));
			}
			click(setPanel.getConfirmButton());
		};
	}

	/**
	 * Runs the code, which opens a dialog of the program, in the user interface thread, and the
	 * user's work in that dialog once it shows; the work has to close the dialog.
	 */
	public static void inDialog(Runnable code, Consumer<Shell> user) {
		AtomicReference<Throwable> thrown = new AtomicReference<>();
		ui(() -> {
			// Runs once, 300 ms later, inside the event loop that the open dialog runs while
			// code.run() blocks.
			display.timerExec(300, () -> {
				for (Shell shell : display.getShells()) {
					// JFace windows store themselves as their shell's data, which is how dialogs
					// are found.
					if (shell.getData() instanceof Dialog) {
						try {
							user.accept(shell);
						} catch (Throwable t) {
							thrown.set(t);
							// The failing dialog is disposed so that code.run() returns and the
							// failure can be thrown.
							shell.dispose();
						}
					}
				}
			});
			code.run();
		});
		if (thrown.get() != null) {
			// An AssertionError makes the test count as failed.
			throw new AssertionError(thrown.get());
		}
	}

	/**
	 * The control and all controls under it of the type, in tree order.
	 */
	public static <T> List<T> all(Control control, Class<T> type) {
		// Depth first: each control comes before its children, in getChildren order.
		List<T> found = new ArrayList<>();
		if (type.isInstance(control)) {
			found.add(type.cast(control));
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				found.addAll(all(child, type));
			}
		}
		return found;
	}

	/**
	 * Selects the widget as a click does.
	 */
	public static void click(Widget widget) {
		// Only the Selection listeners run, with an empty event; no native click happens.
		widget.notifyListeners(SWT.Selection, new Event());
	}

	/** Keys answering a message box: Yes of Cancel/No/Yes, whose default is Cancel. */
	public static final String YES = "Tab Tab Return";

	/** Keys answering a message box: No of Cancel/No/Yes. */
	public static final String NO = "Tab Return";

	/** Keys answering a message box: its default button (OK, or Cancel of a question). */
	public static final String OK = "Return";

	/**
	 * Answer of a file dialog: the path typed in, then Return.
	 */
	public static String path(String path) {
		// The leading @ tells uiAnswering this answer is a path. The path must start with a slash.
		return "@" + path;
	}

	/**
	 * Runs the code in the user interface thread and answers each message box or file dialog it
	 * opens with the keys (xdotool key names, blank separated) or a path, one answer a dialog.
	 */
	public static void uiAnswering(Runnable code, String... answers) {
		// Windows visible before the code runs are recorded, so the dialogs it opens can be told
		// apart from them.
		List<String> before = visibleWindows();
		// Answers come from another thread, because the dialogs block the user interface thread
		// inside ui(code).
		Thread answerer = new Thread(() -> {
			for (String keys : answers) {
				// Answers go to dialogs in the order they open, one answer each.
				String window = waitForNewWindow(before);
				// a dialog just mapped may not take keys yet
				sleep(300);
				List<String> command = new ArrayList<>(List.of("xdotool", "windowfocus", "--sync", window));
				if (keys.startsWith("@")) {
					// the first slash opens the location field of an open dialog
					exec("xdotool", "windowfocus", "--sync", window, "type", "/");
					sleep(500);
					// substring(2) drops the @ and the slash already typed. For example, "@/tmp/a"
					// types "/" and then "tmp/a".
					exec("xdotool", "windowfocus", "--sync", window, "type", "--delay", "20", keys.substring(2));
					sleep(500);
					command.addAll(List.of("key", "Return"));
				} else {
					// --clearmodifiers keeps modifier keys held at that moment from changing the
					// answer.
					command.addAll(List.of("key", "--clearmodifiers"));
					command.addAll(Arrays.asList(keys.split(" ")));
				}
				exec(command.toArray(new String[0]));
				// The next answer waits until this dialog is gone, so it cannot receive keys meant
				// for the next one.
				while (visibleWindows().contains(window)) {
					pause();
				}
			}
		});
		answerer.start();
		ui(code);
		try {
			// After 20 s the test carries on without waiting further for the answerer.
			answerer.join(20000);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String waitForNewWindow(List<String> before) {
		// 200 rounds of a 50 ms pause, plus the xdotool calls: at least 10 s.
		for (int i = 0; i < 200; i++) {
			for (String window : visibleWindows()) {
				// Windows of 1x1 size are not taken as dialogs.
				if (!before.contains(window) && !exec("xdotool", "getwindowgeometry", window).contains(" 1x1")) {
					return window;
				}
			}
			pause();
		}
		throw new IllegalStateException("No message box opened");
	}

	private static List<String> visibleWindows() {
		String windows;
		// a window destroyed while xdotool walks the tree makes it fail with an X error instead of
		// listing the windows: ask again
		while (!(windows = exec("xdotool", "search", "--onlyvisible", "--name", "")).matches("[0-9\n]*")) {
			pause();
		}
		// An empty listing gives a list holding one empty string.
		return Arrays.asList(windows.split("\n"));
	}

	private static void pause() {
		sleep(50);
	}

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Unchecked, so lambdas and the answerer thread can call it.
			throw new IllegalStateException(e);
		}
	}

	private static String exec(String... command) {
		try {
			Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
			// Output is read to the end before waitFor, with stderr merged into it, and decoded in
			// the default charset.
			String output = new String(process.getInputStream().readAllBytes()).trim();
			process.waitFor();
			return output;
		} catch (Exception e) {
			// Any failure, an interrupt included, becomes unchecked so lambdas can call this.
			throw new IllegalStateException(e);
		}
	}
}
