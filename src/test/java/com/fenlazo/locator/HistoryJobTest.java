/*
 * Checks that fetching a child's history turns a stored fix into a street address and keeps it
 * locally. setUp gives FedGeocoder one address at the fix's coordinates, starts the environment
 * and signs in a parent. The test creates a child and stores a location for it on the gateway stub
 * at the app's current time. It then fetches the history and expects a single item whose address
 * lacks postal code and country, both in the returned list and in the stored HistoryItem.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;

import android.location.Address;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.history.HistoryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;

import com.fenlazo.util.android.time.AppTime;

import io.realm.da;
import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FedGeocoder.class)
public class HistoryJobTest {

    @Before
    public void setUp() {
        Address address = FedGeocoder.address(40.70, -74.30, "1 Main St, Springfield, NJ 07081, USA");
        // The full address line ends in postal code and country, which are also set as fields; the
        // assertions expect both gone from the shown address.
        address.setPostalCode("07081");
        address.setCountryName("USA");
        FedGeocoder.ADDRESSES.add(address);
        LocatorTestEnvironment.start();
        LocatorTestEnvironment.signInParent("fb-parent", "Pat");
    }

    @Test
    public void theHistoryOfAChildIsFetchedWithStreetAddresses() {
        User child = ServicesComponent.get().userCreationService().createUserAccount("Sam", "4155550123").MR();
        Group group = ServicesComponent.get().currentGroupAndUserService().getCurrentGroup().MR();
        // The location is taken now by the app's clock (server time, see AppTime).
        GatewayServer.addLocation(child.getId(), 40.70, -74.30, 20f, new Date(AppTime.currentTimeMillis()));

        List<HistoryItem> history = ServicesComponent.get().historyService().getHistory(group.getId(), child.getId())
                .Nc().MR().get(0);

        assertEquals(1, history.size());
        assertEquals("1 Main St, Springfield, NJ", history.get(0).getDeviceLocateRecord().getAddressString());
        // Reads the HistoryItem back from the local store, showing the address was saved as well
        // as returned.
        HistoryItem stored = da.Oz().M(HistoryItem.class).OK();
        assertEquals("1 Main St, Springfield, NJ", stored.getDeviceLocateRecord().getAddressString());
    }
}
