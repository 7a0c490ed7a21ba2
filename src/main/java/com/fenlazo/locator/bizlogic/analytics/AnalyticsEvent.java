/*
 * Builds one analytics event from a fixed type, an optional tab prefix and a map of properties,
 * filled through chained calls that each return the same instance. getEventName joins the prefix
 * and type names into the name that AnalyticsServiceImpl.track sends. addError records the failing
 * class and throwable messages into the same map. getProperties hands that map out directly, so
 * changes made through either path land in one place.
 */
package com.fenlazo.locator.bizlogic.analytics;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent {

    /**
     * Set only by the constructor, which does not check it; a null type makes getEventName throw
     * NullPointerException on type.name().
     */
    private final Type type;
    /**
     * Public and settable directly or through setTabPrefix; null means the event name is the bare
     * type name.
     */
    public TabPrefix tabPrefix = null;
    /**
     * A HashMap, so a repeated key overwrites the earlier value and null values are kept as
     * entries.
     */
    private final Map<String, Object> properties = new HashMap<>();

    public AnalyticsEvent(Type type) {
        this.type = type;
    }

    /**
     * Returns the live map rather than a copy; track checks it for emptiness to choose between
     * sending with properties and sending the bare name.
     */
    public Map<String, Object> getProperties() {
        return properties;
    }

    public final AnalyticsEvent setTabPrefix(TabPrefix prefix) {
        this.tabPrefix = prefix;
        return this;
    }

    /**
     * A second call with the same key replaces the earlier value, including one written by
     * addError.
     */
    public final AnalyticsEvent addProperty(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    /**
     * Helper method for adding the class name for the controller and message and cause from
     * exception to AnalyticsEvent meant for logging errors.
     *
     * @param klass - class the event occurred at
     * @param t     - exception/throwable
     * @return AnalyticsEvent - the updated event with controller and exception added
     */
    public final AnalyticsEvent addError(Class<?> klass, Throwable t) {
        // klass must not be null; for a class LoginController this stores "LoginController", and
        // it overwrites any earlier "controller" property.
        properties.put("controller", klass.getSimpleName());

        // A null throwable records only the controller; a throwable without a message stores a
        // null "message", and only the immediate cause's message is kept, not deeper causes.
        if (t != null) {
            properties.put("message", t.getMessage());
            Throwable cause = t.getCause();
            if (cause != null)
                properties.put("cause", cause.getMessage());
        }
        return this;

    }

    /**
     * With tabPrefix signup and type complete the name is "signup_complete"; with no prefix it is
     * just "complete".
     */
    public String getEventName() {
        if (tabPrefix != null)
            return tabPrefix.name() + "_" + type.name();
        else
            return type.name();
    }

    /**
     * Shows the type and properties but not the tab prefix, so the printed type can differ from
     * the event name actually sent.
     */
    @Override
    public String toString() {
        return "Event{" +
                "eventType=" + type +
                ", eventProperties=" + properties +
                '}';
    }

    /**
     * Optional prefix of the event name, which then reads {prefix}_{type}.
     */
    public enum TabPrefix {
        /**
         * getEventName uses these constant names verbatim through name(), so renaming a constant
         * changes the reported event name.
         */
        parentDashboard,
        parentDashboardKidPicker,
        parentDashboardSettings,
        parentDashboardPauseInternet,
        parentDashboardUnpauseInternet,
        parentDashboardLocationWidget,
        parentDashboardHighlights,
        childDashboard,
        contentFiltering,
        contentFilters,
        signin,
        landing,
        signup,
        osPermission,
        inviteFamily,
        lines,
        photo,
        locationAlerts,
        push,
        deviceProvision,
        locationStateLost,
        deviceStateLost,
        banner
    }

    /**
     * Constant names are sent verbatim as well; signin, locationStateLost and deviceStateLost also
     * exist as prefixes, so those combinations yield names such as "signin_signin".
     */
    public enum Type {
        ApplicationLaunched,
        view,
        tapOnChild,
        tapSettings,
        confirmDialog,
        Tap,
        /*
        CF Onboarding CTA
         */
        contentFilteringOnboardingCTA,
        deactivateCodeSubmit,
        startCall,
        locationFix,
        /*
        CF Onboarding start
         */
        onboardingLanding,
        onboardingLandingCTA,
        onboardingAgeView,
        onboardingAgeSkip,
        onboardingAgeCTA,
        onboardingFilterRecommendationsView,
        onboardingFilterRecommendationsAction,
        /*
        Content filters
         */
        websiteMenuView,
        websiteAllowedEdit,
        websiteBlockedEdit,
        signin,
        startFunnel,
        permissionPrimer,
        promptView,
        promptAction,
        enterManuallyCTA,
        chooseLines,
        complete,
        nameAdded,
        nameUpdated,
        add,
        edit,
        remove,
        removed,
        allListView,
        saveNewPlace,
        deleteAlert,
        editAlert,
        viewNewPlace,
        recieved,
        open,

        parentPairView,

        parentPairCTA,

        parentPairTextPrompt,

        parentPairRemindPrompt,

        parentPairPendingView,

        parentPairPendingResend,

        parentPairPendingHelp,

        parentPairPendingExit,

        parentPairSuccess,

        parentPairInterruptedView,

        parentPairInterruptedCTA,

        parentPairInterruptedFilterReset,

        dashboardView,
        filterView,
        filterEdit,
        filterInfo,
        filterSave,
        filterCount,
        SMS,
        locationStateLost,
        deviceStateLost,
    }
}
