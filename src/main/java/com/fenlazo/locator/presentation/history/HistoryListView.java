/*
 * A controller screen that lists a user's history, built from a user id stored under "UserId" in
 * its arguments Bundle. Both constructors end in the Bundle one. createPresenter assembles the
 * injector by hand and gets a HistoryPresenter, which later calls showSections or showEmpty.
 * onViewCreated must run first so that the adapter exists when showSections uses it. The screen
 * switches between the list, the empty container and the progress wheel, which Butter Knife binds.
 */
package com.fenlazo.locator.presentation.history;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.util.BundleBuilder;

import dagger.internal.Preconditions;

import java.util.List;
import java.util.UUID;

public class HistoryListView extends BaseViewController implements HistoryContract.View {

    private final UserIdModule userIdModule;
    private io.a.a.a.b adapter;
    @BindView(R.id.recycler_view)
    RecyclerView historyList;
    @BindView(R.id.no_history_container)
    View noHistoryContainer;
    @BindView(R.id.progress_wheel)
    View progressWheel;

    public HistoryListView(String userId) {
        this(new BundleBuilder().putString("UserId", userId).bundle);
    }

    public HistoryListView(Bundle args) {
        super(args);
        // The module is created once per controller and reused by every createPresenter call.
        userIdModule = new UserIdModule(args.getString("UserId"));
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_history_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedViewState) {
        super.onViewCreated(view, savedViewState);
        adapter = new io.a.a.a.b();
        historyList.setAdapter(adapter);
    }

    @Override
    public d createPresenter() {
        DaggerHistoryListView_Injector.Builder builder = DaggerHistoryListView_Injector.builder();
        // Fails with NullPointerException if ServicesComponent.get() returns null.
        builder.servicesComponent = Preconditions.checkNotNull(ServicesComponent.get());
        builder.userIdModule = Preconditions.checkNotNull(userIdModule);
        if (builder.userIdModule == null) {
            throw new IllegalStateException(UserIdModule.class.getCanonicalName() + " must be set");
        }
        // The builder starts empty, so a new ContextModule is created on every call.
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        if (builder.servicesComponent == null) {
            throw new IllegalStateException(ServicesComponent.class.getCanonicalName() + " must be set");
        }
        // Each call builds a new injector and therefore a new presenter.
        return new DaggerHistoryListView_Injector(builder).getPresenter();
    }

    @Override
    public final void showProgress(String title, String message) {
        progressWheel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideProgress(String tag) {
        progressWheel.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showSections(List<HistorySection> sectionList) {
        // Clearing first makes each call replace the previous sections instead of adding to them;
        // dHT is not reset and keeps its value from earlier calls.
        adapter.dHR.clear();
        for(HistorySection section : sectionList) {
            // register the section under a random key with its own block of view types
            String key = UUID.randomUUID().toString();
            adapter.dHR.put(key, section);
            adapter.dHS.put(key, adapter.dHT);
            // Traced from dHT = 0, three sections are stored with 0, 5 and 10, and dHT is left at
            // 15.
            adapter.dHT += 5;
        }
        adapter.TU.notifyChanged();
        historyList.setVisibility(View.VISIBLE);
        noHistoryContainer.setVisibility(View.GONE);
        // Here the wheel becomes GONE, whereas hideProgress only makes it INVISIBLE, which still
        // reserves its space.
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public final void showEmpty() {
        noHistoryContainer.setVisibility(View.VISIBLE);
        // Leaves the progress wheel in whatever state it already has.
        historyList.setVisibility(View.GONE);
    }

    /**
     * Interface used by Dagger to inject presenter
     */
    @ActivityScope
    interface Injector {
        HistoryPresenter getPresenter();
    }
}
