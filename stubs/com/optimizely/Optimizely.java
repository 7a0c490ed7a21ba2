// Stand-in for Optimizely's core class, written from the calls of the in-tree com.optimizely files
// and the app (which uses its obfuscated name d_2): state, editor mode, the project's data and the
// logging the modules use. There is no Optimizely back end here: data files and events stay local.
package com.optimizely;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.optimizely.JSON.OptimizelyExperiment;
import com.optimizely.LogAndEvent.EventDatabase;
import com.optimizely.LogAndEvent.EventDispatcher;
import com.optimizely.Network.ResponseCallback;
import com.optimizely.codeblocks.CodeBlockManager;
import com.optimizely.integration.IntegrationViews;
import com.optimizely.integration.OptimizelyPlugin;
import com.optimizely.support.ProjectData;
import com.optimizely.support2.PreviewSettings;
import com.optimizely.variables.VariableManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.OkHttpClient;

public class Optimizely extends d_2 {
    private static final String TAG = "Optimizely";
    private static final Optimizely instance = new Optimizely();

    public enum OptimizelyState {
        STOPPED, STARTING, RUNNING, RESTARTING
    }

    public enum RunningState {
        STOPPED, STARTING, STARTED
    }

    public Context context;
    public Context applicationContext;
    public Application application;
    public EditorModule editorModule;
    public ViewModule viewModule;
    public EditorMode editorMode = EditorMode.NORMAL;
    public OptimizelyState optimizelyState = OptimizelyState.STOPPED;
    public String editorToken;
    public boolean visualEditorEnabled;
    public boolean viewTrackingEnabled;
    public boolean ioServiceEnabled;
    public boolean refreshInProgress;
    public boolean autoRefreshEnabled;
    public boolean verboseLogging;
    public final CodeBlockManager codeBlocks = new CodeBlockManager(this);
    public final VariableManager liveVariables = new VariableManager(this);
    public final IntegrationViews integrationViews = new IntegrationViews();
    public final ProjectData experimentManager = new ProjectData();
    public final ProjectData projectConfig = experimentManager;
    public final DataFileManager dataFileManager = new DataFileManager();
    public final ConfigManager configManager = new ConfigManager();
    public final PluginManager pluginManager = new PluginManager();
    public final FieldRegistry fieldRegistry = new FieldRegistry();
    public final MemberRegistry memberRegistry = new MemberRegistry();
    public final EventManager eventManager = new EventManager("optimizely_events");
    public final EventManager timeSeriesEventManager = new EventManager("optimizely_time_series_events");
    public final LogManager logManager = new LogManager();
    public EditModeListener editModeListener = () -> { };
    public ModeChangeListener modeChangeListener = (oldMode, newMode) -> { };
    public PreviewSettings previewSettings;
    public EventDispatcher eventDispatcher;
    public EventDatabase eventDatabase;
    public OkHttpClient httpClient = new OkHttpClient();
    private final com.optimizely.core.EventDispatcher userProfile = new com.optimizely.core.EventDispatcher();
    private String projectId;
    private boolean foreground;

    Optimizely() {
        experimentManager.dataFile = new ProjectData.DataFile();
        dataFileManager.dataFile = experimentManager.dataFile;
    }

    public static Optimizely getInstance() {
        return instance;
    }

    synchronized void start(String apiToken, Application app) {
        application = app;
        context = app.getApplicationContext();
        applicationContext = context;
        editorToken = apiToken;
        int tilde = apiToken.lastIndexOf('~');
        projectId = tilde >= 0 ? apiToken.substring(tilde + 1) : apiToken;
        visualEditorEnabled = editorEnabled;
        eventDispatcher = new EventDispatcher(context);
        eventDatabase = new EventDatabase(context);
        optimizelyState = OptimizelyState.RUNNING;
    }

    public static OptimizelyState getState() {
        return instance.optimizelyState;
    }

    public static RunningState getRunningState() {
        switch (instance.optimizelyState) {
            case RUNNING:
                return RunningState.STARTED;
            case STARTING:
            case RESTARTING:
                return RunningState.STARTING;
            default:
                return RunningState.STOPPED;
        }
    }

    public static EditorMode getEditorMode() {
        return instance.editorMode;
    }

    public static void setForeground(boolean foreground) {
        instance.foreground = foreground;
    }

    public static boolean isForeground() {
        return instance.foreground;
    }

    /** Reloads the stored data file. */
    public static void refresh() {
        Optimizely optimizely = instance;
        optimizely.refreshInProgress = true;
        try {
            optimizely.configManager.loadConfig(false);
        } finally {
            optimizely.refreshInProgress = false;
        }
    }

    /** Makes the experiment show the given variation. */
    public static void forceVariation(String variationId, String experimentId) {
        synchronized (instance) {
            instance.dataFileManager.dataFile.forcedVariations.put(experimentId, variationId);
        }
    }

    /** Ids of the experiments that have an active variation. */
    public static List<String> getActiveExperiments() {
        List<String> ids = new ArrayList<>();
        for (OptimizelyExperiment experiment : instance.experimentManager.experiments.values()) {
            if (experiment.getActiveVariation() != null) {
                ids.add(experiment.getExperimentId());
            }
        }
        return ids;
    }

