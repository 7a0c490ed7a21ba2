/*
 * Collects device and user facts as strings: phone number, account email, device ID, network
 * operator, time zone and a build summary. The phone-number and device-ID reads check
 * READ_PHONE_STATE first and return a fixed fallback when it is not granted; the other reads do no
 * permission check.
 */
package com.fenlazo.util.android;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class DeviceUtils {

    /**
     * Used with matches, so the whole name must fit: a local part of 1 to 256 allowed characters,
     * an @, a first domain label of 1 to 65 characters starting with a letter or digit, then one
     * or more dot-led labels of 1 to 26 characters.
     */
    public static final Pattern EMAIL_ADDRESS = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );

    @SuppressLint("MissingPermission")
    public static String getPhoneNumber(Context context) {
        if (!DeviceUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            return "";
        }
        TelephonyManager mTelephonyMgr;
        mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String phone = mTelephonyMgr.getLine1Number();
        // drop a leading country code 1 from an 11-digit number
        if (phone != null && phone.length() == 11 && phone.startsWith("1")) {
            // For example, 12025550123 becomes 2025550123; a null from getLine1Number is returned
            // as is.
            phone = phone.substring(1);
        }
        return phone;
    }

    public static String getAccountEmail(Context context) {
        String emailAddress = null;
        Account[] accounts = AccountManager.get(context).getAccounts();
        // The loop overwrites on each match, so the last matching account name wins, and null is
        // returned if none matches.
        for (Account account : accounts) {
            if (EMAIL_ADDRESS.matcher(account.name).matches()) {
                emailAddress = account.name;
            }
        }
        return emailAddress;
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId2(Context context) {
        if (!DeviceUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            // Without the permission, the fixed text android_id is returned rather than an actual
            // identifier.
            return "android_id";
        }
        TelephonyManager mTelephonyMgr;
        mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephonyMgr.getDeviceId();
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager mTelephonyMgr;
        mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephonyMgr.getNetworkOperatorName();
    }

    public static String getTimeZone() {
        final TimeZone timezone = TimeZone.getDefault();
        final boolean inDaylightTime = timezone.inDaylightTime(new Date());
        // The daylight flag picks summer or standard names; in an English locale, America/New_York
        // outside daylight time gives America/New_York;EST;Eastern Standard Time.
        final String displayName1 = TimeZone.getTimeZone(timezone.getID()).getDisplayName(inDaylightTime, TimeZone.SHORT);
        final String displayName2 = TimeZone.getTimeZone(timezone.getID()).getDisplayName(inDaylightTime, TimeZone.LONG);
        return timezone.getID() + ";" + displayName1 + ";" + displayName2;
    }

    public static String getDeviceInfo() {
        return "Device(" + Build.MANUFACTURER + " " + Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.SDK_INT + " " + Build.VERSION.RELEASE + ":" + Build.VERSION.CODENAME + ":" + Build.VERSION.INCREMENTAL + ")";
    }

    public static boolean hasPermission(Context context, String permission) {
        boolean result = ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        return result;
    }
}
