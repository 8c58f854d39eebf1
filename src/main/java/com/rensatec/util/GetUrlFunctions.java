package com.rensatec.util;

import com.rensatec.bean.GetUrlJsonBody;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @category Functions
 *
 */
@Configuration
public class GetUrlFunctions {
	
	/**
	 * Validates the format of a token id. Every token is currently accepted.
	 * @param token token id to validate
	 * @return always true
	 */
	@Bean
	public static boolean validateFormatTokenId(String token) {
		return true;
	}
	
	/**
	 * Builds the response body with the given status, message and url.
	 * @param status response status
	 * @param message response message
	 * @param url response url
	 * @return the filled response body
	 */
	@Bean
	public static GetUrlJsonBody setDataUrl(String status, String message, String url) {
		GetUrlJsonBody urlData=new GetUrlJsonBody();
		urlData.setStatus(status);
		urlData.setMessage(message);
		urlData.setUrl(url);
		return urlData;
	}

	/**
	 * function get date of the system in format yyyyMMdd
	 * @return date in format yyyyMMdd
	 */
	public static String getDate() {
		Date myDate = new Date();
		// Uses the JVM default time zone, so near midnight the day can differ from UTC. A new
		// formatter per call keeps the non-thread-safe SimpleDateFormat unshared. Output is always
		// eight zero-padded digits, year first.
		return new SimpleDateFormat("yyyyMMdd").format(myDate);
	}

}
