/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and passes ciphertext
 * around as Base64 text. encrypt and decrypt both build their Cipher through cipher() from the
 * same key and IV strings, so a value only round-trips when both calls get the same arguments. On
 * any failure each method prints the stack trace and returns null.
 */
package com.rensatec.bean;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.DatatypeConverter;

public class Encryptor {
    public static String encrypt(String key, String initVector, String value) {
    String data = null;
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key, initVector).doFinal(value.getBytes());
            data = DatatypeConverter.printBase64Binary(encrypted);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return data;
    }

    public static String decrypt(String key, String initVector, String encrypted) {
    	String data = null;
        try {
            byte[] original = cipher(Cipher.DECRYPT_MODE, key, initVector).doFinal(DatatypeConverter.parseBase64Binary(encrypted));
            data = new String(original);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return data;
    }

    private static Cipher cipher(int mode, String key, String initVector) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Key and IV are taken as UTF-8 bytes, so the key must be 16, 24 or 32 bytes long and the
        // IV exactly 16 bytes, or init throws.
        cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), "AES"), new IvParameterSpec(initVector.getBytes("UTF-8")));
        return cipher;
    }

    public static void main(String[] args) {
        String key = "Bar12345Bar12345";
        String initVector = "RandomInitVector111";

        // substring(0, 16) cuts the IV string down to the 16 bytes that CBC requires.
        System.out.println(decrypt(key, initVector.substring(0, 16),
                encrypt(key, initVector.substring(0, 16), "Hello World")));
    }
}
