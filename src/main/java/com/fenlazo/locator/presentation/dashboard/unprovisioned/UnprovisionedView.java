/*
 * Shows the dashboard screen for an unprovisioned user and forwards its single button to the
 * presenter. The user id travels in the controller's Bundle under the key stallone.USER_ID and is
 * wrapped in a UserIdModule at construction. createPresenter later hands that module and the
 * global ServicesComponent to DaggerUnprovisionedView_Injector to build the presenter. Clicking
 * the add-protection button calls addProtection on that presenter.
 */
package com.fenlazo.locator.presentation.dashboard.unprovisioned;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.util.BundleBuilder;

import dagger.internal.Preconditions;

/**
 * Dashboard View/Controller shown for an unprovisioned user
 *
 */

public class UnprovisionedView extends BaseViewController implements UnprovisionedContract.View {

    /**
     * User's ID.
     */
    private final UserIdModule userIdModule;

    /**
     * Dagger injector for {@link UnprovisionedView}.
     */
    @ActivityScope
    interface Injector {
        /**
         * @return The {@link UnprovisionedView} presenter.
         */
        UnprovisionedPresenter getPresenter();
    }

    /**
     * Constructor
     * @param userId the ID of the user.
     */
    public UnprovisionedView(String userId) {
        // Stores the id in a Bundle so that the Bundle constructor, which reads it back under the
        // same key, is the single place the module is built.
        this(new BundleBuilder().putString("stallone.USER_ID", userId).bundle);
    }

    /**
     * Constructor
     * @param args the bundle.
     */
    public UnprovisionedView(Bundle args) {
        super(args);
        // A bundle without the key gives a null id, which is still wrapped in a module here.
        this.userIdModule = new UserIdModule(args.getString("stallone.USER_ID"));
    }

    @Override
    public d createPresenter() {
        DaggerUnprovisionedView_Injector.Builder builder = DaggerUnprovisionedView_Injector.builder();
        // ServicesComponent.get() must return non-null, or this throws a NullPointerException
        // before the injector is created.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        builder.userIdModule = Preconditions.checkNotNull(userIdModule);
        if (builder.userIdModule == null) {
            throw new IllegalStateException(UserIdModule.class.getCanonicalName() + " must be set");
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerUnprovisionedView_Injector(builder).getPresenter();
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_unprovisioned, container, false);
    }

    /**
     * UnprovisionedView_ViewBinding calls this from a debounced click listener on the button.
     */
    @OnClick(R.id.btn_add_protection)
    public void onAddProtectionClick() {
        ((UnprovisionedContract.Presenter) getPresenter()).addProtection();
    }
}
