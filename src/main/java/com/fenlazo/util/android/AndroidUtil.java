/*
 * Wraps starting an activity, starting a service and sending a broadcast so that each intent is
 * first restricted to the app's own package, and logged when its action or target class falls
 * outside com.fenlazo. The restriction happens before the platform call, so the caller's intent
 * object stays changed afterwards.
 */
package com.fenlazo.util.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.fenlazo.util.debug.Log;

public class AndroidUtil {
	public static void startActivityLogged(final Context context, final Intent intent) {
		limitToPackage(context, intent, "starting activity");
		context.startActivity(intent);
	}

	public static ComponentName startServiceLogged(final Context context, final Intent intent) {
		limitToPackage(context, intent, "starting service");
		// Returns what startService reports: the component that was started, or null.
		return context.startService(intent);
	}

	public static void sendBroadcastLogged(final Context context, final Intent intent) {
		limitToPackage(context, intent, "sending broadcast");
		context.sendBroadcast(intent);
	}

	/**
	 * Changes the caller's intent in place by setting its package, so only this app's components
	 * can receive it. It then checks the action and target class against com.fenlazo.
	 */
	private static void limitToPackage(final Context context, final Intent intent, final String verbingNoun) {
		final String packageName = context.getPackageName();
		intent.setPackage(packageName);
		final String intentAction = intent.getAction();
		final ComponentName intentComponent = intent.getComponent();
		final String componentName;
		final String componentClassName;
		final String intentComponentString;
		if (intentComponent != null) {
			componentName = null;
			componentClassName = intentComponent.getClassName();
			intentComponentString = "class name " + componentClassName;
		} else {
			componentName = "component " + intentComponent;
			componentClassName = null;
			intentComponentString = componentName;
		}
		// Either test alone triggers the log; a null action or a missing class name skips its own
		// test, and nothing is blocked, only logged.
		if ((intentAction != null && !intentAction.startsWith("com.fenlazo")) ||
		    (componentClassName != null && !componentClassName.startsWith("com.fenlazo"))) {
			Log.logExperimental("Non-fenlazo action or class name found when %s for intent " +
			                    "with action %s and %s limited to package %s",
			                    verbingNoun, intentAction, intentComponentString, packageName);
		}
	}
}
