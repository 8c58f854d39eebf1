/*
 * Pulls user, usertype and channel out of the data part of the validation response, and accepts
 * either an array or a bare object. Fields stay null when a key is missing or the text does not
 * parse.
 */
package com.rensatec.bean;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.StringTokenizer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ValidateUrlJsonBodyData{
	
	private static final Logger LOGGER = LogManager.getLogger(ValidateUrlJsonBodyData.class);
	
	private String user=null;
	private String usertype=null;
	private String channel=null;
	
	// Expects the "data" array and reads its first element.
	public ValidateUrlJsonBodyData(String cuerpo) {
		JsonNode actual=null;
		LOGGER.debug("En el constructor ValidateUrlJsonBodyData :" + cuerpo);
		if(cuerpo != null) {
			StringTokenizer tok = new StringTokenizer(cuerpo, "[]");
			
			// Splitting on '[' and ']' drops the brackets, so [{"user":"u1"}] yields {"user":"u1"}
			// and a bare object passes through unchanged. An empty array [] has no tokens and
			// falls back to {}, and a bracket inside a value also splits the text there.
			cuerpo = tok.hasMoreTokens() ? tok.nextToken() : "{}";
			ObjectMapper mapper = null;
			try {
				JsonNode actualObj=null;
				mapper = new ObjectMapper();
				actualObj = mapper.readTree(cuerpo);//converting payload string into JsonNode object

				actual = actualObj.get("user");
				if(actual != null) {
					// textValue returns null for nodes that are not strings, so a numeric user is
					// stored as null.
					setUser(actual.textValue());
					LOGGER.debug("En el constructor ValidateUrlJsonBodyData[user]:{}"  ,  actual.textValue());
				}  
				actual = actualObj.get("usertype");
				
				if(actual != null) {
					setUsertype(actual.textValue());
					LOGGER.debug("En el constructor ValidateUrlJsonBodyData[usertype]:{}"  ,  actual.textValue());
				}
				actual = actualObj.get("channel");
				if(actual != null) {
					setChannel(actual.textValue());
					LOGGER.debug("En el constructor ValidateUrlJsonBodyData[channel]:{}"  ,  actual.textValue());
				}
	
			} catch (JsonProcessingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getUsertype() {
		return usertype;
	}
	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}
	
	
}
