// Stand-in for material-dialogs' StackingBehavior under its obfuscated name h: how the action buttons are laid out.
package com.afollestad.materialdialogs;

public enum h {
    ADAPTIVE,
    ALWAYS,
    NEVER
}
