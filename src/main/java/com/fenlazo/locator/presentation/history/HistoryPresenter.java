/*
 * Loads a user's history for the current group when the view attaches and passes it to the view as
 * HistorySection objects, or calls showEmpty when there are none. The current group's id and the
 * stored user id go to historyService.getHistory. Each HistoryItem goes through toViewModel,
 * absent results are dropped, and a value is computed from each model's observed time against the
 * time read at load. The subscription is registered with addDisposable, and errors go to
 * Log.errorThrowable rather than to the view.
 */
package com.fenlazo.locator.presentation.history;

import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.history.HistoryService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.entity.history.GeofenceRecord;
import com.fenlazo.locator.data.entity.history.HistoricalNearestPlace;
import com.fenlazo.locator.data.entity.history.HistoryItem;
import com.fenlazo.locator.data.entity.history.LocateRecord;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.contentfiltering.utils.Optional;
import com.fenlazo.util.android.time.AppTime;
import com.fenlazo.util.debug.Log;

import io.reactivex.c.f;
import io.reactivex.c.g;
import io.reactivex.c.i;
import io.reactivex.e.b;
import io.reactivex.s;
import io.reactivex.v;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.b_2;
import org.joda.time.e.a_2;

public class HistoryPresenter extends BasePresenter<HistoryContract.View> implements HistoryContract.Presenter {

    @Inject
    public HistoryPresenter(@Primitive String userId, CurrentGroupAndUserService currentGroupAndUserService,
                            HistoryService historyService, ResourceProvider resourceProvider) {
        this.userId = userId;
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.historyService = historyService;
        this.resourceProvider = resourceProvider;
    }

    final String userId;
    private final CurrentGroupAndUserService currentGroupAndUserService;
    final HistoryService historyService;
    private final ResourceProvider resourceProvider;

    @Override
    public final void onViewAttach() {
        super.onViewAttach();

        addDisposable(currentGroupAndUserService.getCurrentGroup()
                        .c(group -> historyService.getHistory(group.getId(), userId))
                        .j(list -> {
                            // The clock is read once per loaded list, so every item in that list
                            // is measured against the same instant.
                            b_2 dateTime = new b_2(AppTime.currentTimeMillis());
                            return s.c(list)
                                    .l(item -> toViewModel((HistoryItem) item))
                                    .b((i<Optional>)Optional::isPresent)
                                    .l(Optional::get)
                                    .k(o -> dateTime.bg(((HistoryEventViewModel) o).getObservedTime().getTime()).SI().eoP)
                                    .b((g<b, v<List<HistoryEventViewModel>>>)HistoryPresenter::sortDescending,
                                            (io.reactivex.c.b<b, List<HistoryEventViewModel>, HistorySection>) HistorySection::new)
                                    .a(Collections.reverseOrder());
                        })
                        .a(singleSchedulerTransformer())
                        .a((f<List>) list -> {

                            // An empty result still reaches the view as showEmpty; a non-empty one
                            // replaces any sections already shown.
                            if(list.isEmpty()) {
                                getView().showEmpty();
                            } else {
                                getView().showSections(list);
                            }
                        }
                                , (f<Throwable>)Log::errorThrowable));

    }

    /**
     * Both record kinds use this method, so every row has the same time pattern, h:mm a, applied
     * to the date's epoch milliseconds.
     */
    private static String formatTime(Date date) {
        return a_2.ie("h:mm a").bI(date.getTime());
    }

    /**
     * Converts one HistoryItem to a view model. The geofence record is checked before the locate
     * record, so an item that has both is shown as a geofence event. The result is empty when the
     * item has neither record or when its geofence record has no place; a locate record always
     * produces a model.
     */
    final Optional toViewModel(HistoryItem historyItem) {
        Optional optional;
        if (historyItem.getGeofenceRecord() != null) {
            GeofenceRecord geofenceRecord = historyItem.getGeofenceRecord();
            Place place = geofenceRecord.getHistoricalPlace();
            HistoryEventViewModel viewModel = null;

            // Enter and exit use different strings, and each takes the place name as its only
            // argument.
            int stringResource = geofenceRecord.isDirectionEnter() ? R.string.history_geofence_enter : R.string.history_geofence_exit;
            if(place != null) {
                String message = resourceProvider.getString(stringResource, place.getName());
                Date time = geofenceRecord.getTimestamp();
                String displayTime = formatTime(time);
                // The icon comes from the place type, which needs the presenter's context.
                int iconResource = place.getPlaceType(getContext()).getIcon();
                viewModel = new HistoryEventViewModel(message, displayTime, iconResource, time);
            }


            optional = Optional.ofNullable(viewModel);


        } else if (historyItem.getDeviceLocateRecord() != null) {


            LocateRecord locateRecord = historyItem.getDeviceLocateRecord();
            // Default icon, which is kept unless the record falls inside its nearest place.
            int resourceId = R.drawable.ic_history_no_place;

            // time
            Date time = locateRecord.getTimestamp();
            String displayText = formatTime(time);

            // message
            String messageText;
            // Set to true only when the distance is strictly below the place's radius, so a point
            // 50 m away from a place with a 50 m radius counts as outside. A null nearest place or
            // null place leaves it false.
            boolean inNearestPlace = false;
            {
                HistoricalNearestPlace nearestPlace = locateRecord.getHistoricalNearestPlace();
                if(nearestPlace != null) {
                    Place place = nearestPlace.getHistoricalPlace();
                    if(place != null) {
                        if(nearestPlace.getDistanceMeters() <
                                place.getRadiusMeters().doubleValue()) {
                            inNearestPlace = true;
                        }
                    }
                }
            }

            if (inNearestPlace) {

                // Read again without null checks, because inNearestPlace is true only when both
                // levels were non-null.
                Place nearestPlace = locateRecord.getHistoricalNearestPlace().getHistoricalPlace();
                resourceId = nearestPlace.getPlaceType(getContext()).getIcon();

                messageText = resourceProvider.getString(R.string.history_network_locate_at, nearestPlace.getName());

                // use location
            } else if(locateRecord.getLocation() != null) {

                // Only the text before the first comma is shown, so "A, B, C" becomes "A". The
                // length check matters for a string made only of commas, which splits into an
                // empty array; a null address is passed to the string as null.
                String address = locateRecord.getAddressString();
                if(address != null) {
                    String[] addressItems = address.split(",");
                    if(addressItems.length > 0) {
                        address = addressItems[0];
                    }
                }
                messageText = resourceProvider.getString(R.string.history_near, address);

            } else {
                // With no nearby place and no location, a fallback message is shown and the record
                // is logged, but a model is still produced.
                messageText = getString(R.string.error_locate_record);
                Log.error("Cannot get title for %s", locateRecord);
            }
            optional = Optional.ofNullable(new HistoryEventViewModel(messageText, displayText, resourceId, time));
        } else {
            optional = Optional.empty();
        }
        return optional;
    }



    /**
     * Passes Collections.reverseOrder() to dates and returns the result of MN().
     */
    static final v sortDescending(b dates) throws Exception {
        v result = dates.a(Collections.reverseOrder()).MN();
        return result;
    }



}
