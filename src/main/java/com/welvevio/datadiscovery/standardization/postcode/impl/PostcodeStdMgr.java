/*
 * Runs the pipeline for one raw postcode. The analyzer always runs first and sets the status. The
 * repairer runs only when that status is not STANDARD, so suggestions appear only for non-standard
 * input.
 */
package com.welvevio.datadiscovery.standardization.postcode.impl;

import com.welvevio.datadiscovery.standardization.postcode.model.PostcodeRefData;
import com.welvevio.datadiscovery.standardization.postcode.model.PostcodeStdResult;

public class PostcodeStdMgr {

	private PostcodeRefData refData;

	public PostcodeStdMgr(PostcodeRefData refData) {
		this.refData = refData;
	}

	public PostcodeStdResult std(String postcode) {
		PostcodeStdResult result = new PostcodeStdResult();
		result.setPostcode(postcode);

		PostcodeAnalyzer.analyze(result, refData);
		if (!PostcodeStdResult.Status.STANDARD.equals(result.getStatus())) {
			PostcodeRepairer.repair(result, refData);
		}

		return result;
	}
}
