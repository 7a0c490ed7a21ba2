/*
 * Resolves a more-info screen's title and its parallel header and body string arrays from stored
 * resource ids through the Context on every getter call. Subclasses supply the ids and may
 * override the getters to format entries.
 */
package com.fenlazo.cni.contentfiltering.screens.moreinfo.epoxy;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public abstract class MoreInfoData {
	
    private final Context context;

    private final int title;
    
    private final int headersRes;
    
    private final int bodiesRes;
    
    public MoreInfoData(Context context, int title, int headersRes, int bodiesRes) {
        this.context = context;
        this.title = title;
        this.headersRes = headersRes;
        this.bodiesRes = bodiesRes;
    }

    public String getTitle() {
        return context.getString(title);
    }
    
    public List<String> getHeaders() {
        String[] headers = context.getResources().getStringArray(headersRes);
        
        // Arrays.asList returns a fixed-size list backed by the array, so overrides may call set
        // but not add or remove.
        return Arrays.asList(headers);
    }
    
    public List<String> getBodies() {
        String[] bodies = context.getResources().getStringArray(bodiesRes);
        
        return Arrays.asList(bodies);
    }
}
