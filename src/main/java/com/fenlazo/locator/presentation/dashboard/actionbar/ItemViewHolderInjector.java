/*
 * Gives a UserItemHolder its injected fields; DaggerItemViewHolderInjector implements it.
 */
package com.fenlazo.locator.presentation.dashboard.actionbar;

import com.fenlazo.locator.dagger.annotations.ActivityScope;

/**
 * Interface for injecting dependencies
 */
@ActivityScope
public interface ItemViewHolderInjector {
    void inject(UserItemHolder userItemHolder);
}
