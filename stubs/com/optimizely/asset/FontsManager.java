// Stand-in for Optimizely's FontsManager: the fonts in the app's assets by typeface, reported to
// the editor.
package com.optimizely.asset;

import android.graphics.Typeface;
import android.widget.TextView;

import com.optimizely.EditorModule;
import com.optimizely.Optimizely;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FontsManager {
    public final Optimizely optimizely;
    public final Map<Typeface, String> fontNames = new HashMap<>();
    public final Map<TextView, Typeface> unsupportedFonts = new WeakHashMap<>();
    private final EditorModule editorModule;
    private final AssetStringReader reader;

    public FontsManager(Optimizely optimizely, EditorModule editorModule, AssetStringReader reader) {
        this.optimizely = optimizely;
        this.editorModule = editorModule;
        this.reader = reader;
        fontNames.put(Typeface.DEFAULT, "Roboto-Regular");
        fontNames.put(Typeface.DEFAULT_BOLD, "Roboto-Bold");
        fontNames.put(Typeface.MONOSPACE, "DroidSansMono");
        fontNames.put(Typeface.SERIF, "NotoSerif-Regular");
    }

    public void sendFonts() {
        List<String> names = new ArrayList<>(fontNames.values());
        try {
            String[] fonts = optimizely.context.getAssets().list("fonts");
            if (fonts != null) {
                for (String font : fonts) {
                    String name = reader.readStringFromAsset("fonts/" + font);
                    if (name != null) {
                        names.add(name);
                    }
                }
            }
        } catch (IOException e) {
            optimizely.verboseLog("FontsManager", "No font assets: %1$s", e.getMessage());
        }
        if (editorModule != null) {
            Map<String, Object> message = new HashMap<>();
            message.put("type", "fonts");
            message.put("fonts", names);
            editorModule.sendMap(message);
        }
    }
}
