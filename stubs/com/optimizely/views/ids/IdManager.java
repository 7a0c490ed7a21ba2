// Stand-in for Optimizely's IdManager: the Optimizely id of each view ("<view id>@<activity>"),
// from its tag or its resource name.
package com.optimizely.views.ids;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.optimizely.Optimizely;
import com.optimizely.OptimizelyViewModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdManager {
    /** The key of the IdTag on each view (an application-style resource id). */
    public final int tagKey = 0x0AF1D001;
    private final Map<String, List<View>> viewsById = new HashMap<>();
    private String activityName;

    public IdManager(Optimizely optimizely, OptimizelyViewModule viewModule) {
    }

    public static final class IdTag {
        public String optimizelyId;
    }

    /** "selector@target" as {selector, target}, or null without an '@'. */
    public static String[] split(String optimizelyId) {
        if (optimizelyId == null) {
            return null;
        }
        int at = optimizelyId.lastIndexOf('@');
        return at < 0 ? null : new String[]{optimizelyId.substring(0, at), optimizelyId.substring(at + 1)};
    }

    public boolean matches(Activity activity, String[] parts) {
        return activity != null && parts != null && parts.length > 1 && activity.getClass().getSimpleName().equals(parts[1]);
    }

    public synchronized void refresh(Activity activity) {
        viewsById.clear();
        activityName = activity != null ? activity.getClass().getSimpleName() : null;
        if (activity != null && activity.getWindow() != null) {
            collect(activity.getWindow().getDecorView());
        }
    }

    private void collect(View view) {
        String id = getOptimizelyId(view);
        if (id != null) {
            List<View> list = viewsById.get(id);
            if (list == null) {
                list = new ArrayList<>();
                viewsById.put(id, list);
            }
            list.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    public String getOptimizelyId(View view) {
        if (view == null) {
            return null;
        }
        Object tag = view.getTag(tagKey);
        if (tag instanceof IdTag && ((IdTag) tag).optimizelyId != null) {
            return ((IdTag) tag).optimizelyId;
        }
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            String name = view.getResources().getResourceEntryName(view.getId());
            return activityName != null ? name + "@" + activityName : name;
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public synchronized List<View> findViewsById(String optimizelyId) {
        List<View> views = viewsById.get(optimizelyId);
        return views == null ? new ArrayList<>() : new ArrayList<>(views);
    }
}
