/*
 * Builds a LicenceDto from the first line of a licence file in the working directory, decoded by
 * LD; a missing file, read error or decode failure leaves the demo default.
 */
package cz.dradelin.common.lic.impl;

import cz.dradelin.common.lic.LicenceDto;
import cz.dradelin.common.lic.LicenceManager;
import cz.dradelin.common.log.ApplicationLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * Implementation of LicenceManager interface, read data from file and decode it by LicenceDecoder (LD)
 */
public class LicenceManagerImpl implements LicenceManager {

	/**
	 * Returns a new object on each call; demo is cleared only after an owner string decodes.
	 */
	public LicenceDto getLicence() {
		LicenceDto licence = new LicenceDto();
		String fileContent = getLicenceFileContent();
		if (fileContent == null) {
			ApplicationLogger.logInfoMessage("Licence file not found, application will run in DEMO mode");
			return licence;
		}
		String licenceOwner = getLicenceOwner(fileContent);
		if (licenceOwner == null) {
			ApplicationLogger.logInfoMessage("Failed to read licence owner, application will run in DEMO mode");
			return licence;
		} else {
			ApplicationLogger.logInfoMessage("Licence owner found: "
					+ licenceOwner);
			licence.setDemo(false);
			licence.setLicenceOwner(licenceOwner);
			return licence;
		}
	}

	private String getLicenceFileContent() {
		ApplicationLogger.logInfoMessage("Trying to read licence file ...");
		// The relative path resolves against the working directory, so the file must sit where the
		// application is started.
		File file = new File("licence-svycar.txt");
		if (!file.exists()) {
			return null;
		}

		FileReader fr = null;
		BufferedReader in = null;
		try {
			fr = new FileReader(file);
			in = new BufferedReader(fr);
			// Only the first line counts; an empty file yields null, which getLicence treats the
			// same as a missing file.
			String text = in.readLine();
			in.close();
			fr.close();
			return text;
		} catch (Exception ex) {
			ApplicationLogger.logException(ex.getMessage(), ex);
			return null;
		} 
	}
	
	private String getLicenceOwner(String fileContent) {
		ApplicationLogger.logInfoMessage("Trying to read licence owner ...");
		LD ld = new LD();
		try {
			// Any decode exception, such as a prefix not matching yyyyMMdd or a non-numeric token,
			// is logged and becomes null.
			String licenceOwner = ld.decode(fileContent);
			return licenceOwner;
		} catch (Exception ex) {
			ApplicationLogger.logException(ex.getMessage(), ex);
			return null;
		}
	}

}
