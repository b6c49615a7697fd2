package com.daltanor.appointment.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The checkSign sent with an SMS code request: the current time in milliseconds, AES/ECB
 * encrypted and Base64 encoded. The key is the app's setting, like the other YOUR_ placeholders
 * in App.
 */
public class AESUtil {

    private static final String KEY = "YOUR_AES_KEY_16B";

    public static String encrypt() {
        return encrypt(String.valueOf(System.currentTimeMillis()), KEY);
    }

    private static String encrypt(String content, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
