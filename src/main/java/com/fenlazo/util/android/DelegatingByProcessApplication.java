/*
 * Lets one manifest Application class serve several processes by picking a real Application per
 * process and forwarding to it. The constructor reads the process name, maps the part after its
 * colon to a key, looks up that key's class in the given map, and instantiates it.
 * attachBaseContext then attaches the delegate to the same context through a hidden framework
 * method, and the lifecycle callbacks are each passed on after the superclass runs.
 */
package com.fenlazo.util.android;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.fenlazo.util.debug.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class DelegatingByProcessApplication extends Application {
	protected Application delegate;
	
    protected String getCurrentProcessName() {
        FileInputStream in = null;
        // Reads at most 256 bytes of the command line; a full buffer means the name may be cut
        // short.
        final byte[] buffer = new byte[256];
        try {
            in = new FileInputStream("/proc/self/cmdline");
            int len = in.read(buffer);
            if (len == 256) {
                Log.warnWithThrowable(new Exception("/proc/self/cmdline"), "LONG PROCESS NAME");
            } else if (len <= 0) {
                Log.warnWithThrowable(new Exception("/proc/self/cmdline"), "SHORT PROCESS NAME");
            }
            // the process name ends at the first NUL byte of the command line
            int i;
            // If read returned -1, the loop stops at once and an empty name is returned.
            for (i = 0; i < len && buffer[i] != 0; i++)
                ;
            return new String(buffer, 0, i, "UTF-8");
        } catch (IOException e) {
            Log.errorWithThrowable(e, "/proc/self/cmdline");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.warnWithThrowable(e, "/proc/self/cmdline");
                }
            }
        }
        // Null is returned when reading fails, and the constructor then uses the DEFAULT key.
        return null;
    }
	
	public DelegatingByProcessApplication(final Map<String, Class<? extends Application>> applications) {
		final String processName = getCurrentProcessName();
		final String key;
		if (processName == null) {
			key = "DEFAULT";
		} else {
			// For a process named com.example:remote the key is remote; the main process, whose
			// name has no colon, gets the empty key.
			final int colon = processName.indexOf(':');
			if (colon == -1) {
				key = "";
			} else {
				key = processName.substring(colon + 1);
			}
		}
		Class<? extends Application> subapplicationClass = applications.get(key);
		if (subapplicationClass == null) {
			// An unmatched key falls back to the DEFAULT entry; with neither present, construction
			// fails.
			subapplicationClass = applications.get("DEFAULT");
		}
		Log.info("Process: %s Key: %s Class: %s", processName, key, subapplicationClass);
		if (subapplicationClass == null) {
			Log.error("Could not find application class for %s", processName);
			throw new RuntimeException("Could not find subapplication for " + processName); 
		}
		try {
			// newInstance needs an accessible no-argument constructor on the chosen class.
			delegate = subapplicationClass.newInstance();
		} catch (InstantiationException e) {
			throw new RuntimeException("subApplication not created", e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException("subApplication not created", e);
		}
	}
	
	@Override
	protected void attachBaseContext(final Context context)
	{
		super.attachBaseContext(context);
		boolean success = true;
        final Application subapplication = delegate;

        try {
            // Application.attach is not public, so it is looked up on Application and opened with
            // setAccessible; any reflection failure aborts startup with a RuntimeException.
            final Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(subapplication, context);
        } catch (NoSuchMethodException x) {
            success = false;
            Log.errorWithThrowable(x, "Error attaching subApplication");
        } catch (SecurityException x) {
            success = false;
            Log.errorWithThrowable(x, "Error attaching subApplication");
        } catch (IllegalAccessException x) {
            success = false;
            Log.errorWithThrowable(x, "Error attaching subApplication");
        } catch (IllegalArgumentException x) {
            success = false;
            Log.errorWithThrowable(x, "Error attaching subApplication");
        } catch (InvocationTargetException x) {
            success = false;
            Log.errorWithThrowable(x, "Error attaching subApplication");
        }
        if (!success) {
            throw new RuntimeException("Error attaching subApplication");
        }
    }

	@Override
    public void onCreate() {
		super.onCreate();
		// Each forwarded callback runs the wrapper's own version first, then the delegate's.
		delegate.onCreate();
    }
	
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		delegate.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		delegate.onLowMemory();
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		delegate.onTerminate();
	}
}
