/*
 * Shows a dialog that explains why a family member's location may be missing and can offer a
 * network-locate fallback. The title comes from the first failing check in LocationStateEvent (app
 * authorization, location sharing, location service) or from a lost heartbeat on the member.
 * Message and button texts switch on shouldOfferNetworkLocate. Only when it is true are a positive
 * text and a handler that calls onConfirm added to the builder. Subclasses supply onConfirm.
 */
package com.fenlazo.locator.presentation.maintabs.home.diagnostic;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.f;
import com.afollestad.materialdialogs.h;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.location.impl.HeartbeatLossDialogFirstAppearancePreference;
import com.fenlazo.locator.bizlogic.location.impl.HeartbeatState;
import com.fenlazo.locator.data.entity.event.LocationStateEvent;
import com.fenlazo.locator.presentation.viewmodels.FamilyMemberViewModel;

public abstract class DiagnosticDialog {

    private final Context context;
    private final FamilyMemberViewModel familyMember;
    private final LocationStateEvent locationStateEvent;
    private final boolean networkLocateFallback;
    /**
     * Set only as a side effect of getTitle, so it holds a meaningful value only after show has
     * built the title.
     */
    private boolean heartbeatLost;

    public DiagnosticDialog(Context context, FamilyMemberViewModel familyMember,
                            LocationStateEvent locationStateEvent, boolean networkLocateFallback) {
        this.context = context;
        this.familyMember = familyMember;
        this.locationStateEvent = locationStateEvent;
        this.networkLocateFallback = networkLocateFallback;
    }

    /**
     * The checks run in priority order, so an unauthorized app wins over paused sharing, which
     * wins over a disabled location service. Returns null when every check passes; the builder
     * then receives a null title.
     */
    private String getTitle() {
        if (!locationStateEvent.getIsAppAuthorized()) {
            return context.getString(R.string.map_diag_title_not_authorize);
        } else if (!locationStateEvent.getIsUserSharingLocation()) {
            return context.getString(R.string.map_diag_title_sharing_paused);
        } else if (!locationStateEvent.getIsLocationServiceEnabled()) {
            return context.getString(R.string.map_diag_title_gps_off);
        } else if (familyMember.getHeartbeatState() == HeartbeatState.HEART_BEAT_LOST) {
            heartbeatLost = true;
            return context.getString(R.string.map_diag_title_heartbeat_lost);
        }
        return null;
    }

    /**
     * When network locate should be offered, the "_disabled" strings are used; otherwise the
     * "_enabled" ones are. The two button-text getters below follow the same pairing.
     */
    private String getMessage() {
        return context.getString(shouldOfferNetworkLocate()
                ? R.string.map_diag_content_network_locate_disabled
                : R.string.map_diag_content_network_locate_enabled);
    }

    private String getPositiveText() {
        return context.getString(shouldOfferNetworkLocate()
                ? R.string.map_diag_positive_text_network_locate_disabled
                : R.string.map_diag_positive_text_network_locate_enabled);
    }

    private String getNegativeText() {
        return context.getString(shouldOfferNetworkLocate()
                ? R.string.map_diag_negative_text_network_locate_disabled
                : R.string.map_diag_negative_text_network_locate_enabled);
    }

    /**
     * True only when the member's network locate is off and the caller allowed the fallback. For
     * example, enabled=false with fallback=true gives true, and every other combination gives
     * false.
     */
    private boolean shouldOfferNetworkLocate(){
        return !familyMember.isNetworkLocateEnabled() && networkLocateFallback;
    }

    /**
     * getTitle runs while the builder is set up, before the heartbeatLost check below, because it
     * is the only place that sets the flag. When the heartbeat was lost, the current time is
     * stored under the member's user id in HeartbeatLossDialogFirstAppearancePreference.
     */
    public final void show() {
        f.a_2 dialogBuilder = new f.a_2(context)
                .o(getTitle())
                .p(getMessage())
                .bA(ContextCompat.getColor(context, R.color.link_color))
                .r(getNegativeText())
                .b(dialog -> dialog.dismiss())
                .a(familyMember.isNetworkLocateEnabled() ? h.ADAPTIVE : h.ALWAYS);

        if(shouldOfferNetworkLocate()) {
            dialogBuilder = dialogBuilder.bz(ContextCompat.getColor(context, R.color.link_color))
                    .q(getPositiveText())
                    .a(dialog -> onConfirm());
        }

        if(heartbeatLost) {
            HeartbeatLossDialogFirstAppearancePreference.setFirstAppearanceMillis(familyMember.getUser().getId(),
                    System.currentTimeMillis());
        }

        dialogBuilder.hO();
    }

    /**
     * Runs from the handler added only when shouldOfferNetworkLocate is true; otherwise it is
     * never reached from this dialog.
     */
    public abstract void onConfirm();
}
