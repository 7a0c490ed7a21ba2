/*
 * Supplies the notification channel ids that popup notifications use. On Android O and later it
 * also registers each channel under a shared "locator_group" channel group whenever that channel's
 * id is requested. Each getter sets its channel's own name, importance and options, registers the
 * group through createLocatorChannelGroup, attaches the channel to it and registers the channel.
 * Below O a getter only returns its fixed id string. Calls can repeat, because registering an
 * existing group or channel id again does not create a duplicate.
 */
package com.fenlazo.locator.presentation.notification;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.fenlazo.locator.R;
import com.fenlazo.locator.dagger.ResourceProvider;

import javax.inject.Inject;

public class NotificationChannels {
    private ResourceProvider resourceProvider;
    private NotificationManager notificationManager;

    @Inject
    public NotificationChannels(ResourceProvider resourceProvider, NotificationManager notificationManager) {
        this.resourceProvider = resourceProvider;
        this.notificationManager = notificationManager;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private NotificationChannelGroup createLocatorChannelGroup() {
        String groupName = resourceProvider.getString(R.string.notif_locator_group_name);
        // Channel group ids must be unique within the app
        NotificationChannelGroup channelGroup = new NotificationChannelGroup("locator_group", groupName);
        notificationManager.createNotificationChannelGroup(channelGroup);
        return channelGroup;

    }

    public String getLocationChannelId() {
        String channelId = "location_channel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = resourceProvider.getString(R.string.notif_location_channel_name);
            // Minimum importance keeps location notices silent and low in the shade. The geofence
            // and tamper channels instead use high importance with lights and vibration.
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setGroup(createLocatorChannelGroup().getId());
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return channelId;
    }

    public String getGeofenceChannelId() {
        String channelId = "geofence_channel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = resourceProvider.getString(R.string.notif_geofence_channel_name);
            String description = resourceProvider.getString(R.string.notif_geofence_channel_description);
            // Importance, lights and vibration only take effect when the channel is first created.
            // Later calls with the same id keep the existing settings, so changing these values
            // does not reach devices that already have the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(description);
            notificationChannel.setGroup(createLocatorChannelGroup().getId());
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return channelId;

    }

    public String getTamperChannelId() {
        // Built the same way as the geofence channel but with its own id and texts, so the user's
        // per-channel settings for tamper notices stay separate from those for geofence notices.
        String channelId = "tamper_channel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = resourceProvider.getString(R.string.notif_tamper_channel_name);
            String description = resourceProvider.getString(R.string.notif_tamper_channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(description);
            notificationChannel.setGroup(createLocatorChannelGroup().getId());
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return channelId;
    }
}
