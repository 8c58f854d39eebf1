/*
 * Checks that setDataUrl copies its three arguments into a GetUrlJsonBody, that getDate gives
 * today's date, and that validateFormatTokenId accepts any id.
 */
package com.rensatec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import com.rensatec.bean.GetUrlJsonBody;

public class GetUrlFunctionsTest {

	@Test
	public void setDataUrlCarriesWhatWasPassed() {
		GetUrlJsonBody body = GetUrlFunctions.setDataUrl("200", "ok", "http://127.0.0.1/x");
		assertEquals("200", body.getStatus());
		assertEquals("ok", body.getMessage());
		assertEquals("http://127.0.0.1/x", body.getUrl());
	}

	@Test
	public void dateIsTodayAndEveryTokenIdIsAccepted() {
		// BASIC_ISO_DATE is year, month and day as eight digits with no separators.
		assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), GetUrlFunctions.getDate());
		// Even free text with a space is accepted.
		assertTrue(GetUrlFunctions.validateFormatTokenId("any id"));
	}
}
