/*
 * Tests the parent's website lists for a paired child, going through the app's screens and
 * checking what the gateway server stored. The helpers chain as enter → open → type: open walks
 * from the dashboard through the Websites menu and the chosen list to the entry screen, and type
 * fills in the domain and saves. Stored policies are read from GatewayServer by the child's id
 * after each change, so the test checks both the screen and the stored data, including that a
 * refused domain adds nothing and a removal leaves only the other policy.
 */
package com.fenlazo.cni.contentfiltering;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.fenlazo.cni.contentfiltering.screens.dashboard.DashboardController;
import com.fenlazo.cni.contentfiltering.screens.websites.add.AppControlsAddWebsiteController;
import com.fenlazo.cni.contentfiltering.screens.websites.enter.AppControlsEnterWebsiteController;
import com.fenlazo.cni.contentfiltering.screens.websites.list.AppControlsListWebsitesController;
import com.fenlazo.locator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.gateway.GatewayServer;

/**
 * From the dashboard of a paired child: a website is blocked and another trusted (the websites
 * menu, a list, entering a domain); a domain already listed is refused; a listed one is removed
 * after confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class WebsitesTest {

    @Test
    public void aWebsiteIsBlockedAnotherTrustedAndAListedOneRefused() {
        AppControlsRun run = AppControlsRun.parentWithChild().toDashboard();

        enter(run, "Blocked websites", "games.example.com");
        enter(run, "Trusted websites", "school.example.org");

        List<com.fenlazo.ring.gateway.model.CustomPolicy> policies =
                GatewayServer.controlsSettings(run.childId).getCustomPolicies();
        // Policies come back in the order they were entered: the blocked domain first, the trusted
        // one second, each read through its own accessor.
        assertEquals(2, policies.size());
        assertEquals("games.example.com", policies.get(0).getBlockDomain().getDomain());
        assertEquals("school.example.org", policies.get(1).getWhitelistDomain().getDomain());

        // The already-blocked domain is typed into the trusted list; the dialog refuses it and the
        // policy count stays at 2.
        open(run, "Trusted websites");
        type(run, "games.example.com");
        run.untilDialog("This website is already on Sam's blocked list.").positiveButton.performClick();
        assertEquals(2, GatewayServer.controlsSettings(run.childId).getCustomPolicies().size());

        // Back from the entry screen returns to the trusted list, which must still show the
        // earlier trusted domain.
        run.back();
        run.untilShown(AppControlsListWebsitesController.class);
        run.until(() -> run.texts().contains("school.example.org"), 20000);
        // The domain's text view is found in the window's views, and its parent is taken as the
        // row so the remove icon of that row, not another row, is clicked.
        View row = (View) AppControlsRun.find(run.activity().getWindow().getDecorView(), "school.example.org").getParent();
        row.findViewById(R.id.content_image).performClick();
        run.untilDialog("Remove school.example.org from the trusted websites?").positiveButton.performClick();
        // The row disappears only after the removal is confirmed, so the check against the server
        // follows that wait.
        run.until(() -> !run.texts().contains("school.example.org"), 20000);
        policies = GatewayServer.controlsSettings(run.childId).getCustomPolicies();
        assertEquals(1, policies.size());
        assertEquals("games.example.com", policies.get(0).getBlockDomain().getDomain());
    }

    /**
     * Leaves the run on the entry screen of the named list, passing through the Websites menu, the
     * list and its add button, and waits for each screen in turn.
     */
    private static void open(AppControlsRun run, String list) {
        run.clickText("Websites");
        run.untilShown(AppControlsAddWebsiteController.class);
        run.until(() -> run.texts().contains(list), 20000);
        run.clickText(list);
        run.untilShown(AppControlsListWebsitesController.class);
        run.click(R.id.website_add_button);
        run.untilShown(AppControlsEnterWebsiteController.class);
    }

    /**
     * Sets the text directly and saves; the screen shown afterwards depends on whether the domain
     * is accepted.
     */
    private static void type(AppControlsRun run, String domain) {
        run.view(R.id.enter_website, EditText.class).setText(domain);
        run.click(R.id.save_button);
    }

    private static void enter(AppControlsRun run, String list, String domain) {
        open(run, list);
        // the dashboard checks the child's phone again; leaving it before that ends counts as unpaired
        run.backToDashboard(() -> type(run, domain));
    }
}
