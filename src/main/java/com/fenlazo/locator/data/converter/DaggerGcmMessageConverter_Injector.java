/*
 * Fills the converterFactory field of a GcmMessageConverter. initialize wires a members injector
 * over ConverterFactory_Factory, and inject delegates each call to it.
 */
package com.fenlazo.locator.data.converter;

import com.fenlazo.locator.bizlogic.ServicesComponent;

import dagger.MembersInjector;

public final class DaggerGcmMessageConverter_Injector implements GcmMessageConverter.Injector {
  private MembersInjector<GcmMessageConverter> membersInjector;

  DaggerGcmMessageConverter_Injector(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each injection gets a fresh ConverterFactory, because ConverterFactory_Factory.get builds a
    // new one on every call.
    this.membersInjector = GcmMessageConverter_MembersInjector.create(ConverterFactory_Factory.create());
  }

  @Override
  public void inject(GcmMessageConverter gcmMessageConverter) {
    membersInjector.injectMembers(gcmMessageConverter);
  }

  public static final class Builder {
    ServicesComponent servicesComponent;

    private Builder() {
    }
  }
}
