/*
 * Drives the app-controls activity under Robolectric for the tests. The static parentWithChild
 * starts the test environment and creates the parent and the child. The chained childPhoneInvited,
 * childPhonePairs and childPhone calls then set the child's device on GatewayServer, and open
 * launches the activity with the dashboard's extras. After open, the view helpers read the
 * controller on top of the activity's router. The until method polls by idling the main looper and
 * sleeping, because the app's background threads finish in their own time. Device setup must come
 * before open, and every view helper needs open first, since activity stays null until then.
 */
package com.fenlazo.cni.contentfiltering;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.fenlazo.locator.LocatorTestEnvironment;
import com.fenlazo.locator.bizlogic.ServicesComponent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

import com.fenlazo.ring.gateway.model.AddManagedDeviceRequest;
import com.fenlazo.ring.gateway.model.DeviceStatus;
import com.fenlazo.ring.gateway.model.Platform;

import stubs.gateway.GatewayServer;

/**
 * A parent signed in on this phone through the app, with a child in the family, and the app
 * controls of that child opened as the dashboard's content-filters card opens them (the extras of
 * DashboardView.openAppControls). Runs the main looper while the app's background threads work.
 */
final class AppControlsRun {

    /**
     * Ids returned when the parent is signed in and the child is created; tests pass childId to
     * GatewayServer to read back what the app saved.
     */
    final String parentId;
    final String childId;
    /**
     * Null until open builds the activity, so activity(), controller() and every view helper need
     * open to have run.
     */
    ActivityController<AppControlsActivity> activity;
    /** The content-filtering state events the app posts (the dashboard, once it has checked the child's phone). */
    final CfStateEvents cfStateEvents = new CfStateEvents();

    /**
     * Registered with the greenrobot EventBus in open; each CFStateChangedEvent raises count, and
     * backToDashboard waits for it to pass a snapshot taken before its action.
     */
    public static final class CfStateEvents {
        /**
         * volatile so the polling test thread sees increments made by whichever thread posts the
         * event.
         */
        volatile int count;

        /**
         * EventBus finds this subscriber method by its onEvent name and its event parameter type,
         * so renaming it stops the counting.
         */
        public void onEvent(com.fenlazo.locator.events.CFStateChangedEvent event) {
            count++;
        }
    }

    /**
     * Private, so every run starts from parentWithChild with a signed-in parent and an existing
     * child.
     */
    private AppControlsRun(String parentId, String childId) {
        this.parentId = parentId;
        this.childId = childId;
    }

    /** A signed-in parent whose family has the child Sam. */
    static AppControlsRun parentWithChild() {
        // The test environment must start before ServicesComponent is used by the lines below.
        LocatorTestEnvironment.start();
        String parentId = LocatorTestEnvironment.signInParent("fb-pat", "Pat");
        // The child gets the number 4155550123, which the invite below reuses and the SMS
        // assertions expect as sms:+14155550123.
        String childId = ServicesComponent.get().userCreationService()
                .createUserAccount("Sam", "4155550123").MR().getId();
        // Loads the overview once the child exists, before any screen of app controls is opened.
        ServicesComponent.get().overviewService().loadOverview().MK();
        return new AppControlsRun(parentId, childId);
    }

    /** The child's phone was invited from another phone of the parent. */
    AppControlsRun childPhoneInvited() {
        // The devices API call below needs the parent's access token.
        String token = ServicesComponent.get().accessTokenValidator().getOrError().MR();
        // Adds the child's phone as a managed device in the child's group; the tests then find it
        // as the first entry of GatewayServer.devices(childId) with status INVITED.
        ServicesComponent.get().devicesApi().addManagedDevice(token, GatewayServer.groupOf(childId), childId,
                new AddManagedDeviceRequest().mdn("4155550123")).MR();
        return this;
    }

    /** The child's phone pairs, as the child module reports it to the gateway. */
    AppControlsRun childPhonePairs() {
        // Takes the child's first device, so childPhoneInvited must run before this or there is no
        // device to update.
        GatewayServer.setDeviceStatus(GatewayServer.devices(childId).get(0).getId(),
                DeviceStatus.ENROLLED, Platform.ANDROID);
        return this;
    }

    /** The child's phone reports the status, as the child module reports it to the gateway. */
    AppControlsRun childPhone(DeviceStatus status, Platform platform) {
        // Like childPhonePairs but with any status and platform, such as DISABLED for the tamper
        // screen or ENROLLED on IOS.
        GatewayServer.setDeviceStatus(GatewayServer.devices(childId).get(0).getId(), status, platform);
        return this;
    }

    /** The system back key. */
    void back() {
        // Idles after the back press so the router's pop has run before the caller starts polling.
        activity().onBackPressed();
        idle();
    }

