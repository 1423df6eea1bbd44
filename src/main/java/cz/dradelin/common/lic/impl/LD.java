package cz.dradelin.common.lic.impl;

import cz.dradelin.common.lic.Base64Coder;
import cz.dradelin.common.lic.LC;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Licence decoder
 * 
 */
public class LD {

	/**
	 * Input is Base64 text holding an 8-char yyyyMMdd date, then separator-delimited numbers in
	 * reverse order, each raised by OFFSET. For example, the date followed by "76|75" decodes to
	 * "AB".
	 */
	public String decode(String licenceString) throws Exception {
		// decode 64
		String decodedString = Base64Coder.decodeString(licenceString);
		// get first 8 chars and validate their format , e.g 'yyyyMMdd'
		String dateString = decodedString.substring(0, 8);
		// throws ParseException in case of invalid format
		validateDateString(dateString); 
		// get the part of string containing the integer tokens
		String intString = decodedString.substring(8);
		StringTokenizer st = new StringTokenizer(intString, LC.NUM_SEPARATOR);
		// create and fill the array
		List<Integer> reverseArray = new ArrayList<Integer>();
		while (st.hasMoreElements()) {
			// get token and convert it to number
			String intToken = st.nextToken();
			// A non-numeric token throws NumberFormatException.
			Integer offsetValue = Integer.valueOf(intToken);
			Integer intValue = offsetValue.intValue() - LC.OFFSET; 
			// deduct the offset
			reverseArray.add(intValue);
		}
		int startIndex = reverseArray.size()-1;
		StringBuilder licenceText = new StringBuilder();
		// Walks the list backwards to undo the reversed order; an empty list gives an empty
		// result.
		for (int i = startIndex; i!=-1; i--) {
			char letter = (char) (reverseArray.get(i).intValue());
			licenceText.append(letter);
		}
		return licenceText.toString();
	}
	
	
	private void validateDateString(String dateString) throws ParseException {
		DateFormat df = new SimpleDateFormat(LC.DATE_FORMAT);
		//parse throws the ParseException
		df.parse(dateString);
	}
}
