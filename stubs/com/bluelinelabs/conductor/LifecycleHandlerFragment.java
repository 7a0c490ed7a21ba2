// Part of the Conductor stand-in: a view-less fragment that hands activity results, permission results and menu calls to its activity's routers.
package com.bluelinelabs.conductor;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * In Conductor, the LifecycleHandler fragment takes these result and menu calls itself, with no
 * separate fragment; this stub adds this class to forward them.
 */
public class LifecycleHandlerFragment extends Fragment {

    public LifecycleHandlerFragment() {
        setHasOptionsMenu(true);
    }

    private LifecycleHandler handler() {
        return getActivity() != null ? LifecycleHandler.of(getActivity()) : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LifecycleHandler handler = handler();
        if (handler != null) {
            handler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LifecycleHandler handler = handler();
        if (handler != null) {
            handler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        LifecycleHandler handler = handler();
        if (handler != null) {
            handler.createOptionsMenu(menu, inflater);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        LifecycleHandler handler = handler();
        if (handler != null) {
            handler.prepareOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LifecycleHandler handler = handler();
        return handler != null && handler.optionsItemSelected(item);
    }
}
