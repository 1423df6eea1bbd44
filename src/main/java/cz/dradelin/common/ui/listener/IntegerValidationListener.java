package cz.dradelin.common.ui.listener;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Verify listener for number fields: refuses inserted text holding anything but digits.
 * 
 */
public class IntegerValidationListener implements Listener {

	@Override
	public void handleEvent(Event e) {
		// Empty text, as a deletion sends, passes because the loop never runs.
		String string = e.text;
		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);
			// Only ASCII digits. A minus sign or any other Unicode digit is refused.
			if (!('0' <= c && c <= '9')) {
				e.doit = false;
				return;
			}
		}
	}
}
