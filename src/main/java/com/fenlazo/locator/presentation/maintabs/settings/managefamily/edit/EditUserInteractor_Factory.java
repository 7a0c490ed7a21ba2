/*
 * Dagger factory that builds EditUserInteractor from six providers, one per constructor parameter,
 * kept in the same order. Each get call asks every provider for a fresh value and makes a new
 * interactor, so nothing is cached here; create is the static entry point wrapping the
 * constructor.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily.edit;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.user.EditUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserInteractor_Factory implements Factory<EditUserInteractor> {
    private final Provider<UserFinderService> userFinderServiceProvider;
    private final Provider<CurrentGroupAndUserService> currentGroupAndUserServiceProvider;
    private final Provider<ProfileImageGetter> profileImageGetterProvider;
    private final Provider<EditUserService> editUserServiceProvider;
    private final Provider<AdminService> adminServiceProvider;
    /**
     * Supplies the userId argument, the id the interactor keys its user lookup on.
     */
    private final Provider<String> userIdProvider;

    public EditUserInteractor_Factory(Provider<UserFinderService> p0, Provider<CurrentGroupAndUserService> p1, Provider<ProfileImageGetter> p2, Provider<EditUserService> p3, Provider<AdminService> p4, Provider<String> p5) {
        // These checks run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later inside get with a NullPointerException.
        assert p0 != null;
        userFinderServiceProvider = p0;
        assert p1 != null;
        currentGroupAndUserServiceProvider = p1;
        assert p2 != null;
        profileImageGetterProvider = p2;
        assert p3 != null;
        editUserServiceProvider = p3;
        assert p4 != null;
        adminServiceProvider = p4;
        assert p5 != null;
        userIdProvider = p5;
    }

    @Override
    public EditUserInteractor get() {
        // Argument order must match the constructor: the five services first, the user id last.
        return new EditUserInteractor(userFinderServiceProvider.get(), currentGroupAndUserServiceProvider.get(), profileImageGetterProvider.get(), editUserServiceProvider.get(), adminServiceProvider.get(), userIdProvider.get());
    }

    /**
     * Same as calling the constructor, returned as the Factory interface.
     */
    public static Factory<EditUserInteractor> create(Provider<UserFinderService> p0, Provider<CurrentGroupAndUserService> p1, Provider<ProfileImageGetter> p2, Provider<EditUserService> p3, Provider<AdminService> p4, Provider<String> p5) {
        return new EditUserInteractor_Factory(p0, p1, p2, p3, p4, p5);
    }
}
