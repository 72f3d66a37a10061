// Stand-in for the data-standardization platform's plug-in API, which no registry serves.
package com.welvevio.standardization.api;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

public interface Standardization {

	void cleanUp(JobContext context) throws IOException;

	boolean handleRefData(JobContext context, Map<String, URL> files) throws IOException;

	Map<String, Object> std(JobContext context, String[] inputs, Map<String, Object> data, String[] outputs)
			throws IOException;

	boolean validate(JobContext context, String[] inputs, Map<String, Object> data) throws Exception;
}
