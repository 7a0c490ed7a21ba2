package com.fenlazo.locator;

import android.content.Intent;

import com.fenlazo.contentfiltering.CfTestSupport;
import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.entity.DeepLinkParams;
import com.fenlazo.locator.presentation.signup.childwithlink.AppNotActivatedView;
import com.fenlazo.locator.presentation.signup.childwithlink.ChildWithLinkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A child's phone opened from an activation link that lacks its secret: the phone is not
 * activated, and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildWithLinkNotActivatedTest {

    private String childId;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        // A child's phone: RingApplication of the child flavor has set the child module up.
        CfTestSupport.module();
        childId = new ParentDevice("fb-parent", "Pat").addChild("Sam", "4155550123");
    }

    @Test
    public void aLinkWithoutItsSecretShowsThePhoneIsNotActivated() {
        ServicesComponent.get().deepLinkParamsService()
                .saveParams(new DeepLinkParams().setUserId(childId).setDeviceId("child-device")).MK();

        AppRun app = AppRun.launch(new Intent(RuntimeEnvironment.getApplication(), ChildWithLinkActivity.class));
        app.until(() -> app.controller() instanceof AppNotActivatedView, 20000);
    }
}
