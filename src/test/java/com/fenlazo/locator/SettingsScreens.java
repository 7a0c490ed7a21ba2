/*
 * Helpers that start SignupActivity with the settings tab as its first view, then find and click
 * list rows by their visible text. They wait through AppRun.until because rows appear only after
 * data loads, and rowWith and shows look only at rows attached to a shown RecyclerView.
 */
package com.fenlazo.locator;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenlazo.locator.presentation.maintabs.settings.SettingsTabView;
import com.fenlazo.locator.presentation.signup.SignupActivity;

import org.robolectric.RuntimeEnvironment;

/**
 * Reaching the settings screens of a signed-in parent, and tapping their list rows.
 */
final class SettingsScreens {

    private SettingsScreens() {
    }

    /**
     * Opens the settings tab. The dashboard that opens it from its menu is not in the build yet, so
     * signup opens it as its first view, the way the app opens a screen it names by class.
     */
    static AppRun openSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class)
                .putExtra("EXTRA_FIRST_VIEW_CLASS", SettingsTabView.class.getName());
        AppRun app = AppRun.launch(intent);
        // Waiting for the Log out row as well as the controller makes sure the list has been
        // filled before a caller taps it.
        app.until(() -> app.controller() instanceof SettingsTabView && rowWith(app, R.id.recycler_view, "Log out") != null, 10000);
        return app;
    }

    /** Taps the row of the list that shows the text, once the list shows it (rows come as data loads). */
    static void tap(AppRun app, int listId, String text) {
        app.until(() -> rowWith(app, listId, text) != null, 10000);
        rowWith(app, listId, text).performClick();
    }

    static View rowWith(AppRun app, int listId, String text) {
        View list = app.activity().findViewById(listId);
        // A missing list, a view of another type or a hidden list all give null, so until keeps
        // waiting.
        if (!(list instanceof RecyclerView) || !list.isShown()) {
            return null;
        }
        RecyclerView recycler = (RecyclerView) list;
        // Only rows the RecyclerView has laid out are its children, so a row scrolled out of view
        // is not found.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (shows(row, text)) {
                return row;
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // The match is on the whole text: looking for Sam does not match a row showing Samantha.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
