/*
 * Adapts postcode standardization to the Standardization interface. handleRefData must run first:
 * it loads the map from the "postcode" URL into the PostcodeRefData that the constructor already
 * handed to PostcodeStdMgr. std turns the manager's result into a map with an extra "status.wrong"
 * flag, and validate reduces the same result to whether its status is STANDARD.
 */
package com.welvevio.datadiscovery.standardization.postcode.impl;

import com.welvevio.datadiscovery.standardization.postcode.model.PostcodeRefData;
import com.welvevio.datadiscovery.standardization.postcode.model.PostcodeStdResult;
import com.welvevio.datadiscovery.standardization.postcode.model.PostcodeStdResult.Status;
import com.welvevio.standardization.api.JobContext;
import com.welvevio.standardization.api.Standardization;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

public class PostcodeStdImpl implements Standardization{
	
	private PostcodeRefData refData;
	private PostcodeStdMgr std;

	public PostcodeStdImpl() {
		refData = new PostcodeRefData();
		std = new PostcodeStdMgr(refData);
	}

	@Override
	public void cleanUp(JobContext context) throws IOException {
		
	}

	@Override
	public boolean handleRefData(JobContext context, Map<String, URL> files) throws IOException {
		URL url = files.get("postcode");
		refData.loadPostcodes(url);
		return true;
	}

	@Override
	public Map<String, Object> std(JobContext context, String[] inputs, Map<String, Object> data, String[] outputs)
			throws IOException {
		String postcode = (String) data.get("postcode");
		PostcodeStdResult result = null;
		Map<String, Object> resultMap = null;
		if(postcode != null) {
			result = std.std(postcode);
		}else {
			// A missing "postcode" entry is reported as LENGTH, and the map then has no postcode
			// or suggestion keys.
			result = new PostcodeStdResult();
			result.setStatus(Status.LENGTH);
		}
		if(result != null) {
			resultMap = result.toMap();
			// This is true for every status except STANDARD, including inputs that were only
			// repaired into a suggestion.
			resultMap.put("status.wrong", !result.getStatus().equals(Status.STANDARD));
		}
		return resultMap;
	}

	@Override
	public boolean validate(JobContext context, String[] inputs, Map<String, Object> data) throws Exception {
		String postcode = (String) data.get("postcode");
		boolean valid = false;
		// A missing input counts as invalid without building a result.
		if(postcode != null) {
			PostcodeStdResult result = std.std(postcode);
			if(result != null) {
				valid = result.getStatus().equals(Status.STANDARD);
			}
		}
		return valid;
	}

}
