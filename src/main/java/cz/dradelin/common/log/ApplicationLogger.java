/*
 * Static facade over one java.util.logging logger that writes info messages and severe messages
 * with their exceptions to a size-limited file, as well as to the logger's parent handlers.
 */
package cz.dradelin.common.log;

import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Application logger facade 
 * 
 */
public class ApplicationLogger {

	private static final Logger logger = initLogger();
	
	public static void logInfoMessage(String message) {
		logger.info(message);
	}
	
	public static void logException(String message, Throwable thrown) {
		logger.log(Level.SEVERE, message, thrown);
	}

	private static Logger initLogger() {
		Logger log = Logger.getLogger(ApplicationLogger.class.getName());
		int limit = 1024 * 1024; // 1 Mb
		try {
			// Count 1 keeps a single file that is restarted once it reaches the limit; if the
			// handler cannot be created, the failure is logged and the logger keeps only its
			// default handlers.
			FileHandler fileHandler = new FileHandler("log/application.log", limit, 1);
			Formatter formatter = new SimpleFormatter();
			fileHandler.setFormatter(formatter);
			log.addHandler(fileHandler);
		} catch (Exception ex) {
			log.log(Level.SEVERE, "initLogger()", ex);
		}

		return log;
	}
}
