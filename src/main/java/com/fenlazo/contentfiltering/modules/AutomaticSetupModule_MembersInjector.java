/*
 * Fills AutomaticSetupModule's two @Inject fields, libPreferences and componentNameGenerator, from
 * the providers it was built with. The providers are stored once, through create or the
 * constructor, and each injectMembers call takes a value from each provider by calling get().
 * Injection has to finish before AutomaticSetupModule reads libPreferences in onComponentCreated.
 */
package com.fenlazo.contentfiltering.modules;

import com.fenlazo.contentfiltering.utils.ComponentNameGenerator;
import com.fenlazo.contentfiltering.utils.persistence.LibPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutomaticSetupModule_MembersInjector implements MembersInjector<AutomaticSetupModule> {
  private final Provider<LibPreferences> libPreferencesProvider;
  private final Provider<ComponentNameGenerator> componentNameGeneratorProvider;

  public AutomaticSetupModule_MembersInjector(
      Provider<LibPreferences> libPreferencesProvider,
      Provider<ComponentNameGenerator> componentNameGeneratorProvider) {  
    // Java assertions run only when enabled, so with them off a null provider is accepted here and
    // fails only when injectMembers calls get().
    assert libPreferencesProvider != null;
    this.libPreferencesProvider = libPreferencesProvider;
    assert componentNameGeneratorProvider != null;
    this.componentNameGeneratorProvider = componentNameGeneratorProvider;
  }

  public static MembersInjector<AutomaticSetupModule> create(
      Provider<LibPreferences> libPreferencesProvider,
      Provider<ComponentNameGenerator> componentNameGeneratorProvider) {
    return new AutomaticSetupModule_MembersInjector(
        libPreferencesProvider, componentNameGeneratorProvider);
  }

  @Override
  public final void injectMembers(AutomaticSetupModule instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }instance.libPreferences = libPreferencesProvider.get();
    // Each field is set from its own provider, libPreferences first and then
    // componentNameGenerator.
    instance.componentNameGenerator = componentNameGeneratorProvider.get();
  }
}
