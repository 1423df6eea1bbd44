package cz.dradelin.common.lic;

/**
 * Interface for the Licence manager by whom we can read the info about licence
 * 
 */
public interface LicenceManager {

	/**
	 * LicenceManagerImpl never returns null; any failure yields the demo defaults.
	 */
	LicenceDto getLicence();
}
