package com.fenlazo.cni.mvp;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Marker view type shared by the base presenters and activities.
 */
public interface BaseView extends MvpView {

}