    /** Opens app controls from the dashboard's content-filters card. */
    AppControlsRun open() {
        Application app = RuntimeEnvironment.getApplication();
        // The extras carry the child's id and name and the dashboard as the source, so the screens
        // greet "Sam" and read that child's data.
        Intent intent = new Intent(app, AppControlsActivity.class)
                .putExtra("stallone.USER_ID", childId)
                .putExtra("stallone.USER_NAME", "Sam")
                .putExtra("stallone.SOURCE", "dashboard");
        // EventBus rejects a second registration of the same subscriber, so the check keeps open
        // callable again on one run.
        if (!de.greenrobot.event.EventBus.getDefault().isRegistered(cfStateEvents)) {
            de.greenrobot.event.EventBus.getDefault().register(cfStateEvents);
        }
        // setup() takes the activity through create, start and resume, so its first controller is
        // attached by the time open returns.
        activity = Robolectric.buildActivity(AppControlsActivity.class, intent).setup();
        return this;
    }

    AppControlsActivity activity() {
        return activity.get();
    }

    /** The controller on top of app controls' router. */
    Controller controller() {
        // The top of the backstack is its last entry; an empty backstack yields null, which
        // until's failure message reports as "no controller".
        Router router = activity().router.router;
        List<com.bluelinelabs.conductor.RouterTransaction> backstack = router.getBackstack();
        return backstack.isEmpty() ? null : backstack.get(backstack.size() - 1).controller();
    }

    <T> T view(int id, Class<T> type) {
        // Needs a controller with an attached view; an id missing from it yields null, and a view
        // of another type makes type.cast throw ClassCastException.
        return type.cast(controller().getView().findViewById(id));
    }

    /**
     * Idles after the click so the work the handler posts to the main looper runs before the
     * caller checks anything.
     */
    void click(int id) {
        View view = controller().getView().findViewById(id);
        view.performClick();
        idle();
    }

    /** The texts of the visible text views of the screen shown, in layout order. */
    List<String> texts() {
        // Reads the whole window from the decor view rather than the controller's view, so texts
        // drawn outside the top controller are included as well.
        List<String> texts = new java.util.ArrayList<>();
        collect(activity().getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Depth-first, parent before children, so texts come in layout order. A hidden view prunes its
     * whole subtree, and empty texts are dropped: a title "Sam" beside an invisible error line
     * gives ["Sam"].
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Clicks the row that shows the text. */
    void clickText(String text) {
        // Searches by exact text and then climbs the parents to the first view with a click
        // listener. Clicking a category name therefore clicks its row, and a text with no
        // clickable ancestor fails with the screen's texts in the message.
        View view = find(activity().getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to click shows " + text + " in " + texts());
        }
        view.performClick();
        idle();
    }

    /** The shown view with the text. */
    static View find(View view, String text) {
        // Returns the first shown match in layout order. String.valueOf turns a null text into
        // "null", so the comparison never throws; hidden subtrees are skipped as in collect.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof android.widget.TextView
                && text.equals(String.valueOf(((android.widget.TextView) view).getText()))) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    void idle() {
        // Runs the main-looper tasks due now; delayed tasks wait for the looper clock, which
        // PairLaterReminderTest advances with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens app controls and goes through Setup and the age step (skipped) to the first category. */
    AppControlsRun toFirstCategory() {
        // Each untilShown waits for the screen before clicking, since clicking an id on the
        // previous screen would find nothing.
        open();
        untilShown(com.fenlazo.cni.contentfiltering.screens.setup.AppControlsSetupController.class);
        click(com.fenlazo.locator.R.id.get_started_btn);
        untilShown(com.fenlazo.cni.contentfiltering.screens.enterage.AppControlsEnterAgeController.class);
        click(com.fenlazo.locator.R.id.skip_button);
        untilShown(com.fenlazo.cni.contentfiltering.screens.block.AppControlsBlockController.class);
        // The Block controller is on top before its first category loads, so this also waits for a
        // non-empty title.
        until(() -> categoryShown() != null, 20000);
        return this;
    }

    /** Blocks every onboarding category as recommended, which leads to the Pair screen. */
    AppControlsRun toPairScreen() {
        toFirstCategory();
        // The categories come in this order. Each wait checks that the Block screen shows the
        // expected title before block_button is clicked, since the title changes only after the
        // previous block is processed.
        for (String category : new String[] {"Adult content", "Social media", "Games"}) {
            until(() -> category.equals(categoryShown()), 20000);
            click(com.fenlazo.locator.R.id.block_button);
        }
        untilShown(com.fenlazo.cni.contentfiltering.screens.pair.AppControlsPairController.class);
        return this;
    }

    /**
     * Only feeds until's failure message: empty when no dialog shows, otherwise the dialog's texts
     * appended to the screen's.
     */
    private static String dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return "";
        }
        List<String> texts = new java.util.ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return ", under the dialog " + texts;
    }

    /** The dialog on top; fails when none shows. */
    com.fenlazo.cni.ui.CustomAlertDialog dialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked; a dialog of another class, or one already dismissed,
        // counts as no dialog.
        if (!(dialog instanceof com.fenlazo.cni.ui.CustomAlertDialog) || !dialog.isShowing()) {
            throw new AssertionError("no dialog shows over " + texts());
        }
        return (com.fenlazo.cni.ui.CustomAlertDialog) dialog;
    }

