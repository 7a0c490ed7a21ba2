/*
 * Checks adding and removing a managed child through the app's user creation service. After
 * creation, the gateway has the user by that name in the parent's group, and a query of the store
 * finds it. After removal, the gateway group no longer lists it and the query finds nothing.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.fenlazo.locator.bizlogic.ServicesComponent;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.ring.gateway.model.GroupMember;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.da;
import stubs.gateway.GatewayServer;

@RunWith(RobolectricTestRunner.class)
public class ManagedChildJobTest {

    private String parentId;

    @Before
    public void setUp() {
        LocatorTestEnvironment.start();
        parentId = LocatorTestEnvironment.signInParent("fb-parent", "Pat");
    }

    private boolean isMember(String userId) {
        // Walks the members of the parent's group on the gateway, returning false when none
        // matches or the group is empty.
        for (GroupMember member : GatewayServer.group(GatewayServer.groupOf(parentId)).getMembers()) {
            if (member.getUserId().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aManagedChildIsAddedAndRemoved() {
        // The number is given already formatted here, while other tests pass bare digits.
        User child = ServicesComponent.get().userCreationService().createUserAccount("Sam", "(415) 555-0123").MR();

        assertEquals("Sam", GatewayServer.user(child.getId()).getName());
        // Both ids resolving to the same group shows the child joined the parent's family.
        assertEquals(GatewayServer.groupOf(parentId), GatewayServer.groupOf(child.getId()));
        assertEquals("Sam", da.Oz().M(User.class).aC("id", child.getId()).OK().getName());

        ServicesComponent.get().userCreationService().removeUser(child.getId()).MK();

        assertFalse(isMember(child.getId()));
        assertNull(da.Oz().M(User.class).aC("id", child.getId()).OK());
    }
}
