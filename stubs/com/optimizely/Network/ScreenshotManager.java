// Stand-in for Optimizely's ScreenshotManager: draws the current root view into a bitmap and sends
// it to the editor as base64 PNG.
package com.optimizely.Network;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import com.optimizely.Optimizely;
import com.optimizely.OptimizelyEditorModule;
import com.optimizely.ViewModule;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ScreenshotManager {
    private final Optimizely optimizely;
    private final OptimizelyEditorModule editorModule;
    private final ViewModule viewModule;

    public ScreenshotManager(Optimizely optimizely, OptimizelyEditorModule editorModule, ViewModule viewModule) {
        this.optimizely = optimizely;
        this.editorModule = editorModule;
        this.viewModule = viewModule;
    }

    public void sendScreenshot() {
        View root = viewModule.getCurrentRootView();
        if (root == null || root.getWidth() <= 0 || root.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        Map<String, Object> message = new HashMap<>();
        message.put("type", "screenshot");
        message.put("image", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        editorModule.sendMap(message);
    }
}
