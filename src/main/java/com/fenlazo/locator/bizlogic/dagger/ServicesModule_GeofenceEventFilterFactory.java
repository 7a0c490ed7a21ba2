/*
 * Supplies a GeofenceEventFilter by taking a Context from the provider and handing it to the
 * module's static builder. That builder creates a new GeofenceEventFilterImpl each time, so this
 * factory returns a fresh filter on every get call, even though the module method is annotated
 * @Singleton.
 */
package com.fenlazo.locator.bizlogic.dagger;

import android.content.Context;

import com.fenlazo.android_location.geofence.filter.GeofenceEventFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_GeofenceEventFilterFactory
    implements Factory<GeofenceEventFilter> {
  private final ServicesModule servicesModule;

  private final Provider<Context> contextProvider;

  public ServicesModule_GeofenceEventFilterFactory(
      ServicesModule servicesModule, Provider<Context> contextProvider) {
    assert servicesModule != null;
    this.servicesModule = servicesModule;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeofenceEventFilter get() {
    // The Context is obtained first; a null filter would be rejected with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        ServicesModule.provideGeofenceEventFilter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeofenceEventFilter> create(
      ServicesModule servicesModule, Provider<Context> contextProvider) {
    return new ServicesModule_GeofenceEventFilterFactory(servicesModule, contextProvider);
  }
}
