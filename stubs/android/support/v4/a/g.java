// Alias of the support library's android.support.v4.content.WakefulBroadcastReceiver under its obfuscated name.
package android.support.v4.a;

import android.support.v4.content.WakefulBroadcastReceiver;

public abstract class g extends WakefulBroadcastReceiver {
}
