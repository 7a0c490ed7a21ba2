/*
 * Contract for screens to show loading and error states, refresh the options menu, check the
 * network and finish.
 */
package com.fenlazo.cni.contentfiltering.models;

import io.reactivex.ad;
import io.reactivex.b_2;
import io.reactivex.e_2;
import io.reactivex.m;
import io.reactivex.q;
import io.reactivex.s;
import io.reactivex.z;

public interface UiStateHandler {

    void refreshOptionsMenu();

    void defaultMenuAction();

    /**
     * Loading
     */
    void displayLoadingState(boolean isLoading);

    <R> s<R> composeLoading(s<R> observable);

    <R> ad<R> composeLoading(final z<R> observable);

    <T> q<T> composeLoading(m<T> observable);

    /**
     * The one composeLoading overload that is not generic.
     */
    e_2 composeLoading(b_2 observable);

    /**
     * Error
     */
    void displayErrorState(Throwable throwable);

    /**
     * For callers with no Throwable to report.
     */
    void displayErrorState();

    void showErrorMessage(int msgResId);

    void finish();

    void setWindowSoftInputMode(int mode);

    boolean checkNetworkStatus();
}
