/*
 * Constants for licence decoding: number offset, token separator and date pattern.
 */
package cz.dradelin.common.lic;

/**
 * Licence constants
 * 
 */
public class LC {

	public static final int OFFSET = 10;
	public static final String NUM_SEPARATOR = "|";
	public static final String DATE_FORMAT = "yyyyMMdd";
}
