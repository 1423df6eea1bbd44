package cz.dradelin.common.lic;

import java.util.Base64;

/**
 * Base64 step of the licence file format.
 */
public class Base64Coder {

	/**
	 * Static helpers only; no instances.
	 */
	private Base64Coder() {
	}

	/**
	 * Bytes become text in the platform default charset. Input that is not Base64 throws
	 * IllegalArgumentException.
	 */
	public static String decodeString(String s) {
		return new String(Base64.getDecoder().decode(s));
	}
}
