/*
 * Makes one repair attempt: it converts full-width digits to ASCII and records the converted code
 * as a suggestion only if it is a key in the reference map, leaving the result's status and
 * correlation info as they were.
 */
package com.welvevio.datadiscovery.standardization.postcode.impl;

import com.welvevio.datadiscovery.standardization.postcode.model.PostcodeCorrelationInfo;
import com.welvevio.datadiscovery.standardization.postcode.model.PostcodeRefData;
import com.welvevio.datadiscovery.standardization.postcode.model.PostcodeStdResult;

public class PostcodeRepairer {

	public static void repair(PostcodeStdResult result, PostcodeRefData refData) {
		String postcode = SBC2DBC(result.getPostcode());
		PostcodeCorrelationInfo correlationInfo = refData.getPostcodes().get(postcode);
		if (correlationInfo != null) {
			result.appendSuggestPostcode(postcode);
		}
	}

	// converts full-width digits to ASCII digits, other characters are kept
	private static String SBC2DBC(String text) {
		String dbc = "";
		for (char chr : text.toCharArray()) {
			int code = chr;
			if (code >= 65296 && code <= 65305) {
				// Example: '１' is 65297; minus 65248 gives 49, which is ASCII '1'.
				code -= 65248;
				dbc += (char) code;
			} else {
				dbc += chr;
			}
		}
		return dbc;
	}

}
