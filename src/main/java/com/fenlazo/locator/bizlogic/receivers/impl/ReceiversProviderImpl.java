/*
 * Supplies a fixed list of two receivers to register. The first is a LocationEventReceiver with
 * the filter that receiver reports; the second is an InstallReferrerReceiver for the
 * com.android.vending.INSTALL_REFERRER action.
 */
package com.fenlazo.locator.bizlogic.receivers.impl;

import android.content.IntentFilter;

import com.fenlazo.contentfiltering.app.analytics.InstallReferrerReceiver;
import com.fenlazo.locator.android.receivers.LocationEventReceiver;
import com.fenlazo.locator.bizlogic.receivers.BroadcastReceiverInfo;
import com.fenlazo.locator.bizlogic.receivers.ReceiversProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReceiversProviderImpl implements ReceiversProvider {

    @Inject
    ReceiversProviderImpl() {
    }

    @Override
    public final List<BroadcastReceiverInfo> getReceivers() {
        // A new list is built on every call, so callers may change it freely; the order is
        // location receiver first, then install referrer.
        List<BroadcastReceiverInfo> receivers = new ArrayList<>();

        // This instance is used only to read its class and IntentFilter. The registrar later
        // builds its own instance from the class.
        LocationEventReceiver locationEventReceiver = new LocationEventReceiver();
        receivers.add(new BroadcastReceiverInfo(locationEventReceiver.getClass(), locationEventReceiver.getIntentFilter()));


        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.vending.INSTALL_REFERRER");
        receivers.add(new BroadcastReceiverInfo(InstallReferrerReceiver.class, filter));

        return receivers;
    }
}
