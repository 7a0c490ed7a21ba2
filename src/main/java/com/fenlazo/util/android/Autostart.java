/*
 * Reads action, class and type strings from this receiver's own meta-data, then starts that target
 * through AndroidUtil. The receiver disables itself in a finally block, so it is switched off
 * after the first broadcast whether or not the lookup succeeded. A missing action or class ends
 * the call with nothing started.
 */
package com.fenlazo.util.android;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.fenlazo.util.debug.Log;

import java.util.Locale;

// starts the activity, service, or broadcast named in this receiver's meta-data,
// then disables this receiver.
public class Autostart extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, final Intent intent) {
		Log.info("Autostart started by %s", intent);
		final PackageManager packageManager = context.getPackageManager();
		final ComponentName componentName = new ComponentName(context, getClass());
		final String action;
		final String className;
		final String typeString;
		try {
			// GET_DISABLED_COMPONENTS lets the lookup find this receiver even when it is already
			// disabled.
			final ActivityInfo activityInfo = packageManager.getReceiverInfo(componentName,
					                                                         PackageManager.GET_META_DATA |
					                                                         PackageManager.GET_DISABLED_COMPONENTS);
			action = activityInfo.metaData.getString("com.fenlazo.metadata.ACTION");
			className = activityInfo.metaData.getString("com.fenlazo.metadata.CLASS");
			typeString = activityInfo.metaData.getString("com.fenlazo.metadata.TYPE");
		} catch (final PackageManager.NameNotFoundException e) {
			Log.warnWithThrowable(e, "Component not found: %s", componentName);
			return;
		} finally {
			// Runs before the catch block's return as well, so a failed lookup still disables the
			// receiver.
			disableAutostart(context);
		}
		if (action == null || className == null) {
			return;
		}
		final String typeStringLowerCase;
		if (typeString == null) {
			// With no TYPE entry, the target is started as a service.
			typeStringLowerCase = "s";
		} else {
			typeStringLowerCase = typeString.toLowerCase(Locale.ENGLISH);
		}

		final Intent startIntent = new Intent(action);
		// The class name is resolved in this app's package, and AndroidUtil then also pins the
		// intent's package.
		startIntent.setComponent(new ComponentName(context, className));

		// Only the first letter counts, so Activity, service or BROADCAST all match after
		// lowercasing.
		switch (typeStringLowerCase.charAt(0)) {
			case 'a':
				AndroidUtil.startActivityLogged(context, startIntent);
				break;
			case 's':
				AndroidUtil.startServiceLogged(context, startIntent);
				break;
			case 'b':
				AndroidUtil.sendBroadcastLogged(context, startIntent);
				break;
			default:
				break; // unknown type
		}
	}

	private static void disableAutostart(final Context context) {
		Log.info("Disabling Autostart");
		final PackageManager pm = context.getPackageManager();
		final ComponentName componentName = new ComponentName(context, Autostart.class);
		pm.setComponentEnabledSetting(componentName,
		                              PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
		                              PackageManager.DONT_KILL_APP);
	}
}
