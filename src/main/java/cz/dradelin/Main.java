package cz.dradelin;

import cz.dradelin.impl.ApplicationImpl;

/**
 * Entry point for the Svycar application. 
 * 
 */
public class Main {

	public static void main(String[] args) {
		// A single shared instance serves the whole program; startup is run on it.
		Application application = ApplicationImpl.getInstance();
		application.startup();
	}
}
