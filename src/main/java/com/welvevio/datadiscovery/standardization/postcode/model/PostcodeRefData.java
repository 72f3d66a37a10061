package com.welvevio.datadiscovery.standardization.postcode.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class PostcodeRefData {

	private Map<String, PostcodeCorrelationInfo> postcodes;

	public Map<String, PostcodeCorrelationInfo> getPostcodes() {
		return postcodes;
	}

	/**
	 * Each call replaces the whole map. Before the first call, getPostcodes returns null.
	 */
	public void loadPostcodes(URL url) throws IOException {
		postcodes = new HashMap<>();
		InputStream inputStream = url.openStream();
		InputStreamReader reader = new InputStreamReader(inputStream, "UTF-8");
		BufferedReader br = new BufferedReader(reader);
		String line;
		try {
			while ((line = br.readLine()) != null) {
				// Field order is postcode, province, city, county, with no quoting. Every line with
				// at least four fields, including any header, becomes an entry; others are skipped.
				String[] fields = line.split(",", -1);
				if (fields.length < 4) {
					continue;
				}
				// Checked only with -ea. Trailing empty fields are kept, so "100000,A,B," yields 4.
				assert fields.length == 4;
				String postcode = fields[0];
				PostcodeCorrelationInfo correlationInfo = new PostcodeCorrelationInfo();
				correlationInfo.setProvince(fields[1]);
				correlationInfo.setCity(fields[2]);
				correlationInfo.setCounty(fields[3]);
				// A duplicate postcode keeps the last line.
				postcodes.put(postcode, correlationInfo);
			}
		} finally {
			br.close();
		}
	}
}
