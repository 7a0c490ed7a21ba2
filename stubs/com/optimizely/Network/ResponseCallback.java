// Stand-in for Optimizely's ResponseCallback, written from the in-tree Optimizely files' calls.
package com.optimizely.Network;

public interface ResponseCallback {
    void onSuccess(Object response);

    void onError(int statusCode);
}
