/*
 * Turns a geofence enter or exit event into a high-priority notification on the geofence channel
 * that names the user and the place. showGeofenceNotification picks the message text by direction
 * and lets the PopupNotification base build the notification. It then attaches a tap action that
 * opens SplashActivity with the dashboard as the first view. Finally it hands the notification to
 * notifyIfNewer, which drops it if a later event was already shown under the same id. The
 * userFinderService field is package-visible and is read by GeofencePopupNotificationFunction.
 */
package com.fenlazo.locator.presentation.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.group.GroupService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.GeofenceEvent;
import com.fenlazo.locator.presentation.splash.SplashActivity;
import com.fenlazo.locator.presentation.dashboard.DashboardView;
import com.fenlazo.util.debug.Log;


import javax.inject.Inject;

/*
 * Shows a popup notification to inform the user that a user has entered/exited a place
 */
public class GeofencePopupNotification extends PopupNotification {

    public final GroupService groupService;
    final UserFinderService userFinderService;
    private final NotificationChannels notificationChannels;

    @Inject
    public GeofencePopupNotification(Context context, ResourceProvider resourceProvider, NotificationManager notificationManager, GroupService groupService, UserFinderService userFinderService, NotificationChannels notificationChannels) {
        super(context, resourceProvider, notificationManager);
        this.groupService = groupService;
        this.userFinderService = userFinderService;
        this.notificationChannels = notificationChannels;
    }

    @Override
    protected String getNotificationChannelId() {
        // Called by buildNotification each time a notification is built, so on Android O and later
        // every build also registers the geofence channel and its group again.
        return notificationChannels.getGeofenceChannelId();
    }

    /**
     * The event supplies the direction, place, notification id and observed time, while the user
     * supplies the display name and the id put into the tap intent.
     */
    public final void showGeofenceNotification(GeofenceEvent geofenceEvent, User user) throws Exception {
        String notificationText = null;
        // The id comes from the event's user id, so each user has one notification slot. A newer
        // event for the same user replaces the one on screen. The same number also keys the stored
        // last-shown time and is the PendingIntent request code, where FLAG_UPDATE_CURRENT swaps
        // in the new extras.
        int notificationId = geofenceEvent.getUserId().hashCode();

        if (GeofenceEvent.DIRECTION_ENTER.equals(geofenceEvent.getDirection())) {
            notificationText = getString(R.string.notification_geofence_enter, user.getDisplayName(), geofenceEvent.getPlace().getName());
        } else if (GeofenceEvent.DIRECTION_EXIT.equals(geofenceEvent.getDirection())) {
            notificationText = getString(R.string.notification_geofence_exit, user.getDisplayName(), geofenceEvent.getPlace().getName());
        } else {
            Log.d("Geofence event has no direction");
        }

        NotificationCompat.Builder builder = buildNotification(notificationText, PopupNotification.Priority.HIGH);
        // Creates an intent
        Intent resultIntent = new Intent(getContext(), SplashActivity.class);

        // The dashboard is the first view to show, named as signup reads it: one class name.
        resultIntent.putExtra("EXTRA_FIRST_VIEW_CLASS", DashboardView.class.getName());
        // Pass the user this event belongs to
        resultIntent.putExtra("UserId", user.getId());

        // Open the app when the notification is tapped
        builder.setContentIntent(PendingIntent.getActivity(getContext(), notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // Passing the event's observed time rather than the current time lets a late, older event
        // be dropped. For example, if a time of 5000 ms is stored for this user, an event observed
        // at 4000 ms is not shown.
        notifyIfNewer(notificationId, builder.build(), geofenceEvent.getObservedTimestamp());
    }

}
