// Stand-in for Fabric's Kit: one SDK started by Fabric.with.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    private Context context;

    public abstract String getIdentifier();

    /** Called once when Fabric starts this kit. */
    protected void onStart(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
