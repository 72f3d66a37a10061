/*
 * Classifies one postcode by setting a single status on the result. It is LENGTH unless the code
 * has six characters, then ILLEGAL unless all of them are ASCII digits, then NONE if the reference
 * map lacks the code, and otherwise STANDARD with the looked-up province, city and county
 * attached.
 */
package com.welvevio.datadiscovery.standardization.postcode.impl;

import com.welvevio.datadiscovery.standardization.postcode.model.PostcodeCorrelationInfo;
import com.welvevio.datadiscovery.standardization.postcode.model.PostcodeRefData;
import com.welvevio.datadiscovery.standardization.postcode.model.PostcodeStdResult;
import com.welvevio.datadiscovery.standardization.postcode.model.PostcodeStdResult.Status;

public class PostcodeAnalyzer {

	public static void analyze(PostcodeStdResult result, PostcodeRefData refData) {
		String postcode = result.getPostcode();
		if (postcode.length() != 6) {
			result.setStatus(Status.LENGTH);
			return;
		}
		// an all-digit code splits into an empty array; any other character leaves parts
		if (postcode.split("[0-9]+").length > 0) {
			// Full-width digits such as "４３４０００" land here, because [0-9] matches only ASCII
			// digits.
			result.setStatus(Status.ILLEGAL);
			return;
		}
		PostcodeCorrelationInfo correlationInfo = refData.getPostcodes().get(postcode);
		if (correlationInfo == null) {
			result.setStatus(Status.NONE);
			return;
		}
		result.setStatus(Status.STANDARD);
		result.setCorrelationInfo(correlationInfo);
	}
}
