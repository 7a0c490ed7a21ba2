package com.fenlazo.util.android.users;

import android.content.Context;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;

public class MultiUserUtils {

    /**
     * Checks if the current user is the primary user.
     * @return true if current user is the owner user or OS version is < 17, otherwise false
     */
    public static boolean isOwnerUser(Context context) {
        boolean isUserOfImportance = true;
        if(Build.VERSION.SDK_INT >= 17) {
            final UserHandle user = android.os.Process.myUserHandle();
            UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            if(userManager != null) {
                // A serial number of 0 is taken as the owner user; any other serial means a
                // secondary user.
                final long serialNumber = userManager.getSerialNumberForUser(user);
                isUserOfImportance = 0 == serialNumber;
            } else {
                // Without a UserManager the owner cannot be confirmed, so the result is false
                // rather than the default true.
                isUserOfImportance = false;
            }
        }
        return isUserOfImportance;
    }
}
