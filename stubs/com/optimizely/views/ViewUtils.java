// Stand-in for Optimizely's ViewUtils, written from the in-tree Optimizely files' calls.
package com.optimizely.views;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.optimizely.EditorModule;
import com.optimizely.Optimizely;
import com.optimizely.OptimizelyViewModule;
import com.optimizely.ViewModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static View rootView(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().getRootView();
    }

    public static boolean isViewOnScreen(View v, Optimizely optimizely) {
        return v != null && v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    public static Rect getViewBoundsOnScreen(View v, boolean ignoreRoot, Optimizely optimizely) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        Rect bounds = new Rect(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
        if (ignoreRoot) {
            int[] root = new int[2];
            v.getRootView().getLocationOnScreen(root);
            bounds.offset(-root[0], -root[1]);
        }
        return bounds;
    }

    /** Takes the editor's touch handling off the old root view. */
    public static void cleanupRootView(View rootView, EditorModule editorModule, OptimizelyViewModule viewModule) {
        if (rootView != null) {
            rootView.setOnTouchListener(null);
        }
    }

    /** The view tree as JSON: class, id, bounds and children. */
    public static JSONObject getViewTree(View view) {
        JSONObject node = new JSONObject();
        try {
            node.put("class", view.getClass().getName());
            node.put("id", view.getId());
            node.put("left", view.getLeft());
            node.put("top", view.getTop());
            node.put("width", view.getWidth());
            node.put("height", view.getHeight());
            if (view instanceof ViewGroup) {
                JSONArray children = new JSONArray();
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    children.put(getViewTree(group.getChildAt(i)));
                }
                node.put("children", children);
            }
        } catch (JSONException ignored) {
            // put only fails for non-finite numbers, which these are not
        }
        return node;
    }

    public static void sendViewHierarchy(View rootView, Optimizely optimizely, ViewModule viewModule, EditorModule editorModule) {
        if (rootView == null || editorModule == null) {
            return;
        }
        Map<String, Object> message = new HashMap<>();
        message.put("type", "viewHierarchy");
        message.put("tree", getViewTree(rootView).toString());
        editorModule.sendMap(message);
    }
}
