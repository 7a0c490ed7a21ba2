package com.fenlazo.android_location;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.fenlazo.util.debug.Log;

public class LocationSettingsUtil {
	private Context context;
	
	public LocationSettingsUtil(Context context){
		this.context = context;
	}
	
	public boolean isLocationServiceEnabled(){
		// The LOCATION_MODE setting exists from KitKat on; older versions read the
		// allowed-providers list instead.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? isLocationEnabledPostKitKat() : isLocationEnabledPreKitKat(); 
	}
	
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private boolean isLocationEnabledPostKitKat(){
        boolean locationEnabled = false;

        // If the setting is missing, the mode stays 0, which equals LOCATION_MODE_OFF, so location
        // reads as disabled.
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (SettingNotFoundException e) {
            Log.errorThrowable(e);
        }

        if (locationMode != Settings.Secure.LOCATION_MODE_OFF) {
        	locationEnabled = true;
        }

        return locationEnabled;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	private boolean isLocationEnabledPreKitKat(){
		String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		// Any non-empty provider list counts as enabled, whichever providers it names.
		if (!TextUtils.isEmpty(locationProviders)) {
			return true;
		}
		else {
			return false;
		}
	}
	
    final boolean isPermissionGranted(String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
