/*
 * Turns Android runtime permission requests into a Maybe of Results. requestPermissions answers at
 * once with every permission marked granted below API 23, or when every permission is already
 * held. Otherwise it sends the request through the dispatcher and returns a Maybe built from the
 * result subject, matched on the request code. Results arrive only when the owner forwards
 * onRequestPermissionsResult here. A PublishSubject keeps no past values, so a result pushed
 * before subscription is lost.
 */
package com.fenlazo.contentfiltering.app.screens.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;

/**
 * Controllers and Permissions.
 * In order for this class to work properly, following conditions must be met by the SystemPermissionRequestDispatcher implementation:
 * 1. make sure to call {@link RxPermissions#onRequestPermissionsResult} in it's onRequestPermissionsResult method
 * 2. make sure to unsubscribe {@link RxPermissions#requestPermissions} subscription in onDestroy.
 *
 */
public class RxPermissions {
    public interface SystemPermissionRequestDispatcher {
        void requestPermissions(String[] permissions, int requestCode);
    }

    public static class Results {
        public final int requestCode;
        public final String[] permissions;
        public final int[] grantResults;

        Results(int requestCode, String[]permissions, int[]grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }

        /**
         * Returns false for a name absent from the request; with duplicate names the first entry
         * decides. Example: permissions {CAMERA} with grantResults {PERMISSION_DENIED} gives false
         * for CAMERA and for any other name.
         */
        public boolean isGranted(String permission) {
            boolean granted = false;
            for (int i = 0; i < permissions.length; ++i) {
                if(permission.equals(permissions[i]) ) {
                    granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    break;
                }
            }
            return granted;
        }
    }

    private final SystemPermissionRequestDispatcher dispatcher;
    private final PublishSubject<Results> resultSubject = PublishSubject.create();

    public RxPermissions(SystemPermissionRequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Maybe<Results> requestPermissions(Context ctx, int requestCode, String... permissions) {
        Maybe<Results> result = null;
        // Before API 23, permissions are granted at install time, so no runtime request is made.
        if(Build. VERSION.SDK_INT < Build.VERSION_CODES.M) {
            result = allGranted(requestCode, permissions);
        } else if ((ctx == null ? false :
            Observable.fromArray(permissions)
                .map(permission -> android.support.v4.content.ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED)
                .a((BiFunction<Boolean, Boolean, Boolean>) (b1, b2) -> b1 && b2)
                .MR())) {
            // Reached only when ctx is non-null and the AND of every checkSelfPermission result is
            // true. A null ctx always falls through to a system request.
            result = allGranted(requestCode, permissions);
        } else {
            // The system request is sent before anyone subscribes to the returned Maybe.
            dispatcher.requestPermissions(permissions, requestCode);
            result = resultSubject.b(results -> results.requestCode == requestCode).MX();
        }
        return result;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        resultSubject.onNext(new Results(requestCode, permissions, grantResults));
    }

    private static Maybe<Results> allGranted(int requestCode, String... permissions) {
        // Builds a granted entry for each requested name, so isGranted returns true for every one
        // of them.
        int [] grantResults = new int[permissions.length];
        Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
        return Maybe.just(new Results(requestCode, permissions, grantResults));
    }
}
