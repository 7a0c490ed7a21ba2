// Stand-in for material-dialogs' DialogAction, written from the app's calls.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
