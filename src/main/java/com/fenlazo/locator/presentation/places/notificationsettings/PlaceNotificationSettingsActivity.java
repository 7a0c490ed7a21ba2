/*
 * Opens a ConductorActivity for one place. The start method stores a place id and the value given
 * as conversationId in the intent extras, under the keys PLACE_ID and USER_ID. getFirstController
 * reads both extras back and makes an AddPlaceView from them as the root controller.
 */
package com.fenlazo.locator.presentation.places.notificationsettings;

import android.content.Context;
import android.content.Intent;

import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.base.ConductorActivity;
import com.fenlazo.locator.presentation.maintabs.places.addplace.AddPlaceView;

public class PlaceNotificationSettingsActivity extends ConductorActivity {
    public static void start(Context context, String placeId, String conversationId) {
        final Intent intent = new Intent(context, PlaceNotificationSettingsActivity.class);
        intent.putExtra("PLACE_ID", placeId);
        // The conversationId argument is stored under the USER_ID key, which is the key
        // getFirstController reads back as the user id.
        intent.putExtra("USER_ID", conversationId);
        context.startActivity(intent);
    }

    @Override
    public BaseViewController getFirstController() {
        String placeId = getIntent().getStringExtra("PLACE_ID");
        String userId = getIntent().getStringExtra("USER_ID");
        // Either extra is null if the intent was not created through start.
        return new AddPlaceView(placeId, userId);
    }
}