    /** Runs until a dialog shows the text. */
    com.fenlazo.cni.ui.CustomAlertDialog untilDialog(String text) {
        // Matches any shown view in the dialog's own window that has exactly this text, so the
        // text can be a title, a message or a button.
        until(() -> {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog instanceof com.fenlazo.cni.ui.CustomAlertDialog && dialog.isShowing()
                    && find(dialog.getWindow().getDecorView(), text) != null;
        }, 20000);
        return dialog();
    }

    /** Opens app controls of the paired child and waits for the dashboard's categories. */
    AppControlsRun toDashboard() {
        // Invites the phone and marks it ENROLLED on ANDROID before opening, which is the state
        // that routes to the dashboard.
        return childPhoneInvited().childPhonePairs().openDashboard();
    }

    /** Opens app controls of the child whose phone is paired and waits for the dashboard's categories. */
    AppControlsRun openDashboard() {
        open();
        untilShown(com.fenlazo.cni.contentfiltering.screens.dashboard.DashboardController.class);
        // Waits for a category name because the dashboard's list fills in after the controller is
        // shown.
        until(() -> texts().contains("Adult content"), 20000);
        // A dialog left showing over the dashboard is dismissed with its positive button so that
        // later clicks reach the dashboard.
        if (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()) {
            dialog().positiveButton.performClick();
        }
        return this;
    }

    /** Runs the action, then until the dashboard shows again and has checked the child's phone. */
    AppControlsRun backToDashboard(Runnable action) {
        // Snapshot taken before the action, so only events posted after it count: with 3 before,
        // it waits for 4.
        int before = cfStateEvents.count;
        action.run();
        untilShown(com.fenlazo.cni.contentfiltering.screens.dashboard.DashboardController.class);
        until(() -> cfStateEvents.count > before, 20000);
        return this;
    }

    /** Scrolls the list of the screen shown to its end, so its last rows are laid out. */
    void scrollToEnd() {
        // Needs recycler_view in the top controller's view. The RecyclerView lays out only rows
        // near the viewport, so the last row appears in texts() only after this scroll and idle;
        // an empty or adapterless list is left alone.
        android.support.v7.widget.RecyclerView list =
                view(com.fenlazo.locator.R.id.recycler_view, android.support.v7.widget.RecyclerView.class);
        if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle();
        }
    }

    /** The category the Block screen shows, or null while it loads or on another screen. */
    String categoryShown() {
        // Null unless the Block controller is on top and its category_title is non-empty, so until
        // can poll it across screen changes.
        if (!(controller() instanceof com.fenlazo.cni.contentfiltering.screens.block.AppControlsBlockController)) {
            return null;
        }
        CharSequence title = view(com.fenlazo.locator.R.id.category_title, android.widget.TextView.class).getText();
        return title == null || title.length() == 0 ? null : title.toString();
    }

    /** Runs until the condition holds; fails after the timeout. */
    AppControlsRun until(BooleanSupplier condition, long timeoutMillis) {
        // The deadline is wall-clock time. Each round idles before testing, so the condition sees
        // the effects of posted work, and the condition is tested at least once even with a
        // timeout of 0. With 20000 ms and the 20 ms sleep, that is at most about a thousand
        // rounds.
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return this;
            }
            if (System.currentTimeMillis() > deadline) {
                // The failure message names the top controller and lists the screen's and any
                // dialog's texts, showing where the app stopped.
                Controller controller = controller();
                throw new AssertionError("the app did not get there in " + timeoutMillis + " ms; it shows "
                        + (controller == null ? "no controller" : controller.getClass().getSimpleName()) + " " + texts()
                        + dialogTexts());
            }
            try {
                // The sleep gives the app's background threads time to finish and post their
                // results to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so the test runner still sees the
                // interrupt.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Runs until the controller on top is of the type. */
    <T extends Controller> T untilShown(Class<T> type) {
        until(() -> type.isInstance(controller()), 20000);
        // No idle runs between the wait and this call, so the controller read here is the one the
        // wait just matched.
        return type.cast(controller());
    }
}
