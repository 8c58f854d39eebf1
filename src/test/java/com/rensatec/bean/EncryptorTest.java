/*
 * Checks that Encryptor.encrypt, with a 16-character key and init vector, gives something other
 * than plain Base64 of the input, and that decrypt with the same pair returns the input.
 */
package com.rensatec.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Base64;

import org.junit.Test;

public class EncryptorTest {

	private static final String KEY = "Bar12345Bar12345";
	private static final String INIT_VECTOR = "RandomInitVector";

	@Test
	public void sealsAndOpensWithKeyAndInitVector() {
		String sealed = Encryptor.encrypt(KEY, INIT_VECTOR, "ana|ADMIN|web");
		assertNotEquals(Base64.getEncoder().encodeToString("ana|ADMIN|web".getBytes()), sealed);
		assertEquals("ana|ADMIN|web", Encryptor.decrypt(KEY, INIT_VECTOR, sealed));
		// A different 16-character key must not give the original text back.
		assertNotEquals("ana|ADMIN|web", Encryptor.decrypt("Other45Bar12345X", INIT_VECTOR, sealed));
	}
}
