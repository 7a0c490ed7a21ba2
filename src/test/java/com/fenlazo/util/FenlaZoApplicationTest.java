/*
 * Checks the shared utilities the application starts with: Conf reading the properties loaded from
 * the assets at start-up and picking suffixed variants, and Crypt round-tripping a string through
 * hex.
 */
package com.fenlazo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.java.Conf;
import com.fenlazo.util.java.Crypt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class FenlaZoApplicationTest {
    @Test
    public void startUpLoadsThePropertiesFromTheAssets() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FenlaZoApplication);
        assertNotNull(FenlaZoApplication.getAppContext());
        assertEquals("INFO", Conf.getString("log.level"));
        assertNull(Conf.getString("no.such.key"));
    }

    @Test
    public void theMostSpecificSuffixWinsAndUnknownSuffixesAreDropped() {
        Properties properties = new Properties();
        properties.setProperty("timeout", "10");
        properties.setProperty("timeout@@sdk" + Build.VERSION.SDK_INT, "20");
        properties.setProperty("retries@@sdk1", "5");
        // Only timeout has a variant for this device's sdk suffix, and retries exists only under
        // the sdk1 suffix, so with both suffixes listed the lookups give 20 and 5.
        Conf.setLocalProperties(properties);
        Conf.setSpecificSuffixes(Arrays.asList("sdk1", "sdk" + Build.VERSION.SDK_INT));
        assertEquals(20, Conf.getInt("timeout", 0));
        assertEquals(5, Conf.getInt("retries", 0));
        // With only an unmatched suffix, timeout falls back to its plain value 10, and retries,
        // which has no plain value, gives the default -1.
        Conf.setSpecificSuffixes(Arrays.asList("other"));
        assertEquals(10, Conf.getInt("timeout", 0));
        assertEquals(-1, Conf.getInt("retries", -1));
        // A key with no value at all gives the default.
        assertEquals(7, Conf.getInt("not.a.number", 7));
    }

    @Test
    public void cryptDecryptsWhatItEncryptedAndRefusesAnotherPassword() {
        Crypt crypt = new Crypt("secret");
        String hex = crypt.encrypt("gateway token");
        assertTrue(hex.matches("[0-9A-F]+"));
        assertEquals("gateway token", crypt.decrypt(hex));
        // Another password may throw CannotDecrypt or give other text, and the test accepts
        // either.
        try {
            String other = new Crypt("another").decrypt(hex);
            assertTrue(!"gateway token".equals(other));
        } catch (Crypt.CannotDecrypt expected) {
            // a wrong key usually fails the padding check
        }
    }
}
