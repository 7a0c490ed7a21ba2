/*
 * Produces the text the Realm key is built from. It reads the text from a private preferences file
 * and generates it only when none is stored.
 */
package com.fenlazo.locator.data.realm;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.fenlazo.locator.data.sharedpreferences.SharedPreferencesFactory;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;

/**
 * Gives the text the Realm encryption key is built from. It is generated once and kept in its own
 * preferences file, so the same key opens the Realm on every start.
 */
public class RealmKeyGenerator {

    private static final String KEY_REALM_ID = "RealmID";

    public RealmKeyGenerator() {
    }

    /**
     * Returns the Base64 text of a random 256-bit AES key (44 characters), generating and saving it
     * on first use.
     */
    public String getRealmID(Context context) throws NoSuchAlgorithmException {
        // The file name is the PreferenceFile constant's name(), so renaming that constant makes
        // the stored key unreachable.
        SharedPreferences preferences = context.getSharedPreferences(
                SharedPreferencesFactory.PreferenceFile.RealmKeyGenerator.name(), Context.MODE_PRIVATE);
        String realmId = preferences.getString(KEY_REALM_ID, null);
        if (realmId == null) {
            KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(256, new SecureRandom());
            // NO_WRAP keeps the text on one line with no trailing newline, so 32 given bytes
            // always give the same string.
            realmId = Base64.encodeToString(keyGen.generateKey().getEncoded(), Base64.NO_WRAP);
            // apply() updates the in-memory preferences at once and writes the file in the
            // background, so later calls in this process see the key before it reaches disk.
            preferences.edit().putString(KEY_REALM_ID, realmId).apply();
        }
        return realmId;
    }
}
