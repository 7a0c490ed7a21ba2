/*
 * Controller for the address search screen. It reads the starting address from the launching
 * bundle, builds its presenter through the injector and lists geocoded matches in a recycler view.
 * A search view in the options menu sends query text to the presenter. Tapping a match returns
 * that Address to the caller as an activity result and closes the activity. The menu's query
 * subscription is disposed when the view is destroyed.
 */
package com.fenlazo.locator.presentation.maintabs.places.search;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.c.a.a.d;
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.dagger.ContextModule;
import com.fenlazo.locator.bizlogic.dagger.GeocoderModule;
import com.fenlazo.locator.dagger.annotations.ActivityScope;
import com.fenlazo.locator.presentation.base.BaseViewController;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import dagger.internal.Preconditions;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import uk.co.ribot.easyadapter.EasyRecyclerAdapter;

public class SearchAddressView extends BaseViewController implements SearchAddressContract.View,SearchAddressContract.OnAddressClickListener {

    /**
     * Stays null when the no-argument constructor is used, in which case createPresenter fails at
     * its null check.
     */
    private SearchAddressModule addressModule;
    private EasyRecyclerAdapter<Address> adapter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Disposable searchDisposable;

    public SearchAddressView(){}

    public SearchAddressView(Bundle bundle){
        super(bundle);
        // The same extra key carries the picked Address back in onAddressClick.
        this.addressModule = new SearchAddressModule(bundle.getString("stallone.ADDRESS_EXTRA"));
    }

    @Override
    public d createPresenter() {
        DaggerSearchAddressView_Injector.Builder builder = DaggerSearchAddressView_Injector.newBuilder();
        builder.addressModule = Preconditions.checkNotNull(addressModule);
        if (builder.addressModule == null) {
            throw new IllegalStateException(SearchAddressModule.class.getCanonicalName() + " must be set");
        }
        // The builder is new, so default context and geocoder modules are always created here.
        if (builder.contextModule == null) {
            builder.contextModule = new ContextModule();
        }
        if (builder.geocoderModule == null) {
            builder.geocoderModule = new GeocoderModule();
        }
        // A new injector, and so a new presenter, is built on each call.
        return new DaggerSearchAddressView_Injector(builder).getPresenter();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.recycler_view, container, false);
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public boolean shouldDisplayHomeAsUp() {
        return true;
    }

    @Override
    public int getMenuResource() {
        return R.menu.menu_search_address;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setSubmitButtonEnabled(false);

        // Opening the search view expanded lets the user type at once without tapping the icon.
        searchView.setIconified(false);
        searchView.setQueryHint(getString(R.string.search_address_hint));

        // Each query text change reaches the presenter's searchAddress, which drops empty text and
        // cancels any search still running.
        searchDisposable = RxSearchView.queryTextChanges(searchView)
                .d(500L, TimeUnit.MILLISECONDS)
                .f(Rx2Schedulers.ioScheduler())
                .h(charSequence -> {
                    ((SearchAddressContract.Presenter) presenter).searchAddress(charSequence.toString());
                });

        // Passing true submits the starting address, and setting the query also fires the
        // text-change stream subscribed just above.
        searchView.setQuery(addressModule.getAddress(), true);
    }

    @Override
    public void onDestroyView(View view) {

        // Disposing before the view goes away stops query events from reaching the presenter after
        // the menu's search view is gone.
        if(searchDisposable!=null && !searchDisposable.isDisposed()){
            searchDisposable.dispose();
        }

        super.onDestroyView(view);
    }

    @Override
    public void showAddresses(List<Address> addresses) {

        // The adapter is made once and reused, with this view as the listener each row holder
        // receives.
        if(adapter == null){
            adapter = new EasyRecyclerAdapter<>(getActivity(), SearchResultViewHolder.class, this);
        }
        // Reattaching only when the recycler holds a different adapter covers a newly inflated
        // view without resetting the current one.
        if(recyclerView.getAdapter() != adapter){
            recyclerView.setAdapter(adapter);
        }

        adapter.setItems(addresses);
    }

    @Override
    public void onAddressClick(Address address) {
        Intent intent = new Intent();
        // Address is Parcelable, so the whole object travels back to the caller in the result
        // intent.
        intent.putExtra("stallone.ADDRESS_EXTRA", address);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Implemented by DaggerSearchAddressView_Injector, which createPresenter builds by hand.
     */
    @ActivityScope
    interface Injector {
        SearchAddressPresenter getPresenter();
    }
}
