/*
 * Handles the outcome of a PubNub request and releases a one-shot latch in both cases. Error
 * statuses go to onError(), which builds a message from the error information, category and status
 * code. It logs the message unless it repeats the previous one, stores it as a RuntimeException
 * and reports it to Crashlytics. Callers can wait on completionLatch, then read isPublished() and
 * getError().
 */
package com.fenlazo.locator.data.network.pubsub.impl.callback;

import android.text.TextUtils;

import com.fenlazo.locator.util.analytics.CrashlyticsUtil;
import com.fenlazo.util.debug.Log;
import com.pubnub.api.PubNubException;
import com.pubnub.api.b.a_2;
import com.pubnub.api.c.f;
import com.pubnub.api.models.consumer.PNErrorData;
import com.pubnub.api.models.consumer.PNStatus;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public class LogOnlyCallback extends a_2  {
    /**
     * With a count of one, the first outcome releases any waiters, and later countDown() calls
     * have no effect.
     */
    public CountDownLatch completionLatch = new CountDownLatch(1);
    /**
     * Being static, duplicate suppression covers every instance: two callbacks failing with the
     * same text log it once.
     */
    private static String lastErrorMessage;
    private boolean published = false;
    private Throwable error = null;

    @Override
    public final void a(Object result, PNStatus status) {
        if (status.isError()) {
            onError(status);
        } else {
            published = true;
            completionLatch.countDown();
        }
    }

    /**
     * Return whether the message was published.
     * @return true if published; false if not.
     */
    public boolean isPublished() {
        return published;
    }

    /**
     * Get the error.
     * @return the error.
     */
    public Throwable getError() {
        return error;
    }

    public final void onError(PNStatus status) {
        if (!status.isError()) {
            Log.c("onFailure but status is not error");
        }
        PNErrorData errorData = status.getErrorData();

        StringBuilder errorString = new StringBuilder("Pubnub Error:");
        String pnInformation = "";
        if (errorData != null) {
            pnInformation = errorData.getInformation();
            // If the error data has no text, the dpn field of a PubNubException cause is used when
            // it is non-empty.
            if (TextUtils.isEmpty(pnInformation)) {
                Exception ex = errorData.getThrowable();
                if (ex != null && ex instanceof PubNubException) {
                    PubNubException pubNubException = (PubNubException) ex;
                    if (!TextUtils.isEmpty(pubNubException.dpn)) {
                        pnInformation = pubNubException.dpn;
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(pnInformation)) {
            errorString.append(" ").append(pnInformation);
        }

        f category = status.getCategory();
        if (category != null) {
            errorString.append(" ").append(category.toString());
        }
        // For example, information "X", no category and status code 403 give "Pubnub Error: X
        // status:403".
        errorString.append(" ").append("status:").append(status.getStatusCode());

        // A repeat suppresses only the log line; the exception is still created and reported each
        // time.
        if (!errorString.toString().equals(lastErrorMessage)) {
            lastErrorMessage = errorString.toString();
            Log.d("Error in channel:%s %s", getFirstChannel(status), lastErrorMessage);
        }

        error = new RuntimeException(errorString.toString());

        // Keep track of this error
        CrashlyticsUtil.logException(error);
        completionLatch.countDown();
    }

    private static String getFirstChannel(PNStatus status) {
        List<String> channels = status.getAffectedChannels();
        if (channels != null && channels.size() > 0) {
            return channels.get(0);
        }
        // Returned when the status lists no channels, so the log line still has a value.
        return "NA";
    }
}
