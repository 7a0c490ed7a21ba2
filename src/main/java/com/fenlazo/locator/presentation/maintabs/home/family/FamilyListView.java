/*
 * Shows the family list as a RecyclerView and implements the view side of the family list
 * contract. createPresenter builds the presenter through a Dagger component that combines
 * ServicesComponent with a UserIdModule built from the user id given to the constructor. The
 * presenter pushes lists into setMembers, which drops members whose heartbeat state is
 * HEART_BEAT_GONE. Immediate lists are applied at once, and other lists go through a single
 * pending delayed update. Item taps go to the NavigationDelegate, while the diagnostic icon and
 * the invite button go back to the presenter.
 */
package com.fenlazo.locator.presentation.maintabs.home.family;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.c.a.a.d;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.GeocoderModule;
import com.fenlazo.locator.bizlogic.dagger.UserIdModule;
import com.fenlazo.locator.bizlogic.location.impl.HeartbeatState;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.LocationStateEvent;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.presentation.maintabs.home.diagnostic.DiagnosticDialog;
import com.fenlazo.locator.presentation.util.ColorUtil;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import dagger.Component;

import io.reactivex.disposables.Disposable;
import io.reactivex.s;
import io.reactivex.z;

import java.util.List;
import java.util.concurrent.TimeUnit;

import uk.co.ribot.easyadapter.EasyRecyclerAdapter;

public class FamilyListView extends BaseViewController implements FamilyListContract.View,
        FamilyListItemViewHolder.ItemClickListener {

    /**
     * Receives the user behind a tapped list item.
     */
    public interface NavigationDelegate {
        void onUserSelected(User user);
    }

    @Override
    public d createPresenter() {
        // The builder's fields are set directly, and userIdModule is the one made in the
        // two-argument constructor.
        DaggerFamilyListView_Injector.Builder builder = DaggerFamilyListView_Injector.builder();
        builder.servicesComponent = ServicesComponent.get();
        builder.userIdModule = userIdModule;
        builder.contextModule = new ContextModule();
        builder.geocoderModule = new GeocoderModule();
        return new DaggerFamilyListView_Injector(builder).createFamilyListPresenter();
    }

    /**
     * The three modules supply context, geocoder and user id bindings, and everything else the
     * presenter needs must come from ServicesComponent.
     */
    @ActivityScope
    @Component(
            modules = {ContextModule.class, GeocoderModule.class, UserIdModule.class}
            , dependencies = {ServicesComponent.class}
    )
    interface Injector {
        FamilyListPresenter createFamilyListPresenter();
    }

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.invite_members) View inviteMembersView;

    /**
     * Created in onViewCreated, so setMembers relies on the view having been created first.
     */
    EasyRecyclerAdapter<FamilyMemberViewModel> adapter;
    private NavigationDelegate navigationDelegate;
    private UserIdModule userIdModule;

    /**
     * Stays null until a list containing the current user's id arrives, so the lookup in
     * setMembers repeats on each call until then.
     */
    private String userName;

    public FamilyListView(NavigationDelegate navigationDelegate, String userId) {
        this.navigationDelegate = navigationDelegate;
        this.userIdModule = new UserIdModule(userId);

    }

    /**
     * Leaves navigationDelegate and userIdModule null, which is why onItemClicked checks the
     * delegate.
     */
    public FamilyListView() {
    }

    @OnClick(R.id.invite_members)
    public void onInviteMembersClicked() {
        ((FamilyListContract.Presenter) presenter).onInviteMembersClicked();
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.view_family_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedViewState) {
        super.onViewCreated(view, savedViewState);
        ColorUtil.applyThemeBackground(view);
        // Passing this as the listener routes view-holder clicks to onItemClicked and
        // onDiagnosticIconClicked.
        adapter = new EasyRecyclerAdapter<>(getActivity(), FamilyListItemViewHolder.class, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getSubTitle() {
        return getString(R.string.map_family_list_title);
    }

    /**
     * Holds the pending delayed update so it can be cancelled by an immediate one or checked
     * before starting another.
     */
    private Disposable updateDisposable;

    @Override
    public void setMembers(List<FamilyMemberViewModel> list, String currentUserId, boolean immediate) {
        // Searches the list for the view model whose user id equals currentUserId and keeps that
        // user's display name.
        if (userName == null) {
            z.bk(list)
              .b(l -> l)
              .b(viewModel -> viewModel.getUser().getId().equals(currentUserId))
              .MX()
              .d(Rx2Schedulers.ioScheduler())
              .h(viewModel -> {
                  userName = viewModel.getUser().getDisplayName();
                  setTitles(getTitle(), getSubTitle());
              });
        }

        // Disposing the pending delayed update first stops an older list from landing after this
        // newer one. The immediate chain itself is not stored in updateDisposable.
        if (immediate) {
            if (updateDisposable != null) updateDisposable.dispose();
            s.bf(list)
                    .h(l -> l)
                    .b(friendViewModel -> friendViewModel.getHeartbeatState() != HeartbeatState.HEART_BEAT_GONE)
                    .Nc()
                    .h(Rx2Schedulers.ioScheduler())
                    .h(items -> adapter.setItems(items));

            return;
        }

        // Only one delayed update may be pending at a time
        if (updateDisposable == null || updateDisposable.isDisposed()) {
            // While this is live, later non-immediate lists are dropped rather than queued: if a
            // list arrives and another follows while the first is pending, only the first is
            // shown, with 2000 ms passed to the chain.
            updateDisposable = s.bf(list)
                    .e(2000, TimeUnit.MILLISECONDS)
                    .h(l -> l)
                    .b(friendViewModel -> friendViewModel.getHeartbeatState() != HeartbeatState.HEART_BEAT_GONE)
                    .Nc()
                    .h(Rx2Schedulers.ioScheduler())
                    .h(items -> adapter.setItems(items));

        }
    }

    @Override
    public void updateMember(FamilyMemberViewModel member, LocationStateEvent locationState, boolean canForceReport) {
        // Confirming the dialog calls the presenter only when the member has network locate
        // enabled, and otherwise does nothing.
        final DiagnosticDialog diagnostic = new DiagnosticDialog(getActivity(), member, locationState, canForceReport) {
            @Override
            public void onConfirm() {
                if (member.isNetworkLocateEnabled()) {
                    ((FamilyListContract.Presenter) presenter).onLearnMoreAboutLocationSettingsClicked();
                }
            }
        };

        diagnostic.show();
    }

    @Override
    public void onItemClicked(FamilyMemberViewModel item) {
        // Null when the no-argument constructor was used, in which case item taps are ignored.
        if (navigationDelegate != null) {
            navigationDelegate.onUserSelected(item.getUser());
        }
    }

    @Override
    public void showEmptyState() {
        // Hides the list and shows the invite button in its place.
        recyclerView.setVisibility(View.GONE);
        inviteMembersView.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter looks up this member's location state and answers by calling updateMember.
     */
    @Override
    public void onDiagnosticIconClicked(FamilyMemberViewModel item) {
        ((FamilyListContract.Presenter) presenter).onFamilyMemberClicked(item);
    }
}
