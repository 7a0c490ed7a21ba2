/*
 * View controller for the floating action menu on the home map. It inflates view_fab, gets a
 * presenter from DaggerFabView_Injector and passes clicked ids to it only while the menu is open.
 * The menu button runs the same handler, so tapping it while the menu is open also posts the
 * menu's own id. It moves the menu against viewport changes and hides or shows it when the
 * presenter asks.
 */
package com.fenlazo.locator.presentation.maintabs.home.fab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.c.a.a.d;
import com.github.clans.fab.FloatingActionMenu;
import com.fenlazo.locator.R;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.base.BaseViewController;

public class FabView extends BaseViewController implements FabContract.View {

    @BindView(R.id.fab_menu)
    FloatingActionMenu fabMenu;

    /**
     * Activity-scoped entry point implemented by DaggerFabView_Injector, used only to obtain the
     * presenter.
     */
    @ActivityScope
    interface Injector {

        FabPresenter getPresenter();
    }

    @Override
    public d createPresenter() {
        return DaggerFabView_Injector.create().getPresenter();
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_fab, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fabMenu.setIconAnimated(false);
        fabMenu.setClosedOnTouchOutside(true);
        // The menu button reuses the item handler with fabMenu as the view, so forwarding and
        // toggling follow the same rule for both.
        fabMenu.setOnMenuButtonClickListener(v -> onFabItemClicked(fabMenu));
    }

    @Override
    public boolean handleBack() {
        return false;
    }

    /**
     * Places the menu at the negative of the vertical translation, and translationX is ignored.
     * For example, a translationY of 120 puts the menu at y = -120.
     */
    @Override
    public final void onViewPortChanged(int translationX, int translationY) {
        fabMenu.setY(-translationY);
    }

    @OnClick(R.id.fab_menu_item_call)
    void onFabItemClicked(View v) {
        // the click is only passed on while the menu is open
        if (fabMenu.isOpened()) {
            ((FabContract.Presenter) presenter).onFabClicked(v.getId());
        }
        // Toggles with animation after the check, so the open state tested above is the state from
        // before this click.
        fabMenu.toggle(true);
    }

    @Override
    public final void setFabVisible(boolean fabVisible) {
        if (fabVisible) {
            fabMenu.setVisibility(View.VISIBLE);
        } else {
            // Closed without animation before hiding, so the menu comes back closed. INVISIBLE
            // keeps its layout space.
            fabMenu.close(false);
            fabMenu.setVisibility(View.INVISIBLE);
        }
    }
}
