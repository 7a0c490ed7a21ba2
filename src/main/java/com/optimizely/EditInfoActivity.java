/*
 * Activity with exit and preview buttons for the editor. When Optimizely is not active, onCreate
 * finishes the activity and leaves the preference store and editor module null, and both button
 * handlers check those fields and do nothing. The preview button switches Optimizely to PREVIEW
 * and fetches the data file in the background. The fetch result is posted back through the
 * button's view, which either enters preview mode or shows a toast.
 */
package com.optimizely;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.optimizely.Network.ResponseCallback;
import com.optimizely.editor.ResourceIds;
import com.optimizely.support.PreferenceStore;
import com.optimizely.support.PreferenceStoreFactory;

public class EditInfoActivity extends BaseActivity2 {
    Optimizely optimizely = Optimizely.getInstance();
    PreferenceStore activityHelper;
    OptimizelyEditorModule editorModule;

    @TargetApi(11)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ResourceIds.LayoutIds.activity_edit_info);
        if (optimizely.isActive()) {
            activityHelper = PreferenceStoreFactory.newPreferenceStore(this);
            editorModule = (OptimizelyEditorModule) optimizely.editorModule;
        } else {
            // finish() does not end onCreate, so the action bar title below is still set, and the
            // null fields then disable both buttons.
            finish();
        }

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(ResourceIds.StringIds.edit_info_ab_title);
        }
    }

    public void onExitButtonClick(View view) {
        if (activityHelper != null && editorModule != null) {
            editorModule.getPreviewManager().enterNormalMode();
        }
    }

    public void onPreviewButtonClick(final View view) {
        if (activityHelper != null && editorModule != null) {
            optimizely.editorMode = EditorMode.PREVIEW;
            optimizely.dataFileManager.fetchDataFile(null, new ResponseCallback() {
                @Override
                public final void onSuccess(Object response) {
                    // Posting through the view runs the mode switch on the view's UI thread,
                    // whichever thread delivers the callback.
                    view.post(new Runnable() {
                        @Override
                        public final void run() {
                            editorModule.getPreviewManager().enterPreviewMode();
                        }
                    });
                }

                @Override
                public final void onError(int statusCode) {
                    view.post(new Runnable() {
                        @Override
                        public final void run() {
                            Toast.makeText(view.getContext(), "Unable to get preview settings", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }, false);
        }
    }
}
