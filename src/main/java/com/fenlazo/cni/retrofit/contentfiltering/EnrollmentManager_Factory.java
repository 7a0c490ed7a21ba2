/*
 * Builds EnrollmentManager instances for Dagger from three providers. The constructor only stores
 * them, and each get call draws fresh values from all three and constructs a new
 * EnrollmentManager.
 */
package com.fenlazo.cni.retrofit.contentfiltering;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrollmentManager_Factory implements Factory<EnrollmentManager> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;

  private final Provider<UserFinderService> userFinderServiceProvider;

  public EnrollmentManager_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider,
      Provider<UserFinderService> userFinderServiceProvider) {  
    // Java assert statements run only with assertions enabled; otherwise a null provider is kept
    // and surfaces later as a NullPointerException in get.
    assert deviceManagerProvider != null;
    this.deviceManagerProvider = deviceManagerProvider;
    assert currentGroupAndUserServiceProvider != null;
    this.currentGroupAndUserServiceProvider = currentGroupAndUserServiceProvider;
    assert userFinderServiceProvider != null;
    this.userFinderServiceProvider = userFinderServiceProvider;
  }

  @Override
  public final EnrollmentManager get() {    
    // The order DeviceManager, CurrentGroupAndUserService, UserFinderService matches the
    // EnrollmentManager constructor; swapping the two service providers would not compile because
    // their types differ.
    return new EnrollmentManager(deviceManagerProvider.get(), currentGroupAndUserServiceProvider.get(), userFinderServiceProvider.get());  }

  public static Factory<EnrollmentManager> create(Provider<DeviceManager> deviceManagerProvider, Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider, Provider<UserFinderService> userFinderServiceProvider) {  
    // Same as calling the constructor, typed as Factory for the component that uses it.
    return new EnrollmentManager_Factory(deviceManagerProvider, currentGroupAndUserServiceProvider, userFinderServiceProvider);
  }
}
