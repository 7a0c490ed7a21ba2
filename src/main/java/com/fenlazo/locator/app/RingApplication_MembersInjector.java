/*
 * Fills RingApplication's activity and fragment injector fields from two Providers, as a Dagger
 * MembersInjector. The constructor, also reached through create, keeps both Providers.
 * injectMembers rejects a null instance, then calls get on each Provider and writes the results
 * straight into the fields.
 */
package com.fenlazo.locator.app;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RingApplication_MembersInjector implements MembersInjector<RingApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  @Override
  public final void injectMembers(RingApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity field is set first; if its Provider throws, the fragment field is left
    // untouched.
    instance.activityInjector = activityInjectorProvider.get();
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }

  public RingApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider, 
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {  
    // Checked only when assertions are enabled; otherwise a null Provider fails later inside
    // injectMembers.
    assert activityInjectorProvider != null;
    this.activityInjectorProvider = activityInjectorProvider;  
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<RingApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider, 
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new RingApplication_MembersInjector(activityInjectorProvider, fragmentInjectorProvider);
  }
}
