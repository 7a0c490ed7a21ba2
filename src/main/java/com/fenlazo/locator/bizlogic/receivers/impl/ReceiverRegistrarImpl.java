/*
 * Registers broadcast receivers at runtime. It reads the receiver list from ReceiversProvider,
 * creates each receiver by reflection from its class and registers it with the application context
 * under that entry's IntentFilter. A class that cannot be instantiated is skipped, and the
 * remaining entries are still registered.
 */
package com.fenlazo.locator.bizlogic.receivers.impl;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.fenlazo.locator.bizlogic.receivers.BroadcastReceiverInfo;
import com.fenlazo.locator.bizlogic.receivers.ReceiverRegistrar;
import com.fenlazo.locator.bizlogic.receivers.ReceiversProvider;
import com.fenlazo.util.debug.Log;

import java.util.List;

import javax.inject.Inject;

public class ReceiverRegistrarImpl implements ReceiverRegistrar {

    private final ReceiversProvider receiversProvider;

    @Inject
    public ReceiverRegistrarImpl(ReceiversProvider receiversProvider) {
        this.receiversProvider = receiversProvider;
    }

    @Override
    public final void registerReceivers(Context context) {
        List<BroadcastReceiverInfo> receivers = receiversProvider.getReceivers();
        for (BroadcastReceiverInfo receiverInfo : receivers) {
            BroadcastReceiver receiver = instantiateReceiver(receiverInfo.getReceiverClass());
            if (receiver != null) {
                // Registering on the application context ties the receiver to the app's lifetime
                // rather than to the context passed in.
                context.getApplicationContext().registerReceiver(receiver, receiverInfo.getIntentFilter());
            }
        }
    }

    private static BroadcastReceiver instantiateReceiver(Class<? extends BroadcastReceiver> receiverClass) {
        BroadcastReceiver receiver = null;
        try {
            // Class.newInstance needs an accessible no-argument constructor.
            // InstantiationException and IllegalAccessException are both
            // ReflectiveOperationException, so they are caught here and null is returned.
            receiver = receiverClass.newInstance();
        } catch (ReflectiveOperationException e) {
            Log.c(e);
        }
        return receiver;
    }
}
