/*
 * Mutable holder passed through the analyzer and repairer. It carries the raw postcode, the
 * status, correlation info that is set only for STANDARD, and the suggestions the repairer
 * appends. toMap flattens it into string keys for the Standardization output and leaves out any
 * part that is null or empty.
 */
package com.welvevio.datadiscovery.standardization.postcode.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostcodeStdResult {

	private String postcode;

	private PostcodeCorrelationInfo correlationInfo;

	private Status status;

	/**
	 * Initialized eagerly so appendSuggestPostcode needs no null check. Entries keep their append
	 * order and are not deduplicated.
	 */
	private List<String> suggestPostcodes = new ArrayList<>();

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public PostcodeCorrelationInfo getCorrelationInfo() {
		return correlationInfo;
	}

	public void setCorrelationInfo(PostcodeCorrelationInfo correlationInfo) {
		this.correlationInfo = correlationInfo;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public List<String> getSuggestPostcodes() {
		return suggestPostcodes;
	}

	public void appendSuggestPostcode(String postcode) {
		suggestPostcodes.add(postcode);
	}
	
	public Map<String, Object> toMap() {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		if(status != null) {
			// The enum's display label, not name(), goes under "result".
			resultMap.put("result", status.name);
		}
		if (postcode != null) {
			resultMap.put("postcode", postcode);
		}
		if (correlationInfo != null) {
			resultMap.put("province", correlationInfo.getProvince());
			resultMap.put("city", correlationInfo.getCity());
			resultMap.put("county", correlationInfo.getCounty());
		}
		if (suggestPostcodes != null && !suggestPostcodes.isEmpty()) {
			// Suggestions are joined with commas, so [a, b] becomes "a,b" with no trailing comma.
			StringBuilder sb = new StringBuilder();
			boolean appended = false;
			for (String suggestPostcode : suggestPostcodes) {
				if (appended) {
					sb.append(",");
				} else {
					appended = true;
				}
				sb.append(suggestPostcode);
			}
			resultMap.put("suggestPostcode", sb.toString());
		}
		return resultMap;
	}

	public enum Status {
		STANDARD("标准的"), 
		ILLEGAL("含非法字符"), 
		LENGTH("长度无效"), 
		NONE("不存的邮编");
		
		public String name;
		
		private Status(String name) {
			this.name=name;
		}
	}

}
