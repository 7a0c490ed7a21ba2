// Stand-in for Glide 4's TransitionOptions, written from the app's calls: how a loaded image replaces the placeholder.
package com.bumptech.glide;

public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType> {

    int crossFadeMillis;

    @SuppressWarnings("unchecked")
    protected final CHILD crossFade(int durationMillis) {
        this.crossFadeMillis = durationMillis;
        return (CHILD) this;
    }
}
