// Stand-in for Glide 4's load.Options, written from the app's calls: the options a model loader is asked with.
package com.bumptech.glide.load;

/**
 * Holds no option values in this stub, unlike Glide's Options.
 */
public final class Options {
}
