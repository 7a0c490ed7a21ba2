/*
 * Saves deep-link parameters for a child the parent added: the child's id, the gateway's
 * activation secret for that child and a device id. It then launches ChildWithLinkActivity and
 * waits until the app starts MainActivity. Last, it checks that the signed-in user is that child.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.fenlazo.contentfiltering.CfTestSupport;
import com.fenlazo.contentfiltering.app.screens.MainActivity;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.entity.DeepLinkParams;
import com.fenlazo.locator.presentation.signup.childwithlink.ChildWithLinkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gateway.GatewayServer;

/**
 * A child's phone opened from the activation link: the link's parameters, stored as the Branch
 * callback stores them, activate the phone and open the child module.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildWithLinkTest {

    private String childId;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        // A child's phone: RingApplication of the child flavor has set the child module up.
        CfTestSupport.module();
        childId = new ParentDevice("fb-parent", "Pat").addChild("Sam", "4155550123");
    }

    @Test
    public void theLinksParametersActivateThePhone() {
        DeepLinkParams params = new DeepLinkParams().setUserId(childId)
                .setSecret(GatewayServer.activationSecret(childId)).setDeviceId("child-device");
        // Saved before the launch, so the parameters are already stored when the activity starts.
        ServicesComponent.get().deepLinkParamsService().saveParams(params).MK();

        AppRun app = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), ChildWithLinkActivity.class));
        // Started intents without a component are skipped; only an explicit start of MainActivity
        // ends the wait.
        app.until(() -> app.startedIntents().stream().anyMatch(i -> i.getComponent() != null
                && MainActivity.class.getName().equals(i.getComponent().getClassName())), 20000);

        assertEquals(childId, ServicesComponent.get().currentGroupAndUserService().getCurrentUser().MR().getId());
    }
}
