/*
 * Checks that Util.getProperties loads key-value pairs from a properties file at a given path.
 */
package com.rensatec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsSettingsFileAndMissingFileGivesEmpty() throws Exception {
		File file = folder.newFile("app.properties");
		Files.writeString(file.toPath(), "url=http://127.0.0.1:8080/\nexpiracion=60000\n");
		assertEquals("http://127.0.0.1:8080/", Util.getProperties(file.getPath()).getProperty("url"));
		// A missing file yields an empty Properties rather than an exception.
		assertTrue(Util.getProperties(new File(folder.getRoot(), "missing.properties").getPath()).isEmpty());
	}
}
