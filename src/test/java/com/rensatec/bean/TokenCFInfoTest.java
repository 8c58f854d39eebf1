/*
 * Checks that TokenCFInfo's pipe-joined form can be parsed back by reverse, and that a form with
 * too few fields is refused.
 */
package com.rensatec.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TokenCFInfoTest {

	@Test
	public void formReadBackWithReverse() {
		TokenCFInfo info = new TokenCFInfo();
		info.setTokenTDP("tdp");
		info.setUser("ana");
		info.setUserType("ADMIN");
		info.setCreation(100);
		info.setExpiration(2000);
		info.setChannel("web");
		info.setUsed(true);

		TokenCFInfo copy = new TokenCFInfo();
		// The form is wrapped in braces, as it sits in a link, and reverse still yields the same
		// seven fields.
		copy.setInfo(TokenCFInfo.reverse("{" + info.getTokenForm() + "}"));
		assertEquals(info.getTokenForm(), copy.getTokenForm());
		assertEquals("tdp|ana|ADMIN|100|2000|web|true", copy.getTokenForm());
	}

	@Test
	public void formWithTooFewFieldsGivesNull() {
		// Five of the seven fields make reverse return null.
		assertNull(TokenCFInfo.reverse("tdp|ana|ADMIN|100|2000"));
	}
}
