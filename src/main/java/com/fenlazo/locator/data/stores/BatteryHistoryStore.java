package com.fenlazo.locator.data.stores;

import com.fenlazo.locator.data.entity.event.BatteryStateEvent;

import io.reactivex.s;

import java.util.List;

public interface BatteryHistoryStore {

     /**
      * Fetch the battery history for the given device.
      *
      * @param deviceId The ID of a device.
      * @param count The amount of the history to provide.
      *
      * @return battery history.
      */
    s<List<BatteryStateEvent>> getBatteryHistory(String deviceId, int count);

}
