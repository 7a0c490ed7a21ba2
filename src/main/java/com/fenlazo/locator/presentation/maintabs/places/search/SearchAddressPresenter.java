/*
 * Runs geocoding searches and hands the matches to the attached view. The injected starting
 * address is searched as soon as a view attaches, and later searches come from the view's query
 * changes. Only the latest search is kept: starting a new one disposes the previous subscription.
 */
package com.fenlazo.locator.presentation.maintabs.places.search;

import android.text.TextUtils;

import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.presentation.util.GeocodeUtil;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SearchAddressPresenter extends BasePresenter<SearchAddressContract.View> implements SearchAddressContract.Presenter {

    private final String address;
    private final GeocodeUtil geocodeUtil;
    private Disposable subscription;

    @Inject
    public SearchAddressPresenter(@Primitive String address, GeocodeUtil geocodeUtil) {
        this.address = address;
        this.geocodeUtil = geocodeUtil;
    }

    @Override
    public void onViewAttach() {
        super.onViewAttach();
        searchAddress(address);
    }

    @Override
    public void searchAddress(String address) {
        // Null or empty text returns early, leaving the earlier results and subscription
        // untouched.
        if(TextUtils.isEmpty(address)){
            return;
        }

        // Disposing the older search stops its results from arriving after, and overwriting, those
        // of the newer query.
        if(subscription != null && !subscription.isDisposed()){
            subscription.dispose();
        }

        subscription = geocodeUtil.getAddressesFromName(address, 10)
                .j(addresses -> {})
                .f(Rx2Schedulers.ioScheduler())
                .h(addresses -> {
                    getView().showAddresses(addresses);
                });
    }
}
