/*
 * Sets BlockAppModule's blockedAppRepository from a stored provider.
 * BlockAppModule.onComponentCreated hands its blocked-app set to that repository right after
 * injection, so this field has to be filled by then.
 */
package com.fenlazo.contentfiltering.modules;

import com.fenlazo.contentfiltering.accessibility.listeners.BlockedAppRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockAppModule_MembersInjector implements MembersInjector<BlockAppModule> {
  private final Provider<BlockedAppRepository> blockedAppRepositoryProvider;

  public BlockAppModule_MembersInjector(
      Provider<BlockedAppRepository> blockedAppRepositoryProvider) {  
    // The assert applies only when Java assertions are on; otherwise a null provider surfaces as a
    // NullPointerException at injection.
    assert blockedAppRepositoryProvider != null;
    this.blockedAppRepositoryProvider = blockedAppRepositoryProvider;
  }

  public static MembersInjector<BlockAppModule> create(
      Provider<BlockedAppRepository> blockedAppRepositoryProvider) {
    return new BlockAppModule_MembersInjector(
        blockedAppRepositoryProvider);
  }

  @Override
  public final void injectMembers(BlockAppModule instance) {
    // A null target is refused before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }instance.blockedAppRepository = blockedAppRepositoryProvider.get();
  }
}
