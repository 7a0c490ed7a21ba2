/*
 * Contract for analytics: set up once with the Application, identify the user, attach user
 * properties, and record AnalyticsEvent instances.
 */
package com.fenlazo.locator.bizlogic.analytics;

import android.app.Application;

import com.fenlazo.locator.data.entity.User;

import java.util.Map;

public interface AnalyticsService {
    void initialize(Application application);
    void track(AnalyticsEvent analyticsEvent);
    void setUser(User user);
    void setUserProperty(Map<String, Object> properties);
}
