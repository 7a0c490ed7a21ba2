/*
 * Declares the two sides of the dashboard location widget. The view shows a title and three status
 * prompts and hands off to texting or location settings, while the presenter reacts to a widget
 * tap and two buttons.
 */
package com.fenlazo.locator.presentation.dashboard.location;

import android.text.Spanned;

import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.presentation.map.conductor.BaseMapViewContract;

public interface LocationWidgetContract {

    interface View extends BaseMapViewContract.View {

        void setTitle(Spanned title);
        
        void showNotSeenLessThanOneDay(boolean show);

        void showTurnOnLocation(boolean show);

        void showNotRecentlySeen(boolean show, String title);

        void sendText(String mdn);

        void openLocationSettings(User childUser);
    }

    interface Presenter extends BaseMapViewContract.Presenter<View> {

        void onWidgetTapped();

        void onSendTextClicked();

        void onTurnOnLocationClicked();
    }

}
