/*
 * Validates a typed name and phone number, then asks UserCreationService to create the account and
 * records analytics about the outcome. addMember runs both checks before deciding, so the view can
 * show both errors at once. Only when both pass is the creation chain built and registered with
 * addDisposable. The lambda that takes the user sends add or chooseLines events and updates stored
 * user properties, the lambda that takes e sends failure events, and the chain also calls
 * overviewService.loadOverview. View.finish and View.showError are passed as the closing pair of
 * callbacks.
 */
package com.fenlazo.locator.presentation.addfamily.manual;

import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.OverviewService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserCreationService;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.util.ValidationUtil;
import com.fenlazo.util.java.StrUtil;

import javax.inject.Inject;

public class ManualAddFamilyPresenter extends BasePresenter<ManualAddFamilyContract.View>
        implements ManualAddFamilyContract.Presenter {
    private final String source;
    private final UserCreationService userCreationService;
    final OverviewService overviewService;
    AnalyticsService analyticsService;
    private CurrentUserPropertiesService currentUserPropertiesService;
    final boolean fromSignup;

    @Inject
    public ManualAddFamilyPresenter(@Primitive String source,
                                    UserCreationService userCreationService,
                                    AnalyticsService analyticsService,
                                    CurrentUserPropertiesService currentUserPropertiesService,
                                    OverviewService overviewService) {
        // Null becomes an empty string, so the "source" analytics property is never null.
        this.source = source == null ? "" : source;
        this.userCreationService = userCreationService;
        this.overviewService = overviewService;
        this.analyticsService = analyticsService;
        this.currentUserPropertiesService = currentUserPropertiesService;
        // Compares against the raw parameter, not the field; a null source gives false here,
        // because String.equals returns false for null.
        this.fromSignup = getString(R.string.add_family_tracking_source_signup).equals(source);
    }

    @Override
    public final void addMember(String name, String phone) {
        // Neither check returns early, so an invalid phone together with a blank name shows two
        // errors.
        boolean valid = true;
        if (!ValidationUtil.isValidPhoneNumber(phone)) {
            getView().showInvalidNumberError();
            valid = false;
        }

        if (StrUtil.isEmpty(name)) {
            getView().showEmptyNameError();
            valid = false;
        }

        // Nothing is sent to the service unless both fields pass.
        if (valid) {
            addDisposable(userCreationService.createUserAccount(name, phone)
                    .m(user -> {
                        // With source equal to the settings string, the event gets lineCount 1 and
                        // type "manually", and the signup complete event is skipped.
                        boolean settings = getString(R.string.add_family_tracking_source_settings).equals(source);
                        // A signup source reports chooseLines under the signup prefix; any other
                        // source reports add under the lines prefix.
                        AnalyticsEvent event = new AnalyticsEvent(fromSignup ? AnalyticsEvent.Type.chooseLines
                                : AnalyticsEvent.Type.add);
                        event.tabPrefix = fromSignup ? AnalyticsEvent.TabPrefix.signup : AnalyticsEvent.TabPrefix.lines;
                        AnalyticsEvent addLinesEvent = event
                                .addProperty("source", source)
                                .addProperty("success", true);
                        if (settings) {
                            addLinesEvent.addProperty("lineCount", 1)
                                    .addProperty("type", "manually");
                        } else if (fromSignup) {
                            // For signup, a successful complete event is tracked first, then the
                            // add-lines event below.
                            AnalyticsEvent completeEvent = new AnalyticsEvent(AnalyticsEvent.Type.complete);
                            completeEvent.tabPrefix = AnalyticsEvent.TabPrefix.signup;
                            analyticsService.track(completeEvent
                                    .addProperty("success", true)
                                    .addProperty("source", "facebook"));
                        }
                        analyticsService.track(addLinesEvent);

                        // Each counter rises by one, except linesNamed, which stays at 0 when the
                        // user has no name; a settings source also bumps settingsAddLines.
                        // Example: a named user added from settings adds 1 to linesAdded,
                        // linesNamed, lineCount and settingsAddLines. The mapped properties are
                        // then passed to setUserProperty.
                        addDisposable(currentUserPropertiesService.updateProperties(currentUserProperties -> {
                            currentUserProperties.addToLinesAdded(1)
                                    .addToLinesNamed(user.getName() == null ? 0 : 1)
                                    .addToLineCount(1);
                            if (settings) {
                                currentUserProperties.addToSettingsAddLines(1);
                            }
                        }).h(currentUserProperties ->
                                analyticsService.setUserProperty(currentUserProperties.getPropertiesMapped())));
                    }).n(e -> {
                        // This lambda, taking e, tracks an add event under lines with success
                        // false plus the error; a signup source also gets a failed complete event
                        // carrying the same error.
                        AnalyticsEvent addEvent = new AnalyticsEvent(AnalyticsEvent.Type.add);
                        addEvent.tabPrefix = AnalyticsEvent.TabPrefix.lines;
                        analyticsService.track(addEvent
                                .addProperty("success", false)
                                .addError(getClass(), e));
                        if (fromSignup) {
                            AnalyticsEvent completeEvent = new AnalyticsEvent(AnalyticsEvent.Type.complete);
                            completeEvent.tabPrefix = AnalyticsEvent.TabPrefix.signup;
                            analyticsService.track(completeEvent
                                    .addProperty("success", false)
                                    .addError(getClass(), e));
                        }
                    }).e(o -> overviewService.loadOverview())
                    .a(completableSchedulerTransformer())
                    .a(() -> getView().finish(),
                            error -> getView().showError(error))
            );
        }
    }
}
