/*
 * Switches the SDK between normal, edit and preview mode and keeps the preview choices between
 * runs. Each switch follows the same order: set the state to RESTARTING, tell the mode listener,
 * store the new mode, then restart through PreviewRestarter. Edit mode is torn down first when
 * leaving it for preview or normal mode. Chosen experiment variations are saved as one JSON string
 * in a preference store, and parseJsonToMap turns such a string back into a map.
 */
package com.optimizely.editor;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.optimizely.EditorMode;
import com.optimizely.Optimizely;
import com.optimizely.OptimizelyEditorModule;
import com.optimizely.PreviewExpsActivity;
import com.optimizely.ViewModule;
import com.optimizely.support.PreferenceStore;
import com.optimizely.support.PreferenceStoreFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Switches the SDK between normal, edit and preview mode and stores the preview settings.
 */
public final class PreviewManager {
    /**
     * Shared SDK object; every mode switch writes its state and mode and calls its listener, and
     * its context backs the settings store.
     */
    private final Optimizely optimizely;

    /**
     * Public and never assigned in this class, so other code sets and reads it directly.
     */
    public PendingIntent previewPendingIntent;
    public final PreferenceStore settingsStore;

    private final OptimizelyEditorModule editorModule;
    /**
     * Does the actual restart after a switch has updated state and mode; it is built once, in the
     * constructor.
     */
    private final PreviewRestarter restarter;
    @SuppressWarnings("Convert2Diamond")
    final boolean previewEnabled;

    public PreviewManager(Optimizely optimizely, OptimizelyEditorModule editorModule, ViewModule viewModule, boolean previewEnabled) {
        this.optimizely = optimizely;
        this.editorModule = editorModule;
        this.viewModule = viewModule;

        // Built from the SDK context during construction, so that context must already be set when
        // the manager is created.
        this.settingsStore =
                PreferenceStoreFactory.newPreferenceStore(this.optimizely.context);

        this.restarter = new PreviewRestarter(optimizely, editorModule, "OptimizelyPreview");
        this.previewEnabled = previewEnabled;

    }

    @SuppressWarnings("Convert2Diamond")

    public final void enterPreviewMode() {
        // Leaving edit mode tears it down first
        if (Optimizely.getEditorMode() == EditorMode.EDIT) {
            editorModule.tearDownEditMode();
        }

        // Restart into preview mode
        optimizely.optimizelyState = Optimizely.OptimizelyState.RESTARTING;
        // The listener is called before editorMode is assigned, and the restart comes last so it
        // runs with the new mode and the RESTARTING state already in place.
        optimizely.modeChangeListener.onModeChanged(Optimizely.getEditorMode(), EditorMode.PREVIEW);
        optimizely.editorMode = EditorMode.PREVIEW;
        restarter.restart();
    }

    public final void enterEditMode() {
        // If the SDK is inactive or edit mode is blocked, nothing happens: no state change, no
        // listener call and no restart.
        if (optimizely.isActive() && !optimizely.isEditModeBlocked()) {
            // Restart into edit mode
            optimizely.optimizelyState = Optimizely.OptimizelyState.RESTARTING;
            optimizely.modeChangeListener.onModeChanged(Optimizely.getEditorMode(), EditorMode.EDIT);
            optimizely.editorMode = EditorMode.EDIT;
            restarter.restart();
        }
    }

    public final void enterNormalMode() {
        // Tear down edit mode before returning to normal mode
        if (Optimizely.getEditorMode() == EditorMode.EDIT) {
            editorModule.tearDownEditMode();
        }

        // Restart in normal mode
        optimizely.optimizelyState = Optimizely.OptimizelyState.RESTARTING;
        // Same order as the preview switch: listener, then mode, then restart.
        optimizely.modeChangeListener.onModeChanged(Optimizely.getEditorMode(), EditorMode.NORMAL);
        optimizely.editorMode = EditorMode.NORMAL;
        restarter.restart();
    }

    /**
     * Reads a flat JSON object into a map of key to getString value, e.g. {"exp1":"var2"} gives
     * {exp1=var2}. It does not throw for malformed JSON.
     */
    public static Map<String, String> parseJsonToMap(String jsonString) {
        Map<String, String> map;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            @SuppressWarnings("unchecked") Iterator<String> nameItr = jsonObject.keys();
            map = new HashMap<String, String>(jsonObject.length());
            while (nameItr.hasNext()) {
                String name = nameItr.next();
                String value = jsonObject.getString(name);
                map.put(name, value);
            }
        } catch (JSONException e) {
            // Any JSON error, even after some keys were read, returns a new empty map instead of
            // the partly filled one.
            map = new HashMap<String, String>();
        }

        return map;
    }

    /**
     * Saves the selected experiments and variations as preview settings.
     *
     * @param expVarMap A map of experiments to their selected variations.
     * @return True if the manager was able to successfully save the experiments and variation map.
     */
    public final boolean savePreviewExperiments(Map<String, String> expVarMap) {
        JSONObject jsonObject = new JSONObject();

        // Stops at the first entry the JSON object rejects, logs it and returns false, so later
        // entries are not tried.
        for (Map.Entry<String, String> entry : expVarMap.entrySet()) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                optimizely.logError(PreviewExpsActivity.class.getSimpleName(),
                        "Unable to preview exp: %s var: %s", entry.getKey(),
                        entry.getValue());
                return false;
            }
        }
        // Written only after every entry was added, so a failed call leaves the stored settings as
        // they were. The value is JSON text that parseJsonToMap can read back.
        settingsStore.putString("com.optimizely.PREVIEW_SETTINGS", jsonObject.toString());
        return true;
    }

    ViewModule viewModule;

    /**
     * Opens the preview experiments screen from the foreground activity, if there is one.
     */
    public final void showPreviewExpsScreen() {
        // A missing view module and a missing foreground activity are handled the same way: no
        // screen opens.
        Activity activity = (viewModule != null) ? viewModule.getForegroundActivity() : null;
        if (activity != null) {
            Intent i = new Intent(activity, PreviewExpsActivity.class);

            activity.startActivity(i);
        }
    }
}
