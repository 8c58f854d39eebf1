/*
 * Holds a status, message and URL as strings, each null until set; GetUrlFunctions.setDataUrl
 * returns one carrying the values it was passed.
 */
package com.rensatec.bean;

public class GetUrlJsonBody {
	private String status = null;
	private String message = null;
	private String url = null;

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
