/*
 * Parses the JSON text returned by the token validation service into status, message and data.
 * Each top-level key is read only when present, so a missing key leaves its field null.
 */
package com.rensatec.bean;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ValidateUrlJsonBody{
	private static final Logger LOGGER = LogManager.getLogger(ValidateUrlJsonBody.class);

	private String status = null;
	private ValidateUrlJsonBodyData data = null; 
	private String message = null;
	
	public ValidateUrlJsonBody(){
		
	}
	public ValidateUrlJsonBody(String cuerpo) {
		JsonNode actual=null;
		LOGGER.debug("En el constructor ValidateUrlJsonBody:" + cuerpo);
			ObjectMapper mapper = null;
			try {
				JsonNode actualObj=null;
				mapper = new ObjectMapper();
				actualObj = mapper.readTree(cuerpo);//converting payload string into JsonNode object

				actual = actualObj.get("data");
				if(actual != null) {
					// The data node is turned back into text and handed to
					// ValidateUrlJsonBodyData, which strips the array brackets itself.
					data = new ValidateUrlJsonBodyData(actual.toString());
					LOGGER.debug("ValidateUrlJsonBody[data]:{}"  ,  actual.toString());
				}  
				actual = actualObj.get("message");
				
				if(actual != null) {
					// textValue gives null when message is not a JSON string.
					setMessage(actual.textValue());
					LOGGER.debug("ValidateUrlJsonBody[message]:{}"  ,  getMessage());
				}
				actual = actualObj.get("status");
				if(actual != null) {
					// booleanValue is false for any non-boolean node, so status becomes "true"
					// only for a JSON true; a quoted "true" yields "false".
					setStatus(actual.booleanValue() + "");
					LOGGER.debug(" ValidateUrlJsonBody[status]:{}"  ,  getStatus());
				}
	
			} catch (JsonProcessingException e) {
				// Parse errors become IllegalArgumentException, which validateTokenTDP catches.
				throw new IllegalArgumentException(e);
			} catch (IOException e) {
				throw new IllegalArgumentException(e);
			}
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public ValidateUrlJsonBodyData getData() {
		return data;
	}
	public void setData(ValidateUrlJsonBodyData data) {
		this.data = data;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
}
