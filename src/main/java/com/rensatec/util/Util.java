/*
 * Reads the file at the given path as Java properties and returns them to the caller.
 */
package com.rensatec.util;

import java.io.FileInputStream;
import java.util.Properties;

public class Util {

	public static Properties getProperties(String ruta) {
        Properties prop = new Properties();
        // The stream is closed even if loading throws, and any error is swallowed rather than
        // passed to the caller.
        try (FileInputStream input = new FileInputStream(ruta)) {
            prop.load(input);
        } catch (Exception e) {
            // a missing or unreadable file yields empty properties
        }
        return prop;
    }

}
