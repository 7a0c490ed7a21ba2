/*
 * Opens a chooser of SMS apps with the message prefilled; a null or empty number gives the bare
 * URI sms: with no recipient.
 */
package com.fenlazo.cni.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenlazo.util.java.StrUtil;

/**
 * Utility class for SMS's.
 */
public final class SMSUtil {

    private SMSUtil(){}

    public static void sendSms(Context context, String phoneNumber, String message){
        final Intent sendIntent = new Intent(Intent.ACTION_SENDTO);

        final String number = StrUtil.isEmpty(phoneNumber) ? "" : phoneNumber;
        sendIntent.setData(Uri.parse("sms:" + number));
        sendIntent.putExtra("sms_body", message);
        // Setting NEW_TASK on both intents lets a context that is not an Activity, such as the
        // application context, start the chooser.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        final Intent chooserIntent = Intent.createChooser(sendIntent, "SMS:");
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(chooserIntent);
    }

}
