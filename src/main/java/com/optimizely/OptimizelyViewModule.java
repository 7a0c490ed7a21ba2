/*
 * Serves as the view layer behind the ViewModule interface. It is a process-wide single instance
 * that wraps view, asset, font and id managers and forwards most calls to them or to static
 * helpers. Construction only creates the IdManager. initialize must run, with a non-null
 * application on the Optimizely object, before any call that reaches views, assets or
 * fontsManager, because those fields stay null until then. Root-view updates rebuild the list of
 * views on screen from each experiment's active variation. setViewProperty records an undo history
 * per view id and property before applying a value to every matching view.
 */
package com.optimizely;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.JSON.OptimizelyGoal;
import com.optimizely.JSON.OptimizelyVariation;
import com.optimizely.JSON.OptimizelyView;
import com.optimizely.asset.AssetStringReader;
import com.optimizely.asset.FontsManager;
import com.optimizely.assets.AssetManager;
import com.optimizely.support2.EditorExecutors;
import com.optimizely.integration.IntegrationViews;
import com.optimizely.support.JsonConverter;
import com.optimizely.support.Utils2;
import com.optimizely.views.TouchHandler;
import com.optimizely.views.ViewChangeHistory;
import com.optimizely.views.ViewManager;
import com.optimizely.views.ViewPropertySetter;
import com.optimizely.views.ViewUtils;
import com.optimizely.views.ids.IdManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class OptimizelyViewModule implements ViewModule {
    static OptimizelyViewModule sharedInstance;

    /**
     * Created in the constructor, so unlike the managers below it is available before initialize.
     */
    IdManager idManager;

    /**
     * These three managers are null until initialize runs with a non-null application, and the
     * getters at the end return them as they are.
     */
    FontsManager fontsManager;
    AssetManager assets;
    ViewManager views;

    Optimizely optimizely;
    Context context;

    private EditorModule editorModule;

    /**
     * Replaces the Optimizely reference used by this module. sharedInstance never does this, so a
     * reused instance keeps its first reference unless this is called.
     */
    public void setOptimizely(Optimizely optimizely) {
        this.optimizely = optimizely;
    }

    private OptimizelyViewModule(Optimizely optimizely) {
        this.optimizely = optimizely;
        this.idManager = new IdManager(optimizely, this);
    }

    /**
     * Keeps the context as well, but unlike sharedInstance it does not store itself as the shared
     * instance.
     */
    OptimizelyViewModule(Context context, Optimizely optimizely) {
        this(optimizely);
        this.context = context;
    }

    /**
     * Creates the instance on the first call only, through the private constructor, so its context
     * stays null. Every call then points the given Optimizely's viewModule at that instance. A
     * later call with a different Optimizely gets the existing instance, whose own optimizely
     * field is not changed here. The method is synchronized on the class, so two first calls
     * cannot create two instances.
     */
    synchronized static OptimizelyViewModule sharedInstance(Optimizely optimizely) {
        if (sharedInstance == null) {
            sharedInstance = new OptimizelyViewModule(optimizely);
        }

        optimizely.viewModule = sharedInstance;
        return sharedInstance;
    }

    /**
     * Null ids are ignored here, whereas handleViewGoal passes them straight to the goal handler.
     */
    public void trackViewGoal(String viewId) {
        if (viewId != null) {
            views.goalHandler.handleViewGoal(viewId);
        }
    }

    @Override
    public void sendFonts() {
        fontsManager.sendFonts();
    }

    @Override
    public void sendViewToSocket(String data, boolean isAttrsBase64Encoded) {
        views.sendViewToSocket(data, isAttrsBase64Encoded);
    }

    @Override
    public View rootView(Activity activity) {
        return ViewUtils.rootView(activity);
    }

    @Override
    public boolean isViewOnScreen(View v, Optimizely optimizely) {
        return ViewUtils.isViewOnScreen(v, optimizely);
    }

    @Override
    public Rect getViewBoundsOnScreen(View v, boolean ignoreRoot, Optimizely optimizely) {
        return ViewUtils.getViewBoundsOnScreen(v, ignoreRoot, optimizely);
    }

    @Override
    public View.OnTouchListener getOnTouchListener(View view, Optimizely optimizely) {
        return TouchHandler.getOnTouchListener(view, optimizely);
    }

    /**
     * Tells the listener type that TouchHandler installs for normal mode apart from any other
     * listener.
     */
    @Override
    public boolean isNormalModeTouchHandler(View.OnTouchListener touchListener) {
        return touchListener instanceof TouchHandler.NormalModeTouchListener;
    }

    /**
     * Must be called before initialize for the view manager, touch handler and asset manager to be
     * built with this editor module, since initialize passes whatever value is held at that
     * moment.
     */
    @Override
    public void setEditorModule(EditorModule editorModule) {
        this.editorModule = editorModule;
    }

    @Override
    public void initialize(OkHttpClient client) {
        // Without an application all three managers stay null. The font manager is given the
        // Optimizely object's editorModule field rather than the one set through setEditorModule.
        if (optimizely.application != null) {
            views = new ViewManager(optimizely.application, optimizely, this, editorModule, new TouchHandler(optimizely, this, editorModule), new ViewChangeHistory(this));
            assets = new AssetManager(optimizely, this, editorModule, client);
            fontsManager = new FontsManager(optimizely, optimizely.editorModule, new AssetStringReader(optimizely));
        }
    }

    public void setOptimizelyId(String id, View view) {
        if (this.idManager != null) {
            IdManager idManager = this.idManager;
            if (view != null) {
                // The IdTag is attached lazily under the IdManager's tag key the first time an id
                // is set for a view; later calls only overwrite its optimizelyId. A null view
                // leaves everything unchanged.
                if (view.getTag(idManager.tagKey) == null) {
                    view.setTag(idManager.tagKey, new IdManager.IdTag());
                }
                ((IdManager.IdTag) view.getTag(idManager.tagKey)).optimizelyId = id;
            }
        }
    }

    @Override
    public Activity getForegroundActivity() {
        // Relies on initialize having created views; before that views is null and this throws a
        // NullPointerException.
        return this.getViews().foregroundActivity;
    }

    @Override
    public void setForegroundActivity(Activity activity) {
        views.foregroundActivity = activity;
    }

    @Override
    public void handleViewGoal(String viewId) {
        views.goalHandler.handleViewGoal(viewId);
    }

    @Override
    public void resetViewChangeHistory() {
        ViewManager viewManager = views;
        // Acts only while the module is active and the editor is connected. Every (view id,
        // property) pair is gathered first, and then each of their change stacks is emptied,
        // recorded original values included. The map keys stay, so a later setViewProperty on the
        // same property does not snapshot the original again.
        if (viewManager.optimizely.isActive() && viewManager.optimizely.isEditorConnected()) {
            ViewChangeHistory history = viewManager.viewChangeHistory;
            List<Pair<String, String>> entries = new ArrayList<>();
            for (String viewId : history.changes.keySet()) {
                for (String property : history.changes.get(viewId).keySet()) {
                    entries.add(new Pair<>(viewId, property));
                }
            }
            for (Pair<String, String> entry : entries) {
                if (entry.first != null && entry.second != null) {
                    Map<String, ViewChangeHistory.ChangeStack> properties = viewManager.viewChangeHistory.changes.get(entry.first);
                    if (properties != null) {
                        ViewChangeHistory.ChangeStack stack = properties.get(entry.second);
                        if (stack != null) {
                            stack.clear();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void updateCurrentRootView(final Activity activity) {
        ViewManager viewManager = views;

        // Clear listeners on the existing root view unless Optimizely is restarting.
        if (viewManager.optimizely.isActive() && viewManager.optimizely.isEditorConnected()
                && viewManager.currentRootView != null && viewManager.editorModule != null
                && Optimizely.getState() != Optimizely.OptimizelyState.RESTARTING) {
            ViewUtils.cleanupRootView(viewManager.currentRootView, viewManager.editorModule, viewManager.viewModule);
        }

        // The root is replaced and the on-screen list is emptied before being rebuilt below, so
        // views from the previous screen do not carry over into that list.
        viewManager.currentRootView = ViewUtils.rootView(activity);
        viewManager.viewsOnScreen.clear();

        // Walks every experiment in the project config; an experiment without an active variation
        // contributes nothing.
        Map<String, OptimizelyExperiment> experiments = viewManager.optimizely.projectConfig.experiments;

        IdManager idManager = viewManager.viewModule.getIdManager();
        for (OptimizelyExperiment experiment : experiments.values()) {
            OptimizelyVariation activeVariation = experiment.getActiveVariation();

            if (activeVariation == null) {
                continue;
            }
            List<OptimizelyView> viewsForVariation = activeVariation.getViews();
            if (viewsForVariation != null) {
                for (OptimizelyView view : viewsForVariation) {
                    String optimizelyId = view.getOptimizelyId();
                    if (optimizelyId != null) {
                        String[] parts = IdManager.split(optimizelyId);
                        // An id that IdManager.split cannot break into parts (null) counts as on
                        // screen for any activity; otherwise the parts must match the activity.
                        // Views with a null id were already skipped above.
                        boolean viewOnScreen = parts == null || idManager.matches(activity, parts);
                        if (viewOnScreen) {
                            viewManager.viewsOnScreen.add(view);
                            viewManager.viewExperiments.put(view, experiment);
                        }
                    }
                }
            }
        }

        List<OptimizelyView> integrationViews = viewManager.viewsOnScreen;
        IntegrationViews iv = viewManager.optimizely.integrationViews;
        IdManager im = idManager;

        // The id manager is refreshed for the new activity, and then integration views are
        // appended after the experiment views without any matching.
        im.refresh(activity);
        integrationViews.addAll(iv.getIntegrationViews());

        if (viewManager.currentRootView != null) {
            // The scroll listener is attached to the new root's tree observer, and the view tree
            // is captured only when a root was found.
            ViewTreeObserver vto = viewManager.currentRootView.getViewTreeObserver();
            if (vto != null) {
                vto.addOnScrollChangedListener(viewManager.scrollListener);
            }

            viewManager.setViewTree(ViewUtils.getViewTree(viewManager.currentRootView));
        }

        // A screenshot is sent only when an editor module is set and the editor is connected.
        if (viewManager.editorModule != null && viewManager.optimizely.isEditorConnected()) {
            viewManager.editorModule.sendScreenShotToEditor();
        }
    }


    @Override
    public View getCurrentRootView() {
        return this.views.currentRootView;
    }

    @Override
    public void sendToEditor(EditorModule editor) {
        assets.sendToEditor(editor);
    }

    @Override
    public void sendViewHierarchy(View rootview, Optimizely optimizely, ViewModule viewModule, EditorModule editorModule) {
        ViewUtils.sendViewHierarchy(rootview, optimizely, viewModule, editorModule);
    }

    @Override
    public String getOptimizelyId(View view) {
        return getIdManager().getOptimizelyId(view);
    }

    @Override
    public Map<String, Object> getFont(TextView textView) {
        FontsManager fontsManager = getFontsManager();
        Map<String, Object> font;
        // A null text view yields an empty map from Collections.emptyMap.
        if (textView == null) {
            font = Collections.emptyMap();
        } else {
            Typeface typeface = textView.getTypeface();
            font = new HashMap<>();
            // Divides the text size by the density from Utils2 and truncates the result, so a text
            // size of 42 at density 3.0 gives 14.
            font.put("pointSize", (int) (textView.getTextSize() / Utils2.getDensity(fontsManager.optimizely.context)));
            // A typeface missing from fontNames, including a null one, is reported as
            // Unsupported-Custom and stored with its text view in unsupportedFonts.
            if (typeface != null && fontsManager.fontNames.containsKey(typeface)) {
                font.put("fontName", fontsManager.fontNames.get(typeface));
            } else {
                font.put("fontName", "Unsupported-Custom");
                fontsManager.unsupportedFonts.put(textView, typeface);
            }
        }
        return font;
    }

    @Override
    public String getAssetName(View view) {
        AssetManager assets = getAssets();
        String optimizelyId = assets.viewModule.getIdManager().getOptimizelyId(view);
        // A view whose Optimizely id has no stored asset name gets an empty string.
        return assets.assetNames.containsKey(optimizelyId) ? assets.assetNames.get(optimizelyId) : "";
    }

    @Override
    public void setViewProperty(String viewId, String property, JSONObject options) {
        ViewManager viewManager = views;
        // A null view id does nothing. options must hold value; without it options.get throws
        // JSONException, which is logged, and nothing is recorded or applied.
        if (viewId != null) {
            try {
                Object value = options.get("value");
                ViewChangeHistory history = viewManager.viewChangeHistory;
                if (history.changes.get(viewId) == null) {
                    history.changes.put(viewId, new HashMap<>());
                }
                Map<String, ViewChangeHistory.ChangeStack> properties = history.changes.get(viewId);
                assert properties != null;
                if (!properties.containsKey(property)) {
                    // Remember the property's original value before the first change
                    ViewManager historyViews = history.viewModule.getViews();
                    List<View> matchingViews = historyViews.viewModule.getIdManager().findViewsById(viewId);
                    // The original value is read from the first view that currently matches the
                    // id, or is null when none match. It seeds the property's ChangeStack.
                    ViewChangeHistory.Change original = new ViewChangeHistory.Change(viewId, property,
                            !matchingViews.isEmpty()
                            ? ViewPropertySetter.getProperties(matchingViews.get(0), historyViews.optimizely, historyViews.viewModule).get(property)
                            : null);
                    properties.put(property, new ViewChangeHistory.ChangeStack(original));
                }
                ViewChangeHistory.ChangeStack stack = properties.get(property);
                assert stack != null;
                // An update close in time to the last one replaces that entry instead of pushing a
                // new one, never the original value. The check subtracts the stored timestamp from
                // the current time.
                if (stack.size() > 1
                        && System.currentTimeMillis() - stack.peek().timestamp < history.mergeInterval) {
                    ViewChangeHistory.Change latest = stack.peek();
                    assert latest != null;
                    latest.value = value;
                    latest.timestamp = System.currentTimeMillis();
                } else if (history.maxSize > 0) {
                    while (stack.size() >= history.maxSize) {
                        stack.removeLast();
                    }
                    stack.push(new ViewChangeHistory.Change(viewId, property, value));
                }
                // The JSON value is converted and set on each view that currently matches the id;
                // when nothing matches, nothing is set.
                for (View view : viewManager.viewModule.getIdManager().findViewsById(viewId)) {
                    ViewPropertySetter.setProperty(view, property, JsonConverter.fromJson(value), viewManager.optimizely, viewManager.viewModule);
                }
                if (viewManager.editorModule != null) {
                    viewManager.editorModule.sendScreenShotToEditor();
                }
            } catch (JSONException e) {
                viewManager.optimizely.log(true, "OptimizelyViews",
                        "failed to set property %1$s for view %2$s with exception %3$s",
                        new Object[]{property, viewId, e.getLocalizedMessage()});
            }
        }
    }

    public void stopViewModule() {
    }

    @Override
    public boolean isAssetCached(Map options) {
        AssetManager assets = this.assets;
        // Returns false only when both url and filename are present and the filename is not in
        // cachedFiles. A null map, or one lacking either key, counts as cached.
        if (options != null && options.containsKey("url") && options.containsKey("filename")) {
            String filename = (String) options.get("filename");
            if (!assets.cachedFiles.contains(filename)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void prepareAssets(Map events) {
        AssetManager assets = this.assets;
        // Uses the same key check as isAssetCached. For an uncached filename it starts a download
        // task on the editor executor, passing url then filename.
        if (events != null && events.containsKey("url") && events.containsKey("filename")) {
            String url = (String) events.get("url");
            String filename = (String) events.get("filename");
            if (!assets.cachedFiles.contains(filename)) {
                assets.new DownloadTask().executeOnExecutor(EditorExecutors.getExecutor(), new String[]{url, filename});
            }
        }
    }

    @Override
    public void loadGoals(List<OptimizelyGoal> goals, Map<String, OptimizelyExperiment> orderedExperiments,
                          Map<String, Set<String>> actionIdsExperiments) {

        getIdManager();

        for (OptimizelyGoal goal : goals) {
            Set<String> experimentIds = new HashSet<>();

            List<String> elements = goal.getExperimentIds();
            // elements holds the goal's experiment ids. A goal lacking experiment ids or element
            // ids is skipped and gets no entry in actionIdsExperiments.
            if (elements == null || goal.getElementIds() == null) {
                continue;
            }

            // Normalize element ids:
            //  * for tap goals: combine the formatted selector with the target
            //  * for view goals: format the id
            if (TouchHandler.GoalType.MOBILE_TAP.value.equals(goal.getType())) {
                List<String> items = new ArrayList<>(goal.getElementIds().size());
                for (String eid: goal.getElementIds()) {   // split to isolate selector and target
                    // Each id that splits into a non-null selector and target becomes the
                    // formatted selector, then @, then the target. Ids that do not split that way
                    // are kept unchanged.
                    String[] parts = IdManager.split(eid);

                    if (parts != null && parts[0] != null && parts[1] != null) {
                        eid = Utils2.formatId(parts[0]) + "@" + parts[1];
                    }

                    items.add(eid);
                }

                // The normalized list replaces the goal's element ids, so the goal objects passed
                // in are changed in place.
                goal.setElementIds(items);
            } else if (TouchHandler.GoalType.MOBILE_VIEW.value.equals(goal.getType())) {
                List<String> items = new ArrayList<>(goal.getElementIds().size());
                for (String eid: goal.getElementIds()) {
                    // View goals format each element id as a whole rather than splitting it.
                    items.add(Utils2.formatId(eid));
                }

                goal.setElementIds(items);
            }

            // map the goal id to the ids of its known experiments
            for (String experimentId : elements) {
                // Only experiment ids present in orderedExperiments are kept, so a goal whose
                // experiments are all unknown maps to an empty set.
                if (orderedExperiments.containsKey(experimentId)) {
                    experimentIds.add(experimentId);
                }
            }

            Long id = goal.getId();
            // A goal with no id still has its element ids normalized but is not added to the map.
            // A repeated id overwrites the earlier set.
            if (id != null) {
                actionIdsExperiments.put(Long.toString(id), experimentIds);
            }
        }
    }

    public FontsManager getFontsManager() {
        return fontsManager;
    }

    public ViewManager getViews() {
        return views;
    }

    public IdManager getIdManager() {
        return idManager;
    }

    public AssetManager getAssets() {
        return assets;
    }
}
