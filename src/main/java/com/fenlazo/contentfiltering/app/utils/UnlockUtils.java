package com.fenlazo.contentfiltering.app.utils;

import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class UnlockUtils {

    private UnlockUtils() {
    }

    /**
     * Verify unlock password using a PBKDF2-derived key.
     *
     * @param password password entered by user
     * @param salt secret key salt
     * @param secretKey secret key to use for password verification
     * @param secretKeyAlgo the secret key algorithm
     * @return true if the password matched, false otherwise.
     */
    public static boolean verifyUnlockPassword(String password, String salt, String secretKey,
                                               String secretKeyAlgo) {
        boolean passwordVerified = false;
        byte[] keyFromPassword = deriveKey(password, salt, secretKeyAlgo);

        if (keyFromPassword != null) {
            // The URL-safe decoding must match how the secret and salt were encoded.
            byte[] secret = Base64.decode(secretKey, Base64.URL_SAFE);
            // Lengths must match. The loop compares every byte without stopping early, so timing
            // does not reveal where the first mismatch is.
            passwordVerified = secret.length == keyFromPassword.length;
            for (int i = 0; i < secret.length && i < keyFromPassword.length; i++) {
                passwordVerified &= secret[i] == keyFromPassword[i];
            }
        }
        return passwordVerified;
    }

    private static final int PBKDF2_ITERATION_COUNT = 5000;

    /**
     * 240 bits yields a 30-byte key, so the decoded secret must also be 30 bytes to match.
     */
    private static final int PBKDF2_KEY_LENGTH_BITS = 240;

    private static byte[] deriveKey(String password, String salt, String secretKeyAlgo) {
        PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(),
                Base64.decode(salt, Base64.URL_SAFE), PBKDF2_ITERATION_COUNT,
                PBKDF2_KEY_LENGTH_BITS);

        byte[] keyBytes = null;
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(secretKeyAlgo);
            SecretKey secretKey = keyFactory.generateSecret(keySpec);
            keyBytes = secretKey.getEncoded();
        } catch (NoSuchAlgorithmException e) {
            // no key can be derived; null is returned
        } catch (InvalidKeySpecException e) {
            // no key can be derived; null is returned
        }
        return keyBytes;
    }
}
