/*
 * Checks that after a Facebook sign-in, loading the overview through the app's overview service
 * leaves a stored Overview whose own user id is the parent's id from the gateway.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.entity.Overview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.da;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
    }

    @Test
    public void signingInThenLoadingTheOverviewStoresIt() {
        String parentId = LocatorTestEnvironment.signInParent("fb-parent", "Pat");

        ServicesComponent.get().overviewService().loadOverview().MK();

        // The Overview is read back by query rather than from loadOverview's result, so the check
        // covers what was saved.
        Overview overview = da.Oz().M(Overview.class).OK();
        assertNotNull(overview);
        assertEquals(parentId, overview.getMe().getUserId());
    }
}
