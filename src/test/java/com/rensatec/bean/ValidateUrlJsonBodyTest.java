/*
 * Checks that ValidateUrlJsonBody parses a JSON reply, turning a boolean status into its string
 * form.
 */
package com.rensatec.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ValidateUrlJsonBodyTest {

	@Test
	public void readsStatusMessageAndFirstDataElement() {
		ValidateUrlJsonBody body = new ValidateUrlJsonBody(
				"{\"status\":true,\"message\":\"ok\",\"data\":[{\"user\":\"ana\",\"usertype\":\"ADMIN\",\"channel\":\"web\"},"
						+ "{\"user\":\"bob\",\"usertype\":\"USER\",\"channel\":\"app\"}]}");
		assertEquals("true", body.getStatus());
		assertEquals("ok", body.getMessage());
		// Only the first element of the data array is exposed; later elements are ignored.
		assertEquals("ana", body.getData().getUser());
		assertEquals("ADMIN", body.getData().getUsertype());
		assertEquals("web", body.getData().getChannel());
	}
}
