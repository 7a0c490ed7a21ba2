// Stand-in for Fabric's Answers kit under its obfuscated name com.a.a.a.a_2: started by Fabric,
// with no calls of its own from the app.
package com.a.a.a;

import io.fabric.sdk.android.Kit;

public class a_2 extends Kit {
    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:answers";
    }
}
