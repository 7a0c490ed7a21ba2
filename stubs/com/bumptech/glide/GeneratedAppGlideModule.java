// Stand-in for Glide 4's GeneratedAppGlideModule: the base of the generated GeneratedAppGlideModuleImpl that hands on to the app's module.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's class gets managers through getRequestManagerFactory(), not through this abstract
 * method.
 */
public abstract class GeneratedAppGlideModule extends AppGlideModule {

    /** The app's RequestManager subclass (its generated GlideRequests). */
    protected abstract RequestManager createRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode);
}
