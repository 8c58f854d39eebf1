/*
 * Runs TokenUtil against a loopback HTTP service, started once for the class, that knows only TDP.
 * Links come from generateToken with LINK_BASE cut off. Tests cover the link layout, parsing of
 * the service reply, a validation that fills TokenCFInfo, and refused tokens.
 */
package com.rensatec.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class TokenUtilTest {

	private static final String TDP = "ABCDEFGHIJKLMNOP";
	private static final String LINK_BASE = "https://127.0.0.1/access?token=";
	private static HttpServer service;
	private static String url;

	// A loopback TDP validation service that knows TDP alone.
	@BeforeClass
	public static void startService() throws Exception {
		// Port 0 lets the system choose a free port, which is read back into url.
		service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		service.createContext("/", exchange -> {
			// A request is known only when its path ends in slash plus TDP; anything else gets the
			// false, 404 reply.
			boolean known = exchange.getRequestURI().getPath().endsWith("/" + TDP);
			byte[] body = (known ? "{\"status\":true,\"message\":\"ok\",\"data\":[{\"user\":\"u1234\",\"usertype\":\"A\",\"channel\":\"web\"}]}"
					: "{\"status\":false,\"message\":\"unknown\"}").getBytes();
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(known ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		service.start();
		url = "http://127.0.0.1:" + service.getAddress().getPort() + "/validate/";
	}

	@AfterClass
	public static void stopService() {
		service.stop(0);
	}

	private static String token(String tdp, String expiracion) {
		return TokenUtil.generateToken(tdp, "ana", "ADMIN", expiracion, "web", LINK_BASE).substring(LINK_BASE.length());
	}

	@Test
	public void linkCarriesTokenAndSealedInfo() {
		String link = TokenUtil.generateToken(TDP, "ana", "ADMIN", "60000", "web", LINK_BASE);
		// A link is LINK_BASE, the TDP token, then the sealed info in braces.
		assertTrue(link.startsWith(LINK_BASE + TDP + "{") && link.endsWith("}"));
		String sealed = link.substring((LINK_BASE + TDP + "{").length(), link.length() - 1);
		assertFalse(sealed.contains("ana"));
		// TDP is the key, and its first 16 characters are the init vector; for this 16-character
		// TDP both are the whole string.
		TokenCFInfo info = TokenCFInfo.reverse(Encryptor.decrypt(TDP, TDP.substring(0, 16), sealed));
		// Creation is read back because it depends on when the link was made; used starts false.
		assertEquals(TDP + "|ana|ADMIN|" + info.getCreation() + "|60000|web|false", info.getTokenForm());
	}

	@Test
	public void serviceAnswerIsRead() {
		// The boolean status arrives as the string "true", and user comes from the first data
		// element.
		ValidateUrlJsonBody body = TokenUtil.validateTokenService(url + TDP, ValidateUrlJsonBody.class, new HashMap<String, String>());
		assertEquals("true", body.getStatus());
		assertEquals("u1234", body.getData().getUser());
	}

	@Test
	public void generatedTokenValidatesAndFillsInfo() {
		TokenCFInfo info = new TokenCFInfo();
		assertTrue(TokenUtil.validateToken(url, token(TDP, "60000"), info));
		assertEquals("ana", info.getUser());
		assertEquals("ADMIN", info.getUserType());
		assertEquals("web", info.getChannel());
		assertEquals(TDP, info.getTokenTDP());
	}

	@Test
	public void refusesExpiredUnknownAndMalformedTokens() {
		// Expiration 0 expires the token at once, so validation fails even though TDP is known.
		assertFalse(TokenUtil.validateToken(url, token(TDP, "0"), new TokenCFInfo()));
		// An unknown TDP gets the 404 reply, and validation fails.
		assertFalse(TokenUtil.validateToken(url, token("ZYXWVUTSRQPONMLK", "60000"), new TokenCFInfo()));
		// A bare TDP with no braced part is malformed.
		assertFalse(TokenUtil.validateToken(url, TDP, new TokenCFInfo()));
	}
}
