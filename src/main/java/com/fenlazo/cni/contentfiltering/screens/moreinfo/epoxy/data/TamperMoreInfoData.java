/*
 * Supplies the tamper more-info resources and inserts the child's name into one header entry and
 * three body entries. The name is given at construction and is applied each time a getter runs.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.data;

import android.content.Context;

import com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.MoreInfoData;
import com.fenlazo.locator.R;

import java.util.List;

public class TamperMoreInfoData extends MoreInfoData {

    private final String childName;
	
	public TamperMoreInfoData(Context context, String childName) {
		super(context, R.string.cf_more_info_tamper_title, R.array.more_info_tamper_headers, R.array.more_info_tamper_bodies);

        this.childName = childName;
	}

    @Override
    public List<String> getHeaders() {
        List<String> headers = super.getHeaders();
        // The headers array must have at least three entries, or set and get throw
        // IndexOutOfBoundsException.
        headers.set(2, String.format(headers.get(2), childName));
        
        return headers;
    }

    @Override
    public List<String> getBodies() {
        List<String> bodies = super.getBodies();
        // Each of the first three body entries is used as a format string with childName as its
        // only argument.
        bodies.set(0, String.format(bodies.get(0), childName));
        bodies.set(1, String.format(bodies.get(1), childName));
        bodies.set(2, String.format(bodies.get(2), childName));
        
        return bodies;
    }
}
