// Stand-in for Optimizely's AssetManager: the image assets of view changes, downloaded into the
// app's cache directory and named by view.
package com.optimizely.assets;

import android.os.AsyncTask;

import com.optimizely.EditorModule;
import com.optimizely.Optimizely;
import com.optimizely.OptimizelyViewModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AssetManager {
    public final OptimizelyViewModule viewModule;
    public final Map<String, String> assetNames = new HashMap<>();
    public final Set<String> cachedFiles = Collections.synchronizedSet(new HashSet<>());
    private final Optimizely optimizely;
    private final OkHttpClient client;

    public AssetManager(Optimizely optimizely, OptimizelyViewModule viewModule, EditorModule editorModule, OkHttpClient client) {
        this.optimizely = optimizely;
        this.viewModule = viewModule;
        this.client = client;
    }

    public void sendToEditor(EditorModule editor) {
        Map<String, Object> message = new HashMap<>();
        message.put("type", "assets");
        message.put("assets", new HashMap<>(assetNames));
        editor.sendMap(message);
    }

    /** Downloads (url, filename) into the cache directory. */
    public class DownloadTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
            if (params.length < 2 || client == null || optimizely.context == null) {
                return false;
            }
            File file = new File(optimizely.context.getCacheDir(), params[1]);
            try (Response response = client.newCall(new Request.Builder().url(params[0]).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return false;
                }
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                cachedFiles.add(params[1]);
                return true;
            } catch (IOException | IllegalArgumentException e) {
                optimizely.verboseLog("AssetManager", "Download of %1$s failed: %2$s", params[0], e.getMessage());
                return false;
            }
        }
    }
}
