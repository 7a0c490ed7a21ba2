package com.fenlazo.locator.routers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Routers are typesafe objects that wire together intents, routing code, and extras.
 */
public abstract class BaseRouter {

    public abstract Class<? extends Activity> getOwnActivityClass();

    /**
     * Convenience method for starting this Activity
     */
    public final void launch(Activity fromActivity, Bundle extras) {
        // Launches from the given activity, with the extras copied onto the intent.
        Intent intent = new Intent(fromActivity, getOwnActivityClass());
        intent.putExtras(extras);
        fromActivity.startActivity(intent);
    }
}
