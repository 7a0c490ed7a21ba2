/*
 * Controller base that inflates its view through the subclass's inflateView, binds ButterKnife
 * fields to that view and then calls the onViewBound hook, so bound fields are usable there.
 * onDestroyView releases the binding.
 */
package com.fenlazo.contentfiltering.app.screens.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.c.a.a.d;
import com.c.a.a.e;

public abstract class ButterKnifeController<V extends e, P extends d<V>> extends MvpController<V, P> {

    private Unbinder unbinder;

    protected ButterKnifeController() {}

    protected ButterKnifeController(Bundle args) {
        super(args);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflateView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        onViewBound(view);
        return view;
    }

    protected void onViewBound(View view) {
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // Depends on onCreateView having set the unbinder. Nulling it afterwards drops the
        // reference to the destroyed view's binding.
        unbinder.unbind();
        unbinder = null;
    }

    public abstract View inflateView(LayoutInflater inflater, ViewGroup container);
}
