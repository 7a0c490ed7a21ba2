/*
 * Signs in a parent and creates a child account through the user creation service, then pauses and
 * resumes that child's internet through PauseInternetService. After each step the test reads the
 * block flag from the gateway's stored controls settings and reads the enabled state back through
 * the service, and requires them to agree.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.bizlogic.controls.PauseInternetService;
import com.fenlazo.locator.data.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class ControlsJobTest {

    private User child;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        LocatorTestEnvironment.signInParent("fb-parent", "Pat");
        child = ServicesComponent.get().userCreationService().createUserAccount("Sam", "4155550123").MR();
    }

    @Test
    public void pausingAndResumingTheInternetIsWrittenToTheControlsAndReadBack() {
        PauseInternetService controls = ServicesComponent.get().pauseInternetService();
        // A newly created child starts with internet enabled.
        assertTrue(controls.isInternetEnabledForUser(child.getId()).MR());

        controls.blockInternet(child.getId()).MK();
        // The gateway flag and the service's answer are opposites: blocked true goes with enabled
        // false.
        assertTrue(GatewayServer.controlsSettings(child.getId()).getBlockAllInternet());
        assertFalse(controls.isInternetEnabledForUser(child.getId()).MR());

        controls.unblockInternet(child.getId()).MK();
        assertFalse(GatewayServer.controlsSettings(child.getId()).getBlockAllInternet());
        assertTrue(controls.isInternetEnabledForUser(child.getId()).MR());
    }
}
