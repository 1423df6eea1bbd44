package cz.dradelin.common.ui.action.impl;

import cz.dradelin.common.log.ApplicationLogger;

import org.eclipse.jface.action.Action;

/**
 * Parent action with ability to log all the exceptions into the application log. 
 * 
 */
public abstract class AbstractLoggedAction extends Action {

	protected abstract void doYourJob();

	/**
	 * Final so that subclasses cannot bypass logging. Only Exception is caught, so Errors still
	 * propagate.
	 */
	@Override
	public final void run() {
		// Catch all exceptions that could happen and log them 
		try {
			doYourJob();
		} catch (Exception ex) {
			ApplicationLogger.logException(ex.getMessage(), ex);
		} 
	}
}
