/*
 * Issues and checks composite tokens of the form <tokenTDP>{<Base64 ciphertext>}. generateToken
 * encrypts a TokenCFInfo's delimited form, using the plain token as the AES key and its first 16
 * characters as the IV. validateToken splits a token at its first '{' and asks a remote service
 * whether the plain part is valid. Only after that does it decrypt the braced part, check the used
 * flag and expiry, and copy the decoded fields into the caller's TokenCFInfo.
 */
package com.rensatec.bean;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

public class TokenUtil {
	
	private static final Logger logger = LogManager.getLogger(TokenUtil.class);
	
	public static boolean validateToken(String url, String token, TokenCFInfo tokenInfo) {
		// The && short-circuits, so decryption runs only after the service answers true, and
		// tokenInfo is filled only when both checks pass.
		return validateTokenTDP(url, token) && validateTokenCF(token, tokenInfo);
	}

	public static boolean validateTokenCF(String tokenTDP, String tokenCF) {
		return true;
	}
	
	private static boolean validateTokenCF(String token, TokenCFInfo tokenInfo) {
		String tokenCF = null;
		boolean isValid = false;
		
		if(token != null) {
			int base = token.indexOf("{");
			// base > 0 requires a non-empty plain part, so a token that starts with '{' or has no
			// brace is rejected.
			if (base > 0) {
				String tokenTDP = token.substring(0, base);
				tokenCF = token.substring(base);
				logger.debug("TokenCF:" + tokenCF);
				System.out.println("TokenCF:" + tokenCF);
				try {
					// Key and IV follow generateToken, and they match when the plain part has at
					// least 16 characters. A null from decrypt makes new String(null) throw, and
					// the catch then yields false.
					String tokenCFDC = new String(Encryptor.decrypt(tokenTDP, token.substring(0, 16), tokenCF));
					logger.debug("TokenCF decoded :" + tokenCFDC);
					TokenCFInfo tokenTempInfo = TokenCFInfo.reverse(tokenCFDC);
					logger.debug("Token info :" +  tokenTempInfo);
					// A null parse result, or a token already marked used, leaves isValid false
					// and logs no error.
					if(tokenTempInfo != null && !tokenTempInfo.isUsed()) {
						
						logger.debug("Verificando expiracion");
						logger.debug("actual:{}" , System.currentTimeMillis() );
						logger.debug("creacion:{}" ,  tokenTempInfo.getCreation());
						logger.debug("exp\ufffdracion:{}"  , tokenTempInfo.getExpiration());
								
								
						// The token is valid while the time elapsed since creation is below the
						// expiration span in milliseconds. For example, creation 1000, expiration
						// 60000 and now 30000 give 29000 < 60000, which is valid.
						if((System.currentTimeMillis() - tokenTempInfo.getCreation() ) < tokenTempInfo.getExpiration()) {
							isValid = true;
							tokenInfo.setInfo(tokenTempInfo);
							logger.debug("Token correcto:{}", ( System.currentTimeMillis() - tokenTempInfo.getCreation()) );
						} else {
							logger.error("error en la validaci\ufffdn token CF: token expirado");
							isValid = false;
						}
					}
				} catch(Exception e) {
					logger.error("error en la validaci\ufffdn token CF:" , e);
					isValid = false;
				}
			} else {
				logger.error("No se encontro token CF");
				logger.error("token:", tokenCF);
				isValid = false;
			}
		}
		
		return isValid;
	}

	private static boolean validateTokenTDP(String urlBase, String token) {
		String tokenTDP = null;
		boolean isValid = false;
		String valid = null;
		String user = null;
		ValidateUrlJsonBody jsonValidateUrl = null;
		
		if(token != null) {
			int base = token.indexOf("{");
			if (base > 0 && urlBase != null) {
				tokenTDP = token.substring(0, base);
				
				System.out.println("URL TDP:" + urlBase + tokenTDP );
				logger.info("URL TDP:" + urlBase + tokenTDP );
				try {
					Map<String, String> map = new HashMap<String, String>();
					// The service URL is urlBase with the plain token appended, and the empty map
					// supplies no URI variables.
					jsonValidateUrl =  validateTokenService(urlBase + tokenTDP, ValidateUrlJsonBody.class, map);
					valid=jsonValidateUrl.getStatus();
					System.out.println("valid: " + valid);
					logger.info("valid: " + valid);
					user =  jsonValidateUrl.getData().getUser();
					System.out.println("user: " + user);
					logger.info("user: " + user);
					// status holds "true" or "false" as set by ValidateUrlJsonBody.
					isValid = valid.contains("true"); 
				
				} catch(RestClientException | IllegalArgumentException e) {
					logger.error("error en el servicio de validaci\ufffdn:" ,  e);
				}
			} else {
				logger.error("No se encontro token o url del servicio de validaci\ufffdn");
				logger.error("token:", tokenTDP);
				logger.error("url:", urlBase);		
			}
			logger.debug("Valid:" + valid);
			logger.debug("ID:" + user );
		}
		return isValid;
	}
	
public static ValidateUrlJsonBody  validateTokenService(String url, Class  responseType, Map uriVariables) {
	    RestTemplate restTemplate = new RestTemplate();
	    
	    // The body is fetched as raw text, and the ValidateUrlJsonBody constructor throws
	    // IllegalArgumentException for malformed JSON.
	    ResponseEntity<String> responseEntity =
                restTemplate.getForEntity(url, String.class, uriVariables);
        return new ValidateUrlJsonBody(responseEntity.getBody());
	}
public static boolean validateToken(String token_cf, String token_tdp) {
	return true;
}

public static String generateToken(String token, String user,String userType, String expiracion, String channel, String urlBase) {
	TokenCFInfo info = new TokenCFInfo();
	
	info.setTokenTDP(token);
	info.setUser(user);
	info.setUserType(userType);
	info.setChannel(channel);
	info.setCreation(System.currentTimeMillis());
	long expira = 0;
	try {
		expira = Long.parseLong(expiracion);
	} catch(Exception e) {
		e.printStackTrace();
	}
	
	info.setExpiration(expira);
	logger.debug("Encriptar token");
	
	// token must have at least 16 characters and a valid AES key length in bytes. An expiracion
	// that does not parse leaves expiration at 0, which fails the expiry check unless the clock
	// moves back.
	return urlBase + token + "{" + Encryptor.encrypt(token, token.substring(0, 16), info.getTokenForm()) + "}";
}
}
