// Stand-in for Optimizely's EditorMode, written from the in-tree Optimizely files' calls.
package com.optimizely;

public enum EditorMode {
    NORMAL, EDIT, PREVIEW
}
