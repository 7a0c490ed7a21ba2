/*
 * Static holder for a key helper that takes 64 bytes from an AES KeyGenerator, or from
 * SecureRandom when that algorithm is missing; the private constructor prevents instances.
 */
package com.fenlazo.cni.persistence;

import com.fenlazo.util.debug.Log;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

public class RealmUtils {

    private RealmUtils() {
    }

    // Returns a 64-byte key, falling back to SecureRandom bytes when AES is unavailable.
    private static byte[] getKey() {
        byte[] key;
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(512);
            key = generator.generateKey().getEncoded();
        } catch (NoSuchAlgorithmException e) {
            Log.e(e,"Unable to generate Secret key. Generate SecureRandom key.");

            key = new byte[64];
            new SecureRandom().nextBytes(key);
        }
        // copyOfRange fixes the length at 64, cutting longer keys and zero-padding shorter ones.
        return Arrays.copyOfRange(key, 0, 64);
    }
}
