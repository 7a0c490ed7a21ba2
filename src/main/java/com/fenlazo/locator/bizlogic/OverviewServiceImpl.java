/*
 * Loads the full overview through OverviewDataManager and, for each overview it delivers, clears
 * the heartbeat-loss dialog's first-appearance flag for the user given by getMe().
 */
package com.fenlazo.locator.bizlogic;

import com.fenlazo.locator.bizlogic.location.impl.HeartbeatLossDialogFirstAppearancePreference;
import com.fenlazo.locator.data.manager.OverviewDataManager;

import io.reactivex.b_2;

import javax.inject.Inject;

/**
 * Implementation of Overview service
 */
public class OverviewServiceImpl implements OverviewService {
    private final OverviewDataManager overviewDataManager;

    @Inject
    public OverviewServiceImpl(OverviewDataManager overviewDataManager) {
        this.overviewDataManager = overviewDataManager;
    }

    @Override
    public final b_2 loadOverview() {
        // The user id comes from overview.getMe(), so every loaded overview has to carry a
        // non-null me; the flag is cleared through the static preference class, not through an
        // injected object.
        return overviewDataManager.getAllData()
                .m(overview -> HeartbeatLossDialogFirstAppearancePreference.clearFirstAppearance(overview.getMe().getUserId()))
                .n(throwable -> {
                    // the error message is only collected here, the error itself passes on
                    (new Object[1])[0] = throwable.getMessage();
                })
                .Ng();
    }
}
