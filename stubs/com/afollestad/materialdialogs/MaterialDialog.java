// Stand-in for material-dialogs' MaterialDialog, written from the app's calls; the dialog itself is f.
package com.afollestad.materialdialogs;

import android.content.Context;

public class MaterialDialog extends f {

    protected MaterialDialog(f.a_2 builder) {
        super(builder);
    }

    public static class Builder extends f.a_2 {
        public Builder(Context context) {
            super(context);
        }
    }
}
