/*
 * Base for dialogs that build their content from a Context.
 */
package com.fenlazo.cni.contentfiltering.dialogs;

import android.content.Context;

public abstract class BaseDialog {

    abstract void buildDialog(Context context);
}
