/*
 * Hosts the map screen. It inflates the view_map layout, builds its presenter through a Dagger
 * component assembled around the shared ServicesComponent, and applies presenter requests to the
 * inherited mapView and googleMap. This includes padding the map to the visible viewport, and
 * greying the map out and turning off its gestures when disabled.
 */
package com.fenlazo.locator.presentation.map.conductor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.util.ColorUtil;

import dagger.internal.Preconditions;

public class MapViewController extends BaseMapViewController implements MapContract.View {

    /**
     * Component interface implemented by DaggerMapViewController_Injector; createPresenter builds
     * a new component on each call and takes the presenter from it.
     */
    @ActivityScope
    interface Injector {
        MapPresenter providePresenter();
    }

    public MapViewController() {
        super();
    }

    public MapViewController(Bundle args) {
        super(args);
    }

    @Override
    public d createPresenter() {
        // ServicesComponent.get() must return non-null, since checkNotNull throws otherwise; a
        // default ContextModule is supplied when the builder has none.
        DaggerMapViewController_Injector.Builder builder = DaggerMapViewController_Injector.newBuilder();
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerMapViewController_Injector(builder).providePresenter();
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_map, container, false);
    }

    @Override
    public final void onViewPortChanged(int top, int bottom) {
        // Padding is skipped while the map is not yet set.
        if (googleMap != null) {
            // Left and right padding stay zero; top and bottom come straight from the viewport
            // change.
            googleMap.setPadding(0 /* left */, top, 0 /* right */, bottom);
        }
    }

    @Override
    public void setMapEnabled(final boolean isEnabled) {
        // Grayscale is applied to mapView even before googleMap exists, whereas gestures can only
        // be switched once googleMap is set.
        ColorUtil.setGrayscale(mapView, !isEnabled);
        if (googleMap != null) {
            googleMap.getUiSettings().setAllGesturesEnabled(isEnabled);
        }
    }
}
