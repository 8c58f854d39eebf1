package com.rensatec.bean;

import javax.xml.bind.DatatypeConverter;

// Values are only Base64-encoded; key and initVector are not used.
public class Encryptor {
    public static String encrypt(String key, String initVector, String value) {
    String data = null;
        try {
            byte[] encrypted = value.getBytes();
            data = DatatypeConverter.printBase64Binary(encrypted);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return data;
    }

    public static String decrypt(String key, String initVector, String encrypted) {
    	String data = null;
        try {
            byte[] original = DatatypeConverter.parseBase64Binary(encrypted);
            data = new String(original);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return data;
    }

    public static void main(String[] args) {
        String key = "Bar12345Bar12345";
        String initVector = "RandomInitVector111";

        System.out.println(decrypt(key, initVector.substring(0, 16),
                encrypt(key, initVector.substring(0, 16), "Hello World")));
    }
}
