// Stand-in for Optimizely's preview screen: it lists the experiments stored for preview and their
// variations.
package com.optimizely;

import android.os.Bundle;
import android.widget.TextView;

import com.optimizely.editor.PreviewManager;

import java.util.Map;

public class PreviewExpsActivity extends BaseActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        Map<String, String> settings = PreviewManager.parseJsonToMap(getSharedPreferences("com.optimizely", MODE_PRIVATE)
                .getString("com.optimizely.PREVIEW_SETTINGS", "{}"));
        for (Map.Entry<String, String> entry : settings.entrySet()) {
            text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        TextView view = new TextView(this);
        view.setText(text.length() > 0 ? text.toString() : "No experiments to preview");
        setContentView(view);
    }
}
