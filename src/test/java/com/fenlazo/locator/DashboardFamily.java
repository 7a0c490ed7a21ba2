package com.fenlazo.locator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenlazo.locator.data.dto.BatteryStateEventV1;
import com.fenlazo.locator.data.dto.BatteryStatusV1;
import com.fenlazo.locator.data.json.Json;
import com.facebook.login.LoginManager;
import com.fenlazo.locator.presentation.dashboard.DashboardView;
import com.fenlazo.locator.presentation.signup.landing.LandingView;
import com.fenlazo.ring.gateway.api.ControlsApi;
import com.fenlazo.ring.gateway.api.DevicesApi;
import com.fenlazo.ring.gateway.model.ControlsSettingsFields;
import com.fenlazo.ring.gateway.model.AddManagedDeviceRequest;
import com.fenlazo.ring.gateway.model.DeviceStatus;
import com.fenlazo.ring.gateway.model.Platform;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.h.a_2;

import java.util.Date;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.gateway.GatewayServer;

/**
 * A parent's family on the stand-in gateway, set up from the parent's other phone; then the app run
 * from its launcher and signed in to the same account, to the dashboard.
 */
final class DashboardFamily {
    final ParentDevice otherPhone;

    DashboardFamily() {
        LocatorTestEnvironment.start();
        otherPhone = new ParentDevice("fb-pat", "Pat");
    }

    String addChild(String name, String mdn) {
        return otherPhone.addChild(name, mdn);
    }

    private static <T> T api(Class<T> type) {
        return new Retrofit.Builder()
                .baseUrl(GatewayServer.baseUrl())
                .addConverterFactory(GsonConverterFactory.create(Json.getInstance().getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(a_2.io()))
                .build().create(type);
    }

    /** The child's phone gets app controls set up, its device reporting that status (ENROLLED: working). */
    String protect(String childId, DeviceStatus status) {
        String deviceId = api(DevicesApi.class).addManagedDevice(otherPhone.accessToken, otherPhone.groupId, childId,
                new AddManagedDeviceRequest()).MR().getDeviceId();
        GatewayServer.setDeviceStatus(deviceId, status, Platform.ANDROID);
        return deviceId;
    }

    /** The parent pauses the child's internet from the other phone. */
    void pauseFromOtherPhone(String childId) {
        api(ControlsApi.class).updateControlsSettings(otherPhone.accessToken, otherPhone.groupId, childId,
                new ControlsSettingsFields().blockAllInternet(true)).MK();
    }

    /** The child's phone publishes its battery level every half second until the condition holds. */
    void reportBatteryUntil(AppRun app, String childId, int percent, java.util.function.BooleanSupplier shown) {
        long[] next = {0};
        app.until(() -> {
            if (System.currentTimeMillis() >= next[0]) {
                battery(childId, percent);
                next[0] = System.currentTimeMillis() + 500;
            }
            return shown.getAsBoolean();
        }, 20000);
    }

    /** The child's phone publishes its battery level to the family, as its battery job does. */
    void battery(String childId, int percent) {
        BatteryStateEventV1 event = new BatteryStateEventV1().id(UUID.randomUUID().toString()).userId(childId)
                .groupId(otherPhone.groupId).batteryStatus(BatteryStatusV1.UNPLUGGED).batteryLevelPct(percent)
                .timestamp(new Date());
        new PubSubProbe().publish(GatewayServer.group(otherPhone.groupId).getChannelInfo().getAdminChannelId(),
                "battery_state_event", Json.getInstance().getGson().toJsonTree(event), childId, false);
    }

    /**
     * Runs the app from its launcher and signs in with Facebook on the landing screen, as the
     * parent does on this phone, until the dashboard shows that text.
     */
    AppRun openDashboard(String shownText) {
        LoginManager.setDeviceAccount("fb-pat", "facebook-pat", "Pat");
        AppRun app = AppRun.launch();
        app.until(() -> app.controller() instanceof LandingView, 20000);
        app.activity().findViewById(R.id.btn_facebook_sign_in).performClick();
        app.until(() -> app.controller() instanceof DashboardView && app.texts().contains(shownText), 30000);
        return app;
    }

    /** The widget of that type among the dashboard's child controllers, or null. */
    static <T extends Controller> T widget(AppRun app, Class<T> type) {
        return find(app.controller(), type);
    }

    private static <T extends Controller> T find(Controller controller, Class<T> type) {
        if (controller == null) {
            return null;
        }
        if (type.isInstance(controller)) {
            return type.cast(controller);
        }
        for (Router router : controller.getChildRouters()) {
            for (RouterTransaction transaction : router.getBackstack()) {
                T found = find(transaction.controller(), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view of that id inside the widget. */
    static void click(Controller widget, int id) {
        View view = widget.getView().findViewById(id);
        view.performClick();
    }

    /** The dialog on screen, once one of that type shows. */
    static <T extends android.app.Dialog> T dialog(AppRun app, Class<T> type) {
        app.until(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing(), 20000);
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * The next activity the app starts, taken before AppRun would launch it: another part's screen
     * (app controls) or another app's (a dialer, a text message, the permission dialog).
     */
    static Intent nextStarted() {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = application.getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the app started no activity");
            }
            SystemClock.sleep(20);
        }
    }

    static String text(Controller widget, int id) {
        return ((TextView) widget.getView().findViewById(id)).getText().toString();
    }
}
