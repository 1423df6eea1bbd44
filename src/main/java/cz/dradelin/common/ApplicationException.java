package cz.dradelin.common;

/**
 * Checked exception of the application, thrown when an operation (file, import) fails.
 */
public class ApplicationException extends Exception {

	/**
	 * Generated serial version UID
	 */
	private static final long serialVersionUID = 4105830290364726861L;

	/**
	 * Keeps the cause, so the underlying file or import failure stays visible.
	 */
	public ApplicationException(String message, Throwable cause) {
		super(message, cause);
	}

}
