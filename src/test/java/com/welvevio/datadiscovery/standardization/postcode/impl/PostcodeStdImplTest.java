/*
 * Drives PostcodeStdImpl through std and validate, each time with a fresh data map holding one
 * "postcode" entry. setUp loads the classpath postcode.csv as reference data before each test. The
 * assertions read back the result label, the echoed postcode, the place fields, status.wrong and
 * suggestPostcode. Together they show the checks in order: length first, then characters, then
 * lookup in the loaded table.
 */
package com.welvevio.datadiscovery.standardization.postcode.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Calls PostcodeStdImpl as the platform does, on the shipped postcode.csv.
 */
public class PostcodeStdImplTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private PostcodeStdImpl impl;

	@Before
	public void setUp() throws Exception {
		impl = new PostcodeStdImpl();
		// setUp fails unless handleRefData returns true, and it is given a null context.
		assertTrue(impl.handleRefData(null, Collections.singletonMap("postcode", getClass().getResource("/postcode.csv"))));
	}

	private Map<String, Object> std(String postcode) throws Exception {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("postcode", postcode);
		// Context, inputs and outputs are all null here, and every assertion below still holds
		// with them null.
		return impl.std(null, null, data, null);
	}

	private boolean validate(String postcode) throws Exception {
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("postcode", postcode);
		return impl.validate(null, null, data);
	}

	@Test
	public void handleRefDataLoadsTheFileAndASecondLoadReplacesTheMap() throws Exception {
		assertEquals("标准的", std("434000").get("result"));
		File other = folder.newFile("other.csv");
		// a blank line and a short line are skipped; an empty county still loads
		Files.write(other.toPath(), "777777,某省\n\n888888,某省,某市,\n999999,某省,某市,某县\n".getBytes(StandardCharsets.UTF_8));
		URL url = other.toURI().toURL();
		// This load replaces the table rather than adding to it, so 434000 from the shipped file
		// is unknown afterwards.
		impl.handleRefData(null, Collections.singletonMap("postcode", url));
		assertEquals("标准的", std("999999").get("result"));
		assertEquals("", std("888888").get("county"));
		// The line for 777777 has only two fields, so it is skipped and the code is reported as
		// not listed.
		assertEquals("不存的邮编", std("777777").get("result"));
		assertEquals("不存的邮编", std("434000").get("result"));
	}

	@Test
	public void stdOfAListedCodeIsStandardWithItsPlace() throws Exception {
		Map<String, Object> map = std("434000");
		assertEquals("标准的", map.get("result"));
		assertEquals("434000", map.get("postcode"));
		assertEquals("湖北省", map.get("province"));
		assertEquals("荆州市", map.get("city"));
		assertEquals("沙市区", map.get("county"));
		assertEquals(false, map.get("status.wrong"));
		assertNull(map.get("suggestPostcode"));
	}

	@Test
	public void validateAcceptsOnlyAListedCode() throws Exception {
		assertTrue(validate("434000"));
		// Full-width digits fail validate, even though std suggests their ASCII form.
		assertFalse(validate("４３４０００"));
		// When the key is absent, validate returns false instead of throwing.
		assertFalse(impl.validate(null, null, new HashMap<String, Object>()));
	}

	@Test
	public void analyzerStopsAtTheFirstFailingCheck() throws Exception {
		// Five digits fail the length check before any character check runs. "43a000" has the
		// right length but fails on the letter.
		assertEquals("长度无效", std("43400").get("result"));
		assertEquals("含非法字符", std("43a000").get("result"));
		// 999999 passes both format checks but is not in the table, so it is marked wrong and gets
		// no place fields.
		Map<String, Object> none = std("999999");
		assertEquals("不存的邮编", none.get("result"));
		assertEquals(true, none.get("status.wrong"));
		assertNull(none.get("province"));
	}

	@Test
	public void repairerSuggestsTheAsciiCodeOnlyWhenItIsListed() throws Exception {
		// The six full-width digits pass the length check and fail the character check. The input
		// is echoed back unchanged.
		Map<String, Object> map = std("４３４０００");
		assertEquals("含非法字符", map.get("result"));
		assertEquals("４３４０００", map.get("postcode"));
		assertEquals("434000", map.get("suggestPostcode"));
		assertEquals(true, map.get("status.wrong"));
		// No suggestion is given because 999999 is not listed, even as ASCII.
		assertNull(std("９９９９９９").get("suggestPostcode"));
	}

	@Test
	public void missingPostcodeIsLengthWithNoSuggestion() throws Exception {
		// A missing key is reported as a length failure, and postcode stays null.
		Map<String, Object> map = impl.std(null, null, new HashMap<String, Object>(), null);
		assertEquals("长度无效", map.get("result"));
		assertEquals(true, map.get("status.wrong"));
		assertNull(map.get("postcode"));
		assertNull(map.get("suggestPostcode"));
	}
}
