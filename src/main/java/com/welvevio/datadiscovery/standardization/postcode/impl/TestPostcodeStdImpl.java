/*
 * Command-line check: loads reference data from the file path in args[0], standardizes the
 * full-width sample "４３４０００" and prints each key and value of the resulting map.
 */
package com.welvevio.datadiscovery.standardization.postcode.impl;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class TestPostcodeStdImpl {
	
	public static void main(String[] args) throws MalformedURLException, IOException {
		Map<String,URL> files = new HashMap<String,URL>();
		File file = new File(args[0]);
		URL url = file.toURI().toURL();
		files.put("postcode", url);
		PostcodeStdImpl std = new PostcodeStdImpl();
		// A null JobContext works here because neither handleRefData nor std reads it.
		std.handleRefData(null, files);
		Map<String,Object> data = new HashMap<String,Object>();
		data.put("postcode", "４３４０００");
		// Expect the ILLEGAL label under "result", plus suggestPostcode 434000 if the file lists
		// that code.
		Map<String, Object> stdData = std.std(null, args, data, args);
		for(Map.Entry<String,Object> entry:stdData.entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			System.out.println("key:"+key+"----value:"+value);
		}
		
	}
}
