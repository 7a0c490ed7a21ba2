/*
 * Business steps for editing one family member, all keyed to the user id injected at construction:
 * loading the user, renaming them, fetching or cancelling their profile image and loading admin
 * info for the current group. Each method returns what the services it calls produce, for the
 * presenter to use. requestPhoto records the handle it gets when its image request is subscribed,
 * so cancelImageRequest can reach the last request. A successful rename posts
 * FamilyMembersUpdatedEvent on the default EventBus, so any subscriber to family changes hears of
 * it.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily.edit;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.admin.AdminService;
import com.fenlazo.locator.bizlogic.user.EditUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.AdminInfo;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.FamilyMembersUpdatedEvent;
import com.fenlazo.locator.presentation.ui.ProfileImageGetter;

import de.greenrobot.event.EventBus;

import io.reactivex.b.b;
import io.reactivex.b_2;
import io.reactivex.c.g;
import io.reactivex.s;

import javax.inject.Inject;

public class EditUserInteractor {

    private final UserFinderService userFinderService;
    private final CurrentGroupAndUserService currentGroupAndUserService;
    final ProfileImageGetter profileImageGetter;
    final EditUserService editUserService;

    final AdminService adminService;

    private final String userId;

    /**
     * Written when a requestPhoto result is subscribed and cleared by cancelImageRequest; only the
     * latest request is held, an earlier one is overwritten.
     */
    b disposable;

    @Inject
    public EditUserInteractor(final UserFinderService userFinderService,
                              final CurrentGroupAndUserService currentGroupAndUserService,
                              final ProfileImageGetter profileImageGetter,
                              final EditUserService editUserService,
                              final AdminService adminService,
                              @Primitive final String userId) {
        this.userFinderService = userFinderService;
        this.currentGroupAndUserService = currentGroupAndUserService;
        this.profileImageGetter = profileImageGetter;
        this.editUserService = editUserService;
        this.userId = userId;
        this.adminService = adminService;
    }

    /**
     * Signals a blank name; as a subclass of IllegalArgumentException it can also be caught as a
     * plain argument error.
     */
    public static class NameTooShortException extends IllegalArgumentException {
    }

    public s<User> getUser() {
        // The injected user id is what findUserByEmail is called with.
        return userFinderService.findUserByEmail(userId).MN();
    }

    /**
     * Renames the user; a name that is empty once trimmed fails with NameTooShortException. The
     * family lists are told once the new name is stored.
     */
    public b_2 updateName(User user, String name) {
        // For example "   " trims to empty and is rejected without calling the service, while " x
        // " passes and is sent untrimmed.
        if (name == null || name.trim().isEmpty()) {
            return b_2.Z(new NameTooShortException());
        }
        return editUserService.updateUserName(user, name)
                .b(EditUserInteractor::postFamilyMembersUpdated);
    }

    /**
     * The user's profile image at the given size in pixels; cancelImageRequest drops the request.
     */
    public s<Bitmap> requestPhoto(User user, int size) {
        ProfileImageGetter.RequestBuilder requestBuilder = profileImageGetter.requestBuilderFor(user);
        // The size is set on the builder before getProfileImage reads it.
        requestBuilder.size = size;
        return requestBuilder.getProfileImage()
                .doOnSubscribe(d -> disposable = d);
    }

    /**
     * Drops the image request last made by requestPhoto, if it is still running.
     */
    public void cancelImageRequest() {
        if (disposable != null && !disposable.xn()) {
            disposable.xm();
        }
        // Reset even when the request had already ended, so a repeat call does nothing until
        // requestPhoto runs again.
        disposable = null;
    }

    /**
     * Static with no captured state, so updateName can pass it as a method reference.
     */
    static final void postFamilyMembersUpdated() throws Exception {
        EventBus.getDefault().post(new FamilyMembersUpdatedEvent());
    }

    public static boolean hasProfileInfo(User user) {
        // True when either an icon id is set or the name is non-empty; a user with only a phone
        // number gives false.
        return user.getIconCloudinaryId() != null || !TextUtils.isEmpty(user.getName());
    }

    public s<AdminInfo> getAdminInfo() {
        // Looks up the current group first, then maps it to the admin info for that group's id.
        return currentGroupAndUserService.getCurrentGroup()
                .MN()
                .i(new g() {
                    @Override
                    public Object apply(Object o) {
                        Group group = (Group) o;
                        return adminService.getAdminInfo(group.getId());
                    }
                });
    }
}
