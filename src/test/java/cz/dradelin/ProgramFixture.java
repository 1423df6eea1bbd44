package cz.dradelin;

import cz.dradelin.impl.ApplicationImpl;

import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Widget;

/**
 * Starts the program once per test run as Main does, on a thread of its own, and runs test code
 * in its user interface thread. Message boxes are answered by keys sent with xdotool.
 */
public final class ProgramFixture {

	private static Display display;

	private ProgramFixture() {
	}

	public static synchronized Application start() throws InterruptedException {
		if (display == null) {
			Thread program = new Thread(() -> Main.main(new String[0]), "program");
			program.setDaemon(true);
			program.start();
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
		AtomicReference<Throwable> thrown = new AtomicReference<>();
		display.syncExec(() -> {
			try {
				code.run();
			} catch (Throwable t) {
				thrown.set(t);
			}
		});
		if (thrown.get() instanceof Error) {
			throw (Error) thrown.get();
		}
		if (thrown.get() != null) {
			throw new RuntimeException(thrown.get());
		}
	}

	/**
	 * Selects the widget as a click does.
	 */
	public static void click(Widget widget) {
		widget.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Runs the code in the user interface thread and answers each message box it opens with the
	 * keys (xdotool names, e.g. "Return" or "alt+y"), one answer a message box.
	 */
	public static void uiAnswering(Runnable code, String... keys) {
		Thread answerer = new Thread(() -> {
			try {
				for (String key : keys) {
					String window = waitForMessageBox();
					exec("xdotool", "windowfocus", "--sync", window, "key", "--clearmodifiers", key);
					while (waitForMessageBoxGone(window)) {
						Thread.sleep(50);
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		answerer.start();
		ui(code);
		try {
			answerer.join(20000);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String waitForMessageBox() throws Exception {
		for (int i = 0; i < 200; i++) {
			String found = exec("xdotool", "search", "--onlyvisible", "--name", "^Zpráva$");
			if (!found.isEmpty()) {
				return found.split("\n")[0];
			}
			Thread.sleep(50);
		}
		throw new IllegalStateException("No message box opened");
	}

	private static boolean waitForMessageBoxGone(String window) throws Exception {
		return exec("xdotool", "search", "--onlyvisible", "--name", "^Zpráva$").contains(window);
	}

	private static String exec(String... command) throws Exception {
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes()).trim();
		process.waitFor();
		return output;
	}
}
