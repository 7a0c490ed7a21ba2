/*
 * Shows the screen for a blocked app. A caller stores the package name through
 * setBlockedAppPackage before the view attaches. On attach the controller records the block
 * through BlockEvents and asks ActivityManager to kill that package's background processes. The
 * title comes from the app's label, loaded from PackageManager, or falls back to the default
 * toolbar title. Dagger fills the injected field and Butter Knife fills the bound view and click
 * handler, so both must run before onAttach uses them.
 */
package com.fenlazo.contentfiltering.app.screens.controllers.blockedapp;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlazo.contentfiltering.app.R;
import com.fenlazo.contentfiltering.app.analytics.BlockEvents;
import com.fenlazo.contentfiltering.app.screens.base.BaseController;
import com.fenlazo.contentfiltering.app.screens.base.EmptyPresenterImpl;

import javax.inject.Inject;

public class BlockedAppController
        extends BaseController<BlockedAppContract.View, EmptyPresenterImpl<BlockedAppContract.View>>
        implements BlockedAppContract.View {

    @BindView(R.id.blocked_app_desc)
    TextView blockedAppDesc;

    @Inject
    BlockEvents blockEvents;

    private String blockedAppPackage;

    @Inject
    public BlockedAppController() {
    }

    @Override
    public android.view.View inflateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_blocked_app, container, false);
    }

    @Override
    public void onAttach(android.view.View view) {
        super.onAttach(view);
        setTitle();

        // Without a package name, both the analytics event and the process kill are skipped, so
        // setBlockedAppPackage has to run before attach for either to happen. Android only honours
        // killBackgroundProcesses when the app holds the KILL_BACKGROUND_PROCESSES permission.
        if (blockedAppPackage != null) {
            blockEvents.appBlocked(blockedAppPackage);
            ((ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(blockedAppPackage);
        }

        // Hide the description for one build flavor
        if ("brandone".equals("brandtwo")) {
            blockedAppDesc.setVisibility(android.view.View.INVISIBLE);
        }
    }

    @Override
    public EmptyPresenterImpl<BlockedAppContract.View> createPresenter() {
        return new EmptyPresenterImpl<>();
    }

    @Override
    protected CharSequence getTitle() {
        CharSequence blockedAppLabel = loadAppLabel(blockedAppPackage);
        // The installed app's label wins. When loadAppLabel returns null, the controller's default
        // title is shown instead.
        return blockedAppLabel == null ? defaulToolbarTitle : blockedAppLabel;
    }

    /**
     * Returns null in two cases: the controller has no activity, or PackageManager reports the
     * package as not installed. getTitle relies on that null to choose its fallback.
     */
    private CharSequence loadAppLabel(String packageName) {
        if (getActivity() != null) {
            final PackageManager pm = getActivity().getPackageManager();
            try {
                // Flags of 0 ask for no extra metadata, since only the label is read from the
                // result.
                final ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
                if (applicationInfo != null) {
                    return pm.getApplicationLabel(applicationInfo);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // package not installed: no label
            }
        }
        return null;
    }

    @Override
    public void setBlockedAppPackage(String appPackage) {
        blockedAppPackage = appPackage;
    }

    //region onClick events

    @OnClick(R.id.let_us_know)
    void onLetUsKnowClick() {
        Toast.makeText(getApplicationContext(), "Not implemented", Toast.LENGTH_SHORT).show();
    }
    //endregion
}
