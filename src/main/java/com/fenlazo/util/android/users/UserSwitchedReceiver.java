package com.fenlazo.util.android.users;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.UserManager;

import com.fenlazo.util.debug.Log;
import com.fenlazo.util.java.Conf;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Tracks switches between Android user accounts (API 17 and later) from the user broadcast events.
 */
@TargetApi(17)
public class UserSwitchedReceiver extends BroadcastReceiver {
    /**
     * Application context taken from the received broadcasts; getUserCount returns -1 until it
     * has been set.
     */
    private Context context;
    private static UserSwitchedReceiver instance;
    private UserHandle primaryUser;
    private UserHandle currentUser;
    private long lastEventTime;
    private OnUserSwitchedListener listener;
    private boolean enabled = false;

    /**
     * Constructs the singleton instance.
     */
    private UserSwitchedReceiver() {
        primaryUser = android.os.Process.myUserHandle();
        currentUser = android.os.Process.myUserHandle();
        lastEventTime = SystemClock.elapsedRealtime();
    }

    /**
     * Returns the singleton instance, creating it if needed.
     *
     * @return UserSwitchedReceiver
     */
    public static UserSwitchedReceiver getInstance() {
        // Double-checked locking; the field is not volatile, so the pattern leans on the class
        // lock for the inner check.
        if (instance == null) {
            synchronized (UserSwitchedReceiver.class) {
                if (instance == null) {
                    instance = new UserSwitchedReceiver();
                }
            }
        }

        return (instance);
    }

    /**
     * Sets the listener; user events are only processed while a listener is set.
     */
    public void setListener(OnUserSwitchedListener listener) {
        this.listener = listener;
    }

    private static boolean isMonitoringSupported(Context context) {
        // Defaults to true when the MONITOR_USER_SWITCHING setting is absent.
        boolean isMonitoringEnabled = Conf.getBoolean("MONITOR_USER_SWITCHING", true);
        return isMonitoringEnabled && Build.VERSION.SDK_INT >= 17 && MultiUserUtils.isOwnerUser(context);
    }

    /**
     * Returns the current user handle, or null after the user was sent to the background.
     */
    public UserHandle getCurrentUser() {
        return currentUser;
    }

    /**
     * Returns the user handle of the process that created this receiver.
     */
    public UserHandle getPrimaryUser() {
        return primaryUser;
    }

    /**
     * Returns whether the receiver is enabled.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Get the count of all the users, or -1 if it cannot be determined
     */
    public int getUserCount() {
        boolean hasPermission = false;
        int userCount = -1;
        // only check the permissions when monitoring is supported
        if (context != null && isMonitoringSupported(context)) {
            // Both permissions must be granted; otherwise no UserManager call is made and -1 is
            // returned.
            if (context.checkCallingOrSelfPermission("android.permission.MANAGE_USERS") == PackageManager.PERMISSION_GRANTED
                    && context.checkCallingOrSelfPermission("android.permission.INTERACT_ACROSS_USERS") == PackageManager.PERMISSION_GRANTED)
            {
                hasPermission = true;
            }
        }
        if (hasPermission) {
            try {
                UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
                // UserManager.getUserCount may still throw SecurityException, which leaves
                // userCount at -1.
                userCount = userManager.getUserCount();
            } catch (SecurityException e) {
                Log.warn("SecurityException while getting user count");
            }
        }
        return userCount;
    }

    /**
     * Finds the UserHandle of the user whose id equals userId, via reflection
     * */
    private static UserHandle findUserHandleById(Context context, int userId) {
        UserHandle foundUser = null;
        try {
            UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            // getUsers is reached by reflection, so any missing method or field lands in the catch
            // blocks and yields null.
            final Method getUsers = UserManager.class.getMethod("getUsers");
            List<Object> users = (List<Object>) getUsers.invoke(userManager);
            for (Object userInfo : users) {
                Field f = userInfo.getClass().getDeclaredField("id");
                int id = (Integer) f.get(userInfo);
                if (id == userId) {
                    // The handle is rebuilt from the serial number, since UserManager maps
                    // serials, not ids, back to handles.
                    f = userInfo.getClass().getDeclaredField("serialNumber");
                    int serialNumber = (Integer) f.get(userInfo);
                    foundUser = userManager.getUserForSerialNumber(serialNumber);
                    break;
                }
            }
        } catch (SecurityException e) {
            Log.warn("SecurityException while getting current user");
        } catch (Exception ex) { // ReflectiveOperationException, SecurityException
            Log.warn("ReflectiveOperationException/SecurityException while getting current user");
        }
        return foundUser;
    }

    /**
     * Gets the user id from the UserHandle via reflection
     * @param user the user handle
     * @return -1 if the handle is null or an error occurs, otherwise the user id
     */
    private static int getUserId(UserHandle user) {
        int result = -1;
        if (user == null) return result;
        try {
            final Method getIdentifier = UserHandle.class.getMethod("getIdentifier");
            // Reflection failure leaves the result at -1, the same value as a null handle.
            result = (Integer)getIdentifier.invoke(user);
        } catch (Exception ex) {
            Log.warn("Cannot call UserHandler.getIdentifier");
        }
        return result;
    }

    /**
     * Updates the current user from a user broadcast event.
     *
     * @param context context
     * @param intent intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context.getApplicationContext();
        // Events are ignored entirely without a listener, so the state stays at its last value
        // until one is set.
        if (isMonitoringSupported(context) && listener != null) {
            String action = intent.getAction();

            long eventTime = SystemClock.elapsedRealtime();

            // The returned id is discarded.
            getUserId(currentUser);
            // Updated for every handled event, whatever its action.
            lastEventTime = eventTime;

            if ("android.intent.action.USER_SWITCHED".equals(action)) {
                // A missing extra gives 0, which is then looked up like any other id.
                int userId = intent.getIntExtra(Intent.EXTRA_USER_HANDLE, 0);
                UserHandle newUserHandle = findUserHandleById(context, userId);
                if (newUserHandle != null) {
                    currentUser = newUserHandle;
                } else {
                    // If the id cannot be resolved, the state falls back to this process's own
                    // user rather than staying unchanged.
                    currentUser = android.os.Process.myUserHandle();
                }
            } else if (Intent.ACTION_USER_BACKGROUND.equals(action)) {
                // Null here is what getCurrentUser reports after the user went to the background.
                currentUser = null;
            } else if (Intent.ACTION_USER_FOREGROUND.equals(action)) {
                currentUser = primaryUser;
            } else if (Intent.ACTION_SHUTDOWN.equals(action)) {
                // if shutting down, go back to default
                if (!primaryUser.equals(currentUser)) {
                    currentUser = primaryUser;
                }
            }

        }
    }

    /**
     * Defines the contract for a listener for when the user switches.
     */
    public interface OnUserSwitchedListener {
    }
}
