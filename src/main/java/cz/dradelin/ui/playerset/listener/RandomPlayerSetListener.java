/*
 * Each selection creates a fresh RandomPlayerSetAction and runs it at once, so no action instance
 * is reused between clicks.
 */
package cz.dradelin.ui.playerset.listener;

import cz.dradelin.ui.action.impl.RandomPlayerSetAction;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

public class RandomPlayerSetListener extends SelectionAdapter {

	@Override
	public void widgetSelected(SelectionEvent event) {
		Action action = new RandomPlayerSetAction();
		action.run();
	}
	
}
