/*
 * Editor module that owns the editor websocket, the screenshot manager and the preview manager,
 * and maps socket message types to handler objects. sharedInstance keeps one instance and
 * registers it on the given Optimizely object. initialize must run first, because it builds the
 * preview and screenshot managers that later methods call without null checks. setupEditMode
 * registers the handlers and opens the socket, then waits for plugin loading before it notifies
 * the edit-mode listener. The send and batch methods share the same guards, and onActivityResumed
 * turns deep links into edit or preview mode.
 */
package com.optimizely;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.optimizely.Network.EditorSocket;
import com.optimizely.Network.ScreenshotManager;
import com.optimizely.Network.handlers.messages.ChangeVariationHandler;
import com.optimizely.Network.handlers.messages.ClearChangesHandler;
import com.optimizely.Network.handlers.messages.CodeBlockListener;
import com.optimizely.Network.handlers.messages.DeviceInfoListener;
import com.optimizely.Network.handlers.messages.EditorModuleListener;
import com.optimizely.Network.handlers.messages.GetAllHandler;
import com.optimizely.Network.handlers.messages.GetAllViewsHandler;
import com.optimizely.Network.handlers.messages.GetViewHandler;
import com.optimizely.Network.handlers.messages.NoOpListener;
import com.optimizely.Network.handlers.messages.ScreenshotHandler;
import com.optimizely.Network.handlers.messages.SetCodeTestHandler;
import com.optimizely.Network.handlers.messages.SetVariableHandler;
import com.optimizely.Network.handlers.messages.SetViewPropertyHandler;
import com.optimizely.Network.handlers.messages.SocketListener;
import com.optimizely.Network.handlers.messages.StartPreviewHandler;
import com.optimizely.Network.handlers.messages.VariableListener;
import com.optimizely.Network.websocket.WebSocket;
import com.optimizely.Network.websocket.WebSocketClient;
import com.optimizely.Network.websocket.WebSocketException;
import com.optimizely.Network.websocket.WebSocketOptions;
import com.optimizely.editor.EditorUtils;
import com.optimizely.editor.PreviewManager;
import com.optimizely.gestures.EditorEnabler;
import com.optimizely.integration.PluginLoadTask;
import com.optimizely.support2.EditorExecutors;
import com.optimizely.support2.PreviewSettings;
import com.optimizely.support.Utils2;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class OptimizelyEditorModule implements EditorModule {
  Optimizely optimizely;
  /**
   * Built by initialize only when a view module was set beforehand, and null otherwise.
   */
  ScreenshotManager screenshot;
  /**
   * Null until setupEditMode creates it; the send and batch methods check for that.
   */
  EditorSocket socket;
  PreviewManager previewManager;
  /**
   * Assigned by sharedInstance(Optimizely) under the class lock.
   */
  static OptimizelyEditorModule sharedInstance;
  /**
   * Must be set before initialize for a ScreenshotManager to be built; may be null.
   */
  private ViewModule viewModule;

  /**
   * Constructor.
   *
   * @param optimizely The main Optimizely instance
   */
  OptimizelyEditorModule(Optimizely optimizely) {
    this.optimizely = optimizely;
  }

  /**
   * Create or return the editor module.
   *
   * @param optimizely The main Optimizely instance
   *
   * @return The shared Optimizely editor module instance
   */
  static synchronized OptimizelyEditorModule sharedInstance(Optimizely optimizely) {
    // Later calls return the existing instance and still point the given Optimizely's editorModule
    // at it. The instance's own optimizely field keeps the first one unless setOptimizely is
    // called.
    if (sharedInstance == null) {
      sharedInstance = new OptimizelyEditorModule(optimizely);
    }

    optimizely.editorModule = sharedInstance;
    return sharedInstance;
  }

  private static void setSocketHost(String host) {
    // The field is static, so the new host applies to every EditorSocket and to the URI that
    // setupEditMode builds.
    EditorSocket.socketHost = host;
  }

  public void setOptimizely(Optimizely optimizely) {
    this.optimizely = optimizely;
  }

  public ViewModule getViewModule() {
    return viewModule;
  }

  /**
   * Sets the ViewModule for the editor to use
   *
   * @param viewModule The ViewModule for the editor to use
   */
  @Override
  public void setViewModule(ViewModule viewModule) {
    this.viewModule = viewModule;
  }

  @Override
  public void initialize(boolean editorEnabled) {
    // Without an application context neither manager is created, and previewManager stays null.
    if (optimizely.applicationContext != null) {

      if (viewModule != null) {
        this.screenshot = new ScreenshotManager(optimizely, this, viewModule);
      }

      // Created even when viewModule is null; the manager receives the null as is.
      previewManager = new PreviewManager(optimizely, this, viewModule, editorEnabled);
    }
  }

  @TargetApi(11)
  @Override
  public void start() {
  }

  @Override
  public boolean sendMap(Map<String, Object> map) {
    if (socket == null) {
      optimizely.log(true, "Optimizely Logging", "Tried to send message when the socket is not ready. Check your network connection and try entering edit mode again.", new Object[0]);
      return false;
    }

    try {
      socket.sendMap(map);
    } catch (NullPointerException exception) {
      optimizely.log(true, "Optimizely Logging", "Tried to send message when the socket is not ready. Check your network connection and try entering edit mode again.", new Object[0]);
      return false;
    } catch (IllegalStateException ex) {
      optimizely.log(true, "Optimizely Logging", "Socket closed due to inactivity. Restart your app and" +
          "re-enter edit mode when you're ready to continue editing.", new Object[0]);
      optimizely.editorMode = EditorMode.NORMAL;
      optimizely.refreshEditorMode();
    }
    return true;
  }

  /**
   * Sends message to editor immediately without batching socket messages.
   *
   * @param jsonObject The data to be sent as JSON
   *
   * @return True iff successful
   */
  public boolean sendObjectImmediate(JsonObject jsonObject) {

    // Returns false only for a null socket or a NullPointerException. An IllegalStateException
    // resets editor mode and still returns true, as in sendMap.
    if (socket == null) {
      optimizely.log(true, "Optimizely Logging", "Tried to send message when the socket is not ready. Check your network connection and try entering edit mode again.", new Object[0]);
      return false;
    }

    try {
      socket.sendImmediate(jsonObject);
    } catch (NullPointerException exception) {
      optimizely.log(true, "Optimizely Logging", "Tried to send message when the socket is not ready. Check your network connection and try entering edit mode again.", new Object[0]);
      return false;
    } catch (IllegalStateException ex) {
      optimizely.log(true, "Optimizely Logging", "Socket closed due to inactivity. Restart your app and" +
          "re-enter edit mode when you're ready to continue editing.", new Object[0]);
      optimizely.editorMode = EditorMode.NORMAL;
      optimizely.refreshEditorMode();
    }
    return true;
  }

  /**
   * Begin batching socket messages.
   */
  @Override
  public void socketBatchBegin() {
    if (socket == null) {
      optimizely.log(true, "Optimizely Logging", "Tried to send message on null socket", new Object[0]);
    } else {
      // Pairs with socketBatchEnd, which sends the messages collected in between.
      socket.beginBatch();
    }
  }

  /**
   * End batching and send socket messages.
   */
  @Override
  public void socketBatchEnd() {
    if (socket == null) {
      optimizely.log(true, "Optimizely Logging", "Tried to send message when the socket is not ready. Check your network connection and try entering edit mode again.", new Object[0]);
    } else {
      try {
        // An IOException from the flush is only logged; nothing here retries the messages.
        socket.endBatch();
      } catch (IOException ex) {
        optimizely.log(true, "Optimizely Logging", "Error sending messages " + ex.getLocalizedMessage(), new Object[0]);
      } catch (NullPointerException exception) {
        optimizely.log(true, "Optimizely Logging", "Tried to send message when the socket is not ready. Check your network connection and try entering edit mode again.", new Object[0]);
      } catch (IllegalStateException ex) {
        optimizely.log(true, "Optimizely Logging", "Socket closed due to inactivity. Restart your app and" +
            "re-enter edit mode when you're ready to continue editing.", new Object[0]);
        optimizely.editorMode = EditorMode.NORMAL;
        optimizely.refreshEditorMode();
      }
    }
  }

  @TargetApi(11)
  @Override
  public void setupEditMode() {

    // Runs before any handler is registered or the socket connects.
    EditorUtils.init(optimizely, viewModule, this);

    socket = new EditorSocket(optimizely.editorToken, Utils2.getDeviceId(), optimizely);

    // GetAllHandler is registered in every session; the view, screenshot and device handlers below
    // are added only when visualEditorEnabled.
    socket.addHandler("getAll", new GetAllHandler(optimizely, this));

    // only enable message handlers if opted in
    if (optimizely.visualEditorEnabled) {
      // services
      socket.addHandler("getAll", new ClearChangesHandler(optimizely, this, viewModule));
      socket.addHandler("getAll", new GetAllViewsHandler(optimizely, viewModule, this));
      // Registered only when initialize built a ScreenshotManager, which needs a view module.
      if (screenshot != null) {
        socket.addHandler("getAll", new ScreenshotHandler(screenshot));
      }
      socket.addHandler("getView", new GetViewHandler(optimizely, viewModule, this));
      socket.addHandler("setViewProperty", new SetViewPropertyHandler(optimizely, viewModule));
      socket.addHandler("getScreenshot", new ScreenshotHandler(screenshot));
      socket.addHandler("highlightView", new NoOpListener());

      // listeners
      socket.addHandler("getAll", new EditorModuleListener(this, viewModule));
      socket.addHandler("getAll", new DeviceInfoListener(viewModule));

    }

    // Variation, code-test and variable handlers are registered whether or not the visual editor
    // is enabled. They share the codeBlocks and liveVariables objects held by Optimizely.
    socket.addHandler("clearChanges", new ClearChangesHandler(optimizely, this, viewModule));
    socket.addHandler("changeVariation", new ChangeVariationHandler(optimizely, viewModule, optimizely.codeBlocks, optimizely.liveVariables));

    socket.addHandler("getAll", new CodeBlockListener(optimizely.codeBlocks));
    socket.addHandler("getAll", new VariableListener(optimizely.liveVariables));

    socket.addHandler("setCodeTest", new SetCodeTestHandler(optimizely.codeBlocks, optimizely));
    socket.addHandler("setVariable", new SetVariableHandler(optimizely.liveVariables, optimizely));

    socket.addHandler("startPreview", new StartPreviewHandler(optimizely, this));
    socket.addHandler("editorDisconnected", new SocketListener(this));

    // connect the editor socket unless a connection already exists
    EditorSocket editorSocket = socket;
    // Connects only when this EditorSocket has no client yet.
    if (editorSocket.webSocket == null) {
      try {
        editorSocket.webSocket = new WebSocketClient(editorSocket.optimizely);
        WebSocketOptions options = new WebSocketOptions();
        options.socketConnectTimeout = 5000;
        WebSocket webSocket = editorSocket.webSocket;
        String path = String.format("socket/device?token=%s&device_id=%s", editorSocket.token, editorSocket.deviceId);
        webSocket.connect(new URI(String.format("https://%s/%s", EditorSocket.socketHost, path)), editorSocket, options);
      } catch (WebSocketException e) {
        editorSocket.optimizely.verboseLog("OptimizelySocket", "Failed to connect to socket server with error %1$s",
            e.getLocalizedMessage());
        // The client is cleared and setup goes on without a connection, so plugins still load and
        // the listener is still notified.
        editorSocket.webSocket = null;
      } catch (URISyntaxException e) {
        editorSocket.optimizely.verboseLog("OptimizelySocket", "Invalid URI format: %1$s", e.getLocalizedMessage());
        editorSocket.webSocket = null;
      }
    } else {
      editorSocket.optimizely.verboseLog("OptimizelySocket", "Socket is already connected");
    }

    PluginLoadTask pluginLoadTask = new PluginLoadTask(optimizely);
    pluginLoadTask.scanFields = true;
    pluginLoadTask.loadPlugins = true;
    AsyncTask<Void, Void, Void> pluginTask = pluginLoadTask.executeOnExecutor(EditorExecutors.getExecutor(), new Void[0]);
    try {
      // get() blocks the calling thread until plugin loading on the editor executor ends.
      // onEditModeStarted therefore fires only after the fields are scanned and plugins loaded, or
      // after the wait fails.
      pluginTask.get();
    } catch (InterruptedException | ExecutionException e) {
      // The failure is only logged, and setup continues.
      optimizely.logException(false, PluginLoadTask.class.getSimpleName(), e.getClass().getSimpleName(),
          "Unable to finish class loader task when starting edit mode", new Object[0]);
    }

    optimizely.editModeListener.onEditModeStarted();
  }

  /**
   * Shuts down the editor socket.
   */
  public void tearDownEditMode() {
    if (this.socket != null) {
      this.socket.disconnect();
    }
  }

  public void launchPreviewActivity(PendingIntent previewPendingIntent) {
    // Stored before posting so showPreviewExpsScreen can use it; requires initialize to have
    // created previewManager.
    previewManager.previewPendingIntent = previewPendingIntent;

    // Posting to the main looper lets this method be called from any thread while the screen is
    // shown on the main thread.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new Runnable() {
      @Override
      public final void run() {
        getPreviewManager().showPreviewExpsScreen();
      }
    });
  }

  @TargetApi(11)
  @Override
  public void setupPreviewMode() {
    // Replaces any earlier PreviewSettings with a new instance before plugins load.
    optimizely.previewSettings = new PreviewSettings();
    PluginLoadTask pluginLoadTask = new PluginLoadTask(optimizely);
    pluginLoadTask.loadPlugins = true;
    pluginLoadTask.scanFields = true;
    AsyncTask<Void, Void, Void> pluginTask = pluginLoadTask.executeOnExecutor(EditorExecutors.getExecutor(), new Void[0]);

    // This runs while plugin loading proceeds on the executor, and get() below then waits for the
    // loading to finish.
    EditorUtils.init(optimizely, viewModule, this);

    try {
      pluginTask.get();
    } catch (InterruptedException | ExecutionException e) {
      optimizely.logException(false, PluginLoadTask.class.getSimpleName(), e.getClass().getSimpleName(),
          "Unable to finish class loader task when starting preview", new Object[0]);
    }
  }

  @Override
  public void sendScreenShotToEditor() {
    // Requires a ScreenshotManager, which exists only if a view module was set before initialize.
    screenshot.sendScreenshot();
  }

  /**
   * Enables the editor gesture recognizer on the given view.
   * @param viewGroup the view to attach gesture recognizer
   */
  @Override
  public void enableGesture(View viewGroup) {
    if (viewModule != null) {
      EditorEnabler.enable(viewGroup, optimizely, this, viewModule);
    }
  }

  public void onActivityCreated(Activity activity) {}

  @Override
  public void onActivityResumed(Activity activity) {
    EditorUtils.onActivityResumed(activity);
    Intent intent = activity.getIntent();
    if (intent != null) {
      Uri uri;
      // Only intents whose URI scheme is optly followed by the project id are handled; project
      // 123, for example, gives scheme optly123.
      if ((uri = intent.getData()) != null &&
          String.format("optly%s", optimizely.getProjectId()).equals(uri.getScheme())) {

        PreviewManager pm = getPreviewManager();

        // The host chooses the mode, edit or preview, and any other host is ignored.
        if ("edit".equals(uri.getHost())) {
          pm.enterEditMode();
        } else if ("preview".equals(uri.getHost())) {
          Map<String, String> previewMap = new HashMap<>();
          String uriLastSegment = uri.getLastPathSegment();
          if (uriLastSegment == null) {
            optimizely.log(true, "LinkHandler", "Malformed preview URI: %s", new Object[]{uri.toString()});
          } else {
            String [] previewExps = uriLastSegment.split("&");
            for (String previewExp : previewExps) {
              String [] expPair = previewExp.split("=");
              if (expPair.length > 1) {
                previewMap.put(expPair[0], expPair[1]);
              }
            }
            getPreviewManager().savePreviewExperiments(previewMap);
          }

          // Preview mode is entered even when the URI had no last segment and nothing was saved.
          pm.enterPreviewMode();
        }
      }
    }

  }

  @Override
  public void onActivityPaused(Activity activity) {
    EditorUtils.onActivityPaused(activity);
  }

  public PreviewManager getPreviewManager() {
    return previewManager;
  }

  public EditorSocket getSocket() {
    return socket;
  }

  public ScreenshotManager getScreenshot() {
    return screenshot;
  }

  public Map<String, String> getPreviewSettings() {
    // Defaults to an empty JSON object when no settings have been saved, so the parsed map has no
    // entries.
    String settings = getPreviewManager().settingsStore.getString(
        "com.optimizely.PREVIEW_SETTINGS", "{}");

    return PreviewManager.parseJsonToMap(settings);
  }

  @Override
  public void replayPreviewSettings() {
    // Clearing first leaves only the saved preview settings forced. Each stored entry is passed to
    // forceVariation as (value, key).
    optimizely.dataFileManager.dataFile.forcedVariations.clear();

    for (Map.Entry<String, String> setting : getPreviewSettings().entrySet()) {
      Optimizely.forceVariation(setting.getValue(), setting.getKey());
    }
  }
}
