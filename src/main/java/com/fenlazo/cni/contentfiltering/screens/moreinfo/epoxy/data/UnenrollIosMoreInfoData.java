/*
 * Supplies the iOS unenroll more-info resources and inserts the child's name into the third body
 * entry. The title and headers are used as stored.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.data;

import android.content.Context;

import com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy.MoreInfoData;
import com.fenlazo.locator.R;

import java.util.List;

public class UnenrollIosMoreInfoData extends MoreInfoData {
	
    private final String childName;
    
	public UnenrollIosMoreInfoData(Context context, String childName) {
		super(context, R.string.cf_more_info_unenroll_title, R.array.more_info_unenroll_headers_ios, R.array.more_info_unenroll_bodies_ios);
		
        this.childName = childName;
	}

    @Override
    public List<String> getBodies() {
        List<String> bodies = super.getBodies();
        // The bodies array needs at least three entries for index 2 to exist.
        bodies.set(2, String.format(bodies.get(2), childName));
        
        return bodies;
    }
}
