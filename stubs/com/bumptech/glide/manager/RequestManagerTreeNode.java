// Stand-in for Glide 4's manager.RequestManagerTreeNode, written from the app's calls.
package com.bumptech.glide.manager;

import com.bumptech.glide.RequestManager;

import java.util.Set;

public interface RequestManagerTreeNode {

    Set<RequestManager> getDescendants();
}
