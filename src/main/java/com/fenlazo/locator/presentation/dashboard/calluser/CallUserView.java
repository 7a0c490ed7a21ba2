/*
 * Shows a single button for calling a user. The presenter fills in the label and enabled state,
 * and a tap asks for the CALL_PHONE permission. Once that is granted, the presenter is asked to
 * place the call, which comes back here as dialNumber starting the phone call. The user id travels
 * in the controller's Bundle and is wrapped in a UserIdModule for building the presenter.
 */
package com.fenlazo.locator.presentation.dashboard.calluser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.util.BundleBuilder;

import dagger.internal.Preconditions;

import io.reactivex.functions.Predicate;

public class CallUserView extends BaseViewController implements CallUserContract.View {

    @ActivityScope
    interface Injector {
        CallUserPresenter providePresenter();
    }

    // user id
    private final UserIdModule userIdModule;

    @BindView(R.id.btn_call_user)
    Button callUserButton;

    // permission(s)
    private final String[] permissions = {"android.permission.CALL_PHONE"};

    public CallUserView(String userId) {
        this(new BundleBuilder().putString("stallone.USER_ID", userId).bundle);
    }

    public CallUserView(Bundle args) {
        super(args);
        // Both constructors end here, so the module always holds the id stored in args.
        this.userIdModule = new UserIdModule(args.getString("stallone.USER_ID"));
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup container) {
        View rootView = layoutInflater.inflate(R.layout.view_call_button, container, false);
        return rootView;
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
    }

    @Override
    public final void updateCallButton(String displayName, Boolean userHasMdn) {
        // setEnabled takes a primitive boolean, so a null Boolean would throw on unboxing; the
        // shown presenter always passes the result of a null comparison on the mdn.
        callUserButton.setEnabled(userHasMdn);
        callUserButton.setText(getString(R.string.call_user_text, displayName));
        // The listener is set again on every update, replacing the previous one.
        callUserButton.setOnClickListener(v -> requestCallPermission());
    }

    final void requestCallPermission() {
        // The predicate passes only when CALL_PHONE, permissions[0], is granted, and the lambda
        // after it then calls placeCall on the presenter.
        requestPermissions(21, permissions)
                .a((Predicate<PermissionResults>) permissionResults ->
                        permissionResults.isGranted(permissions[0]))
                .h(ignoreThis -> ((CallUserContract.Presenter) getPresenter()).placeCall());
    }

    @Override
    public final void dialNumber(String mdn) {
        // immediate dial, tap the button, dial
        Intent dialPhoneIntent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + mdn));

        // ACTION_CALL starts the call without a confirmation screen and needs the CALL_PHONE
        // permission requested above.
        startActivity(dialPhoneIntent);
    }

    @Override
    public d createPresenter() {
        DaggerCallUserView_Injector.Builder builder = DaggerCallUserView_Injector.builder();
        // checkNotNull throws a NullPointerException if ServicesComponent.get() returns null.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        builder.userIdModule = Preconditions.checkNotNull(userIdModule);
        if (builder.userIdModule == null) {
            throw new IllegalStateException(UserIdModule.class.getCanonicalName() + " must be set");
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerCallUserView_Injector(builder).providePresenter();
    }
}
