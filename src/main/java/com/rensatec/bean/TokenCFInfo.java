/*
 * Holds the fields carried inside an encrypted token and turns them into a delimited string and
 * back. getTokenForm joins the seven fields with '|' in the order set by the index constants.
 * reverse splits such text into a new instance and uses each token's position to pick its field.
 * setInfo copies every field from another instance.
 */
package com.rensatec.bean;

import java.util.StringTokenizer;

public class TokenCFInfo {
	/**
	 * Position of each field in the delimited form; reverse switches on these and treats fewer
	 * than ISUSED tokens as incomplete.
	 */
	private final static int TOKENTDP = 0;
	private final static int USER = 1;
	private final static int USERTYPE = 2;
	private final static int CREATION = 3;
	private final static int EXPIRATION = 4;
	private final static int CHANNEL = 5;
	private final static int ISUSED = 6;
	
	private String tokenTDP = null;
	private String user = null;
	private String userType = null;
	private String channel = null;
	private long creation = 0;
	private long expiration = 0;
	private boolean used = false;
	
	public String getTokenTDP() {
		return tokenTDP;
	}
	public void setTokenTDP(String tokenTDP) {
		this.tokenTDP = tokenTDP;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public long getCreation() {
		return creation;
	}
	public void setCreation(long creation) {
		this.creation = creation;
	}
	public long getExpiration() {
		return expiration;
	}
	public void setExpiration(long expiration) {
		this.expiration = expiration;
	}
	public boolean isUsed() {
		return used;
	}
	public void setUsed(boolean used) {
		this.used = used;
	}
	
	/**
	 * Null strings appear as the text "null"; for example tokenTDP "abc", user "u1", type "A",
	 * creation 1000, expiration 60000 and channel "web" give abc|u1|A|1000|60000|web|false.
	 */
	public String getTokenForm() {
		return getTokenTDP() + "|" + getUser() 
								+ "|" + getUserType()
								+ "|" + getCreation() + "|" + getExpiration()
								+ "|" + getChannel()
								+ "|" + isUsed();
	}
	
	public static TokenCFInfo reverse(String data) {
		TokenCFInfo tokenInfo=null;
		StringTokenizer tokens = null;
		String token = null;
		int index = 0;
		
		if (data != null) {
			tokenInfo = new TokenCFInfo();
			// Braces also count as delimiters, so the braced form parses the same way;
			// StringTokenizer skips empty fields, which moves every later field one position to
			// the left.
			tokens = new StringTokenizer(data, "{|}");
			
			while(tokens.hasMoreTokens()) {
				token = tokens.nextToken();
				
				switch(index) {
					case TOKENTDP:
						tokenInfo.setTokenTDP(token);
						break;
					case USER: 
						tokenInfo.setUser(token);
						break;
					case USERTYPE : 
						tokenInfo.setUserType(token);
						break;
					case CREATION : 
						// Creation or expiration text that is not a number throws
						// NumberFormatException out of reverse.
						tokenInfo.setCreation(Long.parseLong(token));
						break;
					case EXPIRATION : 
						tokenInfo.setExpiration(Long.parseLong(token));
						break;
					case CHANNEL:
						tokenInfo.setChannel(token);
						break;
					case ISUSED:
						tokenInfo.setUsed(token.contains("true"));
						break;
				}
				
				index++;
			}
			//Falta parametro  
			if(index < ISUSED) {
				tokenInfo=null;
			} 
		}
		return tokenInfo;
	}
	
	public void setInfo(TokenCFInfo tokenTempInfo) {
		setTokenTDP(tokenTempInfo.getTokenTDP());
		setUser(tokenTempInfo.getUser());
		setUserType(tokenTempInfo.getUserType());
		setCreation(tokenTempInfo.getCreation());
		setExpiration(tokenTempInfo.getExpiration());
		setChannel(tokenTempInfo.getChannel());
		setUsed(tokenTempInfo.isUsed());
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
}
