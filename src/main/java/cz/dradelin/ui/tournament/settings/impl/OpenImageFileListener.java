/*
 * Selection listener for the logo file button: each press creates a new OpenImageFileAction bound
 * to the logo text field and runs it at once.
 */
package cz.dradelin.ui.tournament.settings.impl;

import cz.dradelin.ui.action.impl.OpenImageFileAction;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Text;

/**
 * Listener for opening image file dialog.
 * 
 */
public class OpenImageFileListener extends SelectionAdapter {

	private final Text logoFileName;

	public OpenImageFileListener(Text logoFileName) {
		this.logoFileName = logoFileName;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent event) {
		// A new action is made for every press, so nothing is reused from one press to the next.
		Action action = new OpenImageFileAction(logoFileName);
		action.run();
	}
}
