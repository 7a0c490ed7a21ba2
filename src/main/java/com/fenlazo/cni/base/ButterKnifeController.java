/*
 * Abstract controller base in which subclasses build their view in inflateView. The
 * ButterKnife-annotated fields of the controller are bound to that view right after it is
 * inflated. The binding is released again in onDestroyView, so each created view gets exactly one
 * bind and one unbind.
 */
package com.fenlazo.cni.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base controller for ButterKnife usage.
 *
 */

abstract class ButterKnifeController<V extends com.c.a.a.e, P extends com.c.a.a.d<V>> extends com.c.a.a.a.a_2<V, P>  {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it only ever refers to the binding of
     * the current view.
     */
    private Unbinder butterKnifeUnbinder;

    protected ButterKnifeController() { super(); }

    protected ButterKnifeController(Bundle args) { super(args); }

    @Override
    protected View onCreateView(LayoutInflater inflater,
            ViewGroup container) {
        View view = inflateView(inflater, container);
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    public abstract View inflateView(LayoutInflater inflater,
            ViewGroup container);

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        butterKnifeUnbinder.unbind();
        butterKnifeUnbinder = null;
    }
}
