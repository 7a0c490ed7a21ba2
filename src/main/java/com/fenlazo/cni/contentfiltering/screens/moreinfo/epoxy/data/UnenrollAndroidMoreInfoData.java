/*
 * Supplies the Android unenroll more-info resources and places the emergency code into the first
 * body entry each time the bodies are read. The headers are left unchanged.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.data;

import android.content.Context;

import com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.MoreInfoData;
import com.fenlazo.locator.R;

import java.util.List;

public class UnenrollAndroidMoreInfoData extends MoreInfoData {

    private final String emergencyCode;
	
	public UnenrollAndroidMoreInfoData(Context context, String emergencyCode) {
		super(context, R.string.cf_more_info_unenroll_title, R.array.more_info_unenroll_headers_android, R.array.more_info_unenroll_bodies_android);

        this.emergencyCode = emergencyCode;
	}

    @Override
    public List<String> getBodies() {
        List<String> bodies = super.getBodies();
        // The first body entry acts as the format string; an empty bodies array makes this call
        // throw IndexOutOfBoundsException.
        bodies.set(0, String.format(bodies.get(0), emergencyCode));
        
        return bodies;
    }
}
