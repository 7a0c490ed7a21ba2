/*
 * Base class for popup notifications. Each subclass names its channel, builds a notification with
 * buildNotification and posts it through notifyIfNewer. Posting is gated by a per-id timestamp
 * kept in the PopupNotification shared-preferences file. For a given subclass and id, an event
 * older than the last one shown is logged and dropped, while an equal or newer event is posted and
 * its time stored.
 */
package com.fenlazo.locator.presentation.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import com.fenlazo.locator.R;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.data.sharedpreferences.SharedPreferencesFactory;
import com.fenlazo.util.debug.Log;

import java.util.Date;

public abstract class PopupNotification {

    private final Context context;
    private final ResourceProvider resourceProvider;
    private final NotificationManager notificationManager;

    PopupNotification(Context context, ResourceProvider resourceProvider, NotificationManager notificationManager) {
        this.context = context;
        this.resourceProvider = resourceProvider;
        this.notificationManager = notificationManager;
    }

    protected abstract String getNotificationChannelId();

    public Context getContext() {
        return context;
    }

    public String getString(int resources) {
        return resourceProvider.getString(resources);
    }

    public final String getString(int resources, Object... formatArgs) {
        return resourceProvider.getString(resources, formatArgs);
    }

    /**
     * Example: with 5000 ms stored, an event at 4000 ms is skipped, while one at 5000 or 6000 ms
     * is posted and then stored. With no stored entry the read returns 0, so any time at or after
     * the epoch is posted. A null timestamp throws NullPointerException before anything is shown.
     */
    protected final void notifyIfNewer(int notificationId, Notification notification, Date observedTimestamp) {
        if (observedTimestamp.before(getLastNotification(notificationId))) {
            Log.c("GeofenceEvent is older than another event we already shown to user");
        } else {
            notificationManager.notify(notificationId, notification);
            setLastNotification(notificationId, observedTimestamp);
        }
    }

    protected final NotificationCompat.Builder buildNotification(String notificationText, Priority priority) {
        String title = getString(R.string.app_name);
        boolean isHigh = Priority.HIGH.equals(priority);

        // The channel id is fetched on every build. For GeofencePopupNotification this also
        // registers the channel on Android O and later.
        String channelId = getNotificationChannelId();

        NotificationCompat.Builder builder = RingNotifications.createBuilder(context, channelId)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        // The values 2 and 1 are NotificationCompat.PRIORITY_MAX and PRIORITY_HIGH, so even NORMAL
        // gets high priority on versions that read this value. From Android O onward, the
        // channel's importance applies instead.
        builder.setPriority(isHigh ? 2 : 1);
        // -1 enables all defaults, 5 enables sound and lights; both include the lights default,
        // which also turns on the notification lights flag
        builder.setDefaults(isHigh ? -1 : 5);
        return builder
                .setContentTitle(title)
                .setContentText(notificationText)
                .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(notificationText));

    }

    private void setLastNotification(int id, Date lastDisplayTime) {
        // Each key joins the runtime class's simple name with the id, for example
        // "GeofencePopupNotification-42", so subclasses that share an id keep separate times.
        String key = getClass().getSimpleName() + id;
        getPref().edit().putLong(key, lastDisplayTime.getTime()).apply();
    }

    private Date getLastNotification(int id) {
        String key = getClass().getSimpleName() + id;
        long lastDisplayTime = getPref().getLong(key, 0);
        return new Date(lastDisplayTime);
    }

    private String getNotificationChannel() {
        return context.getString(R.string.app_name);
    }

    private SharedPreferences getPref() {
        return SharedPreferencesFactory.getInstance().getPreferences(SharedPreferencesFactory.PreferenceFile.PopupNotification);
    }

    public enum Priority {
        HIGH, NORMAL
    }
}