    public boolean isActive() {
        return optimizelyState == OptimizelyState.RUNNING || optimizelyState == OptimizelyState.RESTARTING;
    }

    public boolean isEditorConnected() {
        return editorMode == EditorMode.EDIT && editorModule instanceof OptimizelyEditorModule
                && ((OptimizelyEditorModule) editorModule).getSocket() != null
                && ((OptimizelyEditorModule) editorModule).getSocket().webSocket != null
                && ((OptimizelyEditorModule) editorModule).getSocket().webSocket.isConnected();
    }

    public boolean isEditModeBlocked() {
        return !visualEditorEnabled;
    }

    public boolean shouldSendViewHierarchy() {
        return isEditorConnected();
    }

    /** Leaves edit mode's socket when the mode is no longer EDIT. */
    public void refreshEditorMode() {
        if (editorMode != EditorMode.EDIT && editorModule instanceof OptimizelyEditorModule) {
            ((OptimizelyEditorModule) editorModule).tearDownEditMode();
        }
    }

    public String getProjectId() {
        return projectId;
    }

    public com.optimizely.core.EventDispatcher getUserProfile(Context context) {
        return userProfile;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("com.optimizely", Context.MODE_PRIVATE);
    }

    /** The visitor id, made once per install. */
    public synchronized String getOrCreateUserId(Context context) {
        String id = prefs(context).getString("com.optimizely.user_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs(context).edit().putString("com.optimizely.user_id", id).apply();
        }
        return id;
    }

    /** The publisher-provided visitor id, or null. */
    public String getPpid(Context context) {
        return prefs(context).getString("com.optimizely.ppid", null);
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
    }

    public void log(boolean isError, String tag, String format, Object[] args) {
        if (isError) {
            Log.e(TAG, tag + ": " + format(format, args));
        } else if (verboseLogging) {
            Log.d(TAG, tag + ": " + format(format, args));
        }
    }

    public void verboseLog(String tag, String format, Object... args) {
        log(false, tag, format, args);
    }

    public void logVerbose(String tag, String format, Object... args) {
        log(false, tag, format, args);
    }

    public void logError(String tag, String format, Object... args) {
        log(true, tag, format, args);
    }

    public void logConditional(boolean isError, String tag, String format, Object... args) {
        log(isError, tag, format, args);
    }

    public void logException(boolean isError, String tag, String exceptionName, String format, Object... args) {
        log(true, tag, exceptionName + ": " + format(format, args), null);
    }

    public void reportError(boolean isFatal, String tag, String errorName, String format, Object... args) {
        log(true, tag, errorName + ": " + format(format, args), null);
    }

    /** The data file and its fetching; there is no server, so a fetch answers with the data file held. */
    public final class DataFileManager {
        public ProjectData.DataFile dataFile;

        public void fetchDataFile(String url, ResponseCallback callback, boolean wait) {
            if (callback == null) {
                return;
            }
            if (dataFile != null) {
                callback.onSuccess(dataFile);
            } else {
                callback.onError(404);
            }
        }
    }

    /** Loads the data file JSON stored for the project. */
    public final class ConfigManager {
        public String loadConfig(boolean fromServer) {
            return context == null ? "{}" : prefs(context).getString("com.optimizely.DATA_FILE", "{}");
        }
    }

    /** Plugins by name, started when Optimizely runs. */
    public final class PluginManager {
        private final List<OptimizelyPlugin> plugins = new ArrayList<>();

        public synchronized void addPlugin(OptimizelyPlugin plugin, boolean startLater) {
            plugins.add(plugin);
            if (!startLater) {
                plugin.start(Optimizely.this, new org.json.JSONObject());
            }
        }

        public synchronized List<OptimizelyPlugin> getPlugins() {
            return new ArrayList<>(plugins);
        }
    }

    public static final class FieldRegistry {
        public volatile boolean scanned;

        public void onFieldsScanned() {
            scanned = true;
        }
    }

    public static final class MemberRegistry {
        public volatile boolean scanned;

        public void onMembersScanned() {
            scanned = true;
        }
    }

    /** Stored events of one table; with no Optimizely event server they stay stored. */
    public final class EventManager {
        private final String table;

        EventManager(String table) {
            this.table = table;
        }

        public void flushEvents() {
            int count = eventDatabase == null ? 0 : eventDatabase.getEvents(table).size();
            log(false, "EventManager", "%1$d %2$s kept: no event server to send them to", new Object[]{count, table});
        }
    }

    public final class LogManager {
        public void flushLogs() {
            int count = eventDatabase == null ? 0 : eventDatabase.getEvents("optimizely_logs").size();
            log(false, "LogManager", "%1$d logs kept: no log server to send them to", new Object[]{count});
        }
    }

    public interface EditModeListener {
        void onEditModeStarted();
    }

    public interface ModeChangeListener {
        void onModeChanged(EditorMode oldMode, EditorMode newMode);
    }
}
