/*
 * Controller for the contacts permission primer in the add-family flow. It reads the flow source
 * from its arguments bundle into an AddFamilyModule and builds its presenter through
 * DaggerAddFamilyPermissionView_Injector. It forwards clicks on the dialog background, Allow and
 * Deny to the activity or the presenter. The presenter calls back to make the dialog visible, to
 * request READ_CONTACTS with request code 20, or to hand the router a ContactPickerView built with
 * the same source.
 */
package com.fenlazo.locator.presentation.addfamily;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.bluelinelabs.conductor.RouterTransaction;
import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.addfamily.contactpicker.ContactPickerView;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.util.BundleBuilder;

import io.reactivex.functions.Consumer;

import dagger.internal.Preconditions;

public class AddFamilyPermissionView extends BaseViewController
        implements AddFamilyPermissionContract.View {
    private final AddFamilyModule module;

    /**
     * Single-entry array passed to requestPermissions; the result handler checks only
     * READ_CONTACTS.
     */
    private final String[] permissions =
            {
                    Manifest.permission.READ_CONTACTS
            };

    /**
     * Component interface whose implementation wires PermissionStateProvider and AnalyticsService
     * into the presenter; createPresenter builds one for each call.
     */
    @ActivityScope
    interface Injector {
        AddFamilyPermissionPresenter providePresenter();
    }

    /**
     * Construct view.
     *
     * @param args arguments
     */
    public AddFamilyPermissionView(Bundle args) {
        super(args);
        // A null bundle gives a null source rather than a crash; the value travels unchanged to
        // the module and then to the contact picker.
        String source = args != null ? args.getString("stallone.SOURCE") : null;
        module = new AddFamilyModule(source);
    }

    public AddFamilyPermissionView(String source) {
        // Stores the source in a bundle under the same key the other constructor reads, so both
        // constructors produce the same module.
        this(new BundleBuilder().putString("stallone.SOURCE", source).bundle);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false: the container only supplies layout parameters, and whoever
        // receives the returned view attaches it.
        return inflater.inflate(R.layout.dialog_contact_permission, container, false);
    }

    @Override
    public d createPresenter() {
        DaggerAddFamilyPermissionView_Injector.Builder builder = DaggerAddFamilyPermissionView_Injector.builder();
        // ServicesComponent.get() must already return the app component; otherwise checkNotNull
        // throws NullPointerException here.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        if (builder.contextModule == null) {
            // builder() returns an empty builder, so a fresh ContextModule is always created here;
            // the context it supplies goes to PermissionStateProvider.
            builder.contextModule = new ContextModule();
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(
                    ServicesComponent.class.getCanonicalName() + " must be set");
        }
        // Each call builds a new component, and so a new presenter with its own providers.
        return new DaggerAddFamilyPermissionView_Injector(builder).providePresenter();
    }

    @Override
    public final void showPermissionDialog() {
        // The view may not exist yet or may already be gone; in that case the call does nothing.
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void requestContactsPermission() {
        // Request code 20 tags this request. The result is cast to PermissionResults and sent to
        // the presenter's granted or denied path.
        this.requestPermissions(20, permissions)
                .h(
                        result -> {
                            if (((BaseViewController.PermissionResults) result).isGranted(Manifest.permission.READ_CONTACTS)) {
                                ((AddFamilyPermissionContract.Presenter) getPresenter()).onPermissionGranted();
                            } else {
                                ((AddFamilyPermissionContract.Presenter) getPresenter()).onPermissionDenied();
                            }
                        }
                );
    }

    @Override
    public final void showContactPicker() {
        // The same source string is passed on to the picker, so it carries through to the next
        // step of the flow.
        ContactPickerView contactPickerRootView = new ContactPickerView(module.getSource());

        setRoot(contactPickerRootView);
    }

    @OnClick(R.id.dialog_window)
    void onDialogDismissed() {
        // Tapping the dialog background acts like the back button, but only while an activity is
        // available.
        runIfActivityAvailable((Consumer<Activity>) Activity::onBackPressed);
    }

    @OnClick(R.id.button_allow)
    void onAllowClicked() {
        ((AddFamilyPermissionContract.Presenter) getPresenter()).onAllowClicked();
    }

    @OnClick(R.id.button_deny)
    void onDenyClicked() {
        ((AddFamilyPermissionContract.Presenter) getPresenter()).onDenyClicked();
    }

    private void setRoot(BaseViewController<?, ?> controller) {
        // Wraps the controller in a RouterTransaction and passes it to the router.
        getRouter().d(RouterTransaction.with(controller));
    }
}
