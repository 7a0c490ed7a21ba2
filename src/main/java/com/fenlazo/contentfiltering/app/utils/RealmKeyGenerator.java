/*
 * Returns a 64-byte key for the local database. On first use it creates a random AES key and
 * stores its Base64 text in the realm_child_db preferences, so later launches get the same bytes.
 */
package com.fenlazo.contentfiltering.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class RealmKeyGenerator {
    public RealmKeyGenerator() {
    }

    public byte[] getRealmKey(Context context) throws NoSuchAlgorithmException {
        SharedPreferences realmPreferences = context.getSharedPreferences("realm_child_db", 0);
        String Key = realmPreferences.getString("RealmID", null);
        if (Key == null) {
            SecureRandom random = new SecureRandom();
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(256, random);
            SecretKey secretKey = keyGen.generateKey();
            byte[] encoded = secretKey.getEncoded();
            // Flag 0 is Base64.DEFAULT, whose output ends with a newline that trim removes. The 32
            // key bytes become 44 characters.
            String encString = Base64.encodeToString(encoded, 0);
            Key = encString.trim();
            context.getSharedPreferences("realm_child_db", 0).edit().putString("RealmID", Key).apply(); // save it for next app launch
        }
        byte[] returnedKey = new byte[64];
        // Copies the bytes of all but the last character, 43 of 44; the rest of the array stays
        // zero.
        System.arraycopy(Key.getBytes(), 0, returnedKey, 0, Key.length() - 1);
        return returnedKey;
    }
}
