package cz.dradelin.common.dao;

import cz.dradelin.common.ApplicationException;

/**
 * Exception related to the operations with XML document (open/save)
 *  
 */
public class XmlDaoException extends ApplicationException {


	/**
	 * Generated serial version UID
	 */
	private static final long serialVersionUID = -2463766723325104422L;

	/**
	 * Keeps the cause, so the underlying I/O or parser error stays in the stack trace.
	 */
	public XmlDaoException(String message, Throwable cause) {
		super(message, cause);
	}

}
