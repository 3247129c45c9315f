/*
 * Keeps booleans in a private SharedPreferences file as Base64 strings, with both the key and the
 * value encrypted. The constructor builds the cipher key once. Reads encrypt the key to find the
 * entry and decrypt what is stored. The inner Editor encrypts both sides before it hands a write
 * to the platform editor, whose apply or commit saves it.
 */
package com.allevan.android.goevent.goframework.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's SharedPreferences file of the given name, with its keys and values kept encrypted
 * (AES, with a key made from the package and file names). A key is always encrypted the same way,
 * so it can be looked up.
 */
public class SecureSharedPreferences {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private final SharedPreferences preferences;
    private final SecretKeySpec secretKey;

    public SecureSharedPreferences(String name, Context context) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((context.getPackageName() + ":" + name).getBytes(StandardCharsets.UTF_8));
            // The first 16 bytes of the 32-byte SHA-256 digest make a 128-bit AES key, so another
            // file name gives another key.
            this.secretKey = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        String value = preferences.getString(encrypt(key), null);
        // A missing entry returns defValue; otherwise the stored text is decrypted and parsed, and
        // anything other than "true" (in any case) reads as false.
        return value == null ? defValue : Boolean.parseBoolean(decrypt(value));
    }

    public Editor edit() {
        return new Editor(preferences.edit());
    }

    private String encrypt(String text) {
        byte[] bytes = crypt(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 text on one line, so equal input always gives an identical
        // stored key string.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private String decrypt(String text) {
        return new String(crypt(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private byte[] crypt(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, secretKey);
            // doFinal adds the PKCS5 padding on encrypt and strips it on decrypt; any crypto
            // failure surfaces as an unchecked IllegalStateException.
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public class Editor {

        private final SharedPreferences.Editor editor;

        private Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putBoolean(String key, boolean value) {
            editor.putString(encrypt(key), encrypt(String.valueOf(value)));
            return this;
        }

        public void apply() {
            editor.apply();
        }

        public boolean commit() {
            return editor.commit();
        }
    }
}
