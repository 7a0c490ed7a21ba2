/*
 * Loads the location history of one device in a group, by default covering the last seven days.
 * Each history item from the gateway is converted into an entity. Items with a device locate
 * record get a short address, looked up from the record's latitude and longitude and written back
 * onto that record. Every item is then saved through the data store and returned as part of a
 * Single list.
 */
package com.fenlazo.locator.data.network.rest.impl;

import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.locator.data.converter.ConverterFactory;
import com.fenlazo.locator.data.entity.Location;
import com.fenlazo.locator.data.entity.history.HistoryItem;
import com.fenlazo.locator.data.entity.history.LocateRecord;
import com.fenlazo.locator.data.json.DateQuery;
import com.fenlazo.locator.data.network.rest.HistoryNetworking;
import com.fenlazo.locator.data.stores.IDataStore;
import com.fenlazo.locator.presentation.util.GeocodeUtil;
import com.fenlazo.ring.gateway.api.HistoryApi;
import com.fenlazo.util.android.time.AppTime;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * HistoryNetworking interface implementation
 */
public class HistoryNetworkingImpl implements HistoryNetworking {

    /**
     * Supplies the token for each request. It is injected under the parameter name tokensStore.
     */
    private final AccessTokenValidator accessTokenValidator;

    final HistoryApi historyApi;
    final ConverterFactory converterFactory;
    private final IDataStore dataStore;
    final GeocodeUtil geocodeUtil;

    @Inject
    public HistoryNetworkingImpl(final AccessTokenValidator tokensStore,
                                 final HistoryApi historyApi,
                                 final ConverterFactory converterFactory,
                                 final IDataStore dataStore,
                                 final GeocodeUtil geocodeUtil) {

        this.accessTokenValidator = tokensStore;
        this.historyApi = historyApi;
        this.converterFactory = converterFactory;
        this.dataStore = dataStore;
        this.geocodeUtil = geocodeUtil;
    }

    @Override
    public Observable<List<HistoryItem>> getHistory(final String groupId, final String deviceId) {
        // Start of the window is now minus seven days, which is 604,800,000 ms. For example, now =
        // 1,000,000,000 gives 395,200,000.
        final long delta = (long) (AppTime.currentTimeMillis() - TimeUnit.DAYS.toMillis(7));

        // Single.toObservable emits the one list and then completes.
        return getHistoryItems(groupId, deviceId, delta).toObservable();
    }

    /**
     * Asks for items between timestamp and now, with 32 sent as the limit argument. Each item is
     * converted by converterFactory and cast to HistoryItem.
     */
    @Override
    public Single<List<HistoryItem>> getHistoryItems(final String groupId, final String deviceId, final long timestamp) {
        // The time is read once, when the method is called, so the upper bound is fixed then, even
        // if the request is made later on subscription.
        final long now = AppTime.currentTimeMillis();
        final DateQuery dateTo = new DateQuery(now);
        final DateQuery afterDate = new DateQuery(timestamp);
        final int limit = 32;

        //noinspection ConstantConditions
        return accessTokenValidator.getOrError()
                .c(token -> historyApi.getHistory(token,
                        groupId,
                        dateTo,
                        limit,
                        afterDate,
                        deviceId).toObservable())
                .h(list -> list)
                .map(historyItem -> (HistoryItem) converterFactory.toEntity(historyItem))
                .a(historyItem -> {
                    // Only items with a locate record are geocoded. The address is written into
                    // that record and the same item object is emitted. Any other item passes
                    // through unchanged via Observable.just.
                    if (historyItem.getDeviceLocateRecord() != null) {
                        final LocateRecord locateRecord = historyItem.getDeviceLocateRecord();
                        final Location loc = locateRecord.getLocation();
                        //Use lat/lon to get an address lookup
                        return geocodeUtil.getAddressFromLatLng(new LatLng(loc.getLat(), loc.getLon()))
                            .map(address -> {
                                //Extracting address text from Address instance
                                //Building substring before postal code or if we don't have a postal code available,
                                // then the address value should stop before the country name
                                String addressString = "";
                                // When the address has no lines (maximum index below zero), the
                                // record gets an empty address string.
                                if (address.getMaxAddressLineIndex() >= 0) {
                                    addressString = address.getAddressLine(0);

                                    // The first line is cut just before the postal code, or before
                                    // the country name when there is no postal code.
                                    String stopAddressValueHere = address.getPostalCode();
                                    if (stopAddressValueHere == null) {
                                        stopAddressValueHere = address.getCountryName();
                                    }
                                    if (stopAddressValueHere != null) {
                                        // If the stop value does not occur in the line, indexOf
                                        // returns -1 and the whole first line is kept.
                                        int valueStopIndex = addressString.indexOf(stopAddressValueHere);
                                        if (valueStopIndex >= 0) {
                                            // One character before the match is also dropped. For
                                            // "12 Main St, 10115 Berlin" with postal code "10115",
                                            // the index is 12 and the result is "12 Main St,". A
                                            // match at index 0 gives max(-1, 0) = 0, which is an
                                            // empty string.
                                            addressString = addressString.substring(0, Math.max(valueStopIndex - 1, 0));
                                        }
                                    }
                                }
                                // This is set on every lookup result, even when the string is
                                // empty.
                                locateRecord.setAddressString(addressString);
                                return historyItem;
                            });
                    }
                    else {
                        return Observable.just(historyItem);
                    }
                }, Integer.MAX_VALUE)
                // Save each item, but keep emitting the item itself
                .flatMap(dataStore::saveAll, (historyItem, saved) -> historyItem)
                .Nc();
    }

}
