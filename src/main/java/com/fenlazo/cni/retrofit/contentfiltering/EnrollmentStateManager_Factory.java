/*
 * Builds EnrollmentStateManager instances for Dagger from providers of DeviceManager,
 * OverviewDataManager and TamperPopupNotification. They are stored at construction and queried
 * only when get runs, once for each call.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.presentation.notification.TamperPopupNotification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrollmentStateManager_Factory implements Factory<EnrollmentStateManager> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<OverviewDataManager> overviewDataManagerProvider;

  private final Provider<TamperPopupNotification> tamperPopupNotificationProvider;

  public EnrollmentStateManager_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<OverviewDataManager> overviewDataManagerProvider,
      Provider<TamperPopupNotification> tamperPopupNotificationProvider) {  
    // These checks run only with Java assertions enabled; otherwise a null provider is accepted
    // here and fails in get with NullPointerException.
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert overviewDataManagerProvider != null;
    this.overviewDataManagerProvider = overviewDataManagerProvider;
    assert tamperPopupNotificationProvider != null;
    this.tamperPopupNotificationProvider = tamperPopupNotificationProvider;
  }

  @Override
  public final EnrollmentStateManager get() {    
    // Each call constructs a new EnrollmentStateManager with arguments in constructor order:
    // device manager, overview data manager, tamper popup notification.
    return new EnrollmentStateManager(deviceManagerProvider.get(), overviewDataManagerProvider.get(), tamperPopupNotificationProvider.get());  }

  public static Factory<EnrollmentStateManager> create(Provider<DeviceManager> deviceManagerProvider, Provider<OverviewDataManager> overviewDataManagerProvider, Provider<TamperPopupNotification> tamperPopupNotificationProvider) {  
    // Equivalent to the constructor, returning the factory typed as Factory.
    return new EnrollmentStateManager_Factory(deviceManagerProvider, overviewDataManagerProvider, tamperPopupNotificationProvider);
  }
}
