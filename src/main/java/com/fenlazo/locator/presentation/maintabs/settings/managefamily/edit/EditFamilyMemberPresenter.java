/*
 * Drives the screen for editing one family member. On attach it loads the user through the
 * interactor and records it along with whether it already had a name. It then fetches that user's
 * device by id to show the deactivation hint with the emergency code, and shows the user and
 * profile photo. Renaming, removal confirmation, photo cancel and the removal message all read the
 * stored user field, so they rely on attach having loaded it first. Every subscription kept by the
 * presenter goes through addDisposable from the base presenter.
 */
package com.fenlazo.locator.presentation.maintabs.settings.managefamily.edit;

import android.graphics.Bitmap;
import android.support.annotation.VisibleForTesting;

import com.fenlazo.cni.contentfiltering.models.Device;
import com.fenlazo.cni.contentfiltering.screens.pair.ReminderNotificationScheduler;
import com.fenlazo.cni.retrofit.contentfiltering.DeviceManager;
import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserCreationService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.data.entity.CurrentUserProperties;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.events.FamilyMembersUpdatedEvent;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import io.reactivex.z;

import javax.inject.Inject;

public class EditFamilyMemberPresenter extends BasePresenter<EditFamilyMemberContract.View> implements EditFamilyMemberContract.Presenter {

    private final EditUserInteractor userInteractor;

    private final ResourceProvider resourceProvider;

    private final UserCreationService userCreationService;

    final AnalyticsService analyticsService;

    final CurrentUserPropertiesService currentUserPropertiesService;

    @VisibleForTesting
    User user;

    @VisibleForTesting
    boolean hasName;

    final DeviceManager deviceManager;

    @Inject
    public EditFamilyMemberPresenter(EditUserInteractor userInteractor,
                                     ResourceProvider resourceProvider,
                                     AnalyticsService analyticsService,
                                     CurrentUserPropertiesService currentUserPropertiesService,
                                     UserCreationService userCreationService) {
        this.userInteractor = userInteractor;
        this.resourceProvider = resourceProvider;
        this.userCreationService = userCreationService;
        this.analyticsService = analyticsService;
        this.currentUserPropertiesService = currentUserPropertiesService;
        // The device manager comes from the application component rather than the constructor, so
        // the generated factory never supplies it.
        this.deviceManager = getApplicationComponent().deviceManager();
    }

    /**
     * We have a 3 step process
     * 1. request User
     * 2. request Emergency Code (uses id of User to get it)
     * 3. set User and Emergency Code (id) on UI
     */
    @Override
    public final void onViewAttach() {
        super.onViewAttach();
        // The first callback stores the user for later actions. The second starts a separate
        // device fetch keyed by the loaded user's id. The final pair shows the user and photo, or
        // reports a fatal error.
        addDisposable(userInteractor.getUser()
                .j(loadedUser -> {
                    user = loadedUser;
                    // Captured once at load time, before any rename, so updateName can tell
                    // whether a name was added or changed.
                    hasName = user.getName() != null;
                })
                .j((io.reactivex.c.f<User>) loaded -> addDisposable(deviceManager
                        .fetchDevice(loaded.getId())
                        .d(Rx2Schedulers.ioScheduler())
                        .h(device -> showNameAndEmergencyCode(loaded, device))))
                .f(Rx2Schedulers.ioScheduler())
                .a(u -> {
                    // The photo request starts only after the user itself is shown.
                    getView().showUser(u);
                    setupPhotoForUser(u);
                }, error -> getView().showFatalError(error)));
    }

    /**
     * Shows the name and Emergency Code in the View
     * @param user    Detail be shown
     * @param device  Device that holds the Emergency Code
     * @throws Exception
     */
    @VisibleForTesting
    final void showNameAndEmergencyCode(User user, Device device) throws Exception {
        getView().showDeactivationHint(user.getDisplayName(), device.getEmergencyCode());
    }

    private void setupPhotoForUser(User user) {
        // The dimension resource is converted to pixels so the requested bitmap matches the list's
        // photo size.
        int imageSize = resourceProvider.getDimenAsPixel(R.dimen.family_list_profile_photo_size);
        // The isMe result is passed along with the bitmap so the view can treat the user's own
        // profile differently.
        boolean isMe = EditUserInteractor.hasProfileInfo(user);
        // Cancels the interactor's earlier image request before starting a new one, as happens
        // when onCancel reloads the photo.
        userInteractor.cancelImageRequest();
        addDisposable(userInteractor.requestPhoto(user, imageSize)
                    .f(Rx2Schedulers.ioScheduler())
                    .h((io.reactivex.c.f<Bitmap>) image -> getView().showProfilePhoto(image, isMe)));
    }

    @Override
    public final void updateName(String name) {
        // Renames the stored user. On success it logs nameUpdated if the user had a name at load,
        // or nameAdded if not, and shows the new display name.
        addDisposable(userInteractor.updateName(user, name)
                .a(completableSchedulerTransformer())
                .b(() -> analyticsService.track(new AnalyticsEvent(hasName ? AnalyticsEvent.Type.nameUpdated : AnalyticsEvent.Type.nameAdded)
                        .setTabPrefix(AnalyticsEvent.TabPrefix.lines)))
                .a(() -> getView().showName(user.getDisplayName()),
                   error -> {
                    // A name that is too short gets its own message. Any other failure is treated
                    // as fatal.
                    if (error instanceof EditUserInteractor.NameTooShortException) {
                        getView().showNameTooShortError();
                    } else {
                        getView().showFatalError(error);
                    }
                }));
    }

    @Override
    public final void removeFamilyMember(String userId) {
        // On success it logs a remove event with success true and an empty pairingStatus. It then
        // decrements the line count, increments the settings remove counter, and pushes the mapped
        // properties to analytics. A failure logs success false with the error instead.
        addDisposable(userCreationService.removeUser(userId)
                .b(() -> {
                    analyticsService.track(new AnalyticsEvent(AnalyticsEvent.Type.remove).setTabPrefix(AnalyticsEvent.TabPrefix.lines)
                            .addProperty("success", true)
                            .addProperty("pairingStatus", "")
                    );
                    addDisposable(currentUserPropertiesService.updateProperties((CurrentUserProperties currentUserProperties) ->
                            currentUserProperties.decrementLineCount()
                                    .incrementSettingsRemoveLines())
                            .h((CurrentUserProperties currentUserProperties) -> {
                                analyticsService.setUserProperty(currentUserProperties.getPropertiesMapped());
                            })
                    );

                })
                .d(throwable ->
                        analyticsService.track(new AnalyticsEvent(AnalyticsEvent.Type.remove)
                                .setTabPrefix(AnalyticsEvent.TabPrefix.lines)
                                .addProperty("success", false)
                                .addError(getClass(), throwable)))
                .a(completableSchedulerTransformer())
                .a(() -> {
                    // Posting on the default EventBus lets any FamilyMembersUpdatedEvent
                    // subscriber react to the removal.
                    de.greenrobot.event.EventBus.getDefault().post(new FamilyMembersUpdatedEvent());
                    getView().onMemberRemoved(getUserRemovedMessaged());
                }, throwable -> getView().showRemoveFatalError(throwable)));
        // Reminder cancellation sits outside the chain, so it runs as soon as removal is
        // requested, whatever the outcome.
        ReminderNotificationScheduler.INSTANCE.cancelReminders(userId);
    }

    @Override
    public final void onRemoveFamilyMemberClicked() {
        // Passes the user loaded on attach, so this needs onViewAttach to have finished loading.
        getView().showRemoveConfirmation(user);
    }

    @Override
    public final void onBitmapResult(Bitmap bitmap){
        // Logs a photo add and records add-photo engagement in the user properties. It then shows
        // the bitmap marked as the user's own photo.
        z.bk(bitmap)
            .h(Rx2Schedulers.ioScheduler())
            .m(bitmapToPublish->{
                analyticsService.track(new AnalyticsEvent(AnalyticsEvent.Type.add).setTabPrefix(AnalyticsEvent.TabPrefix.photo));
                addDisposable(currentUserPropertiesService.updateProperties(CurrentUserProperties::setAddPhotoEngagement)
                        .h(currentUserProperties -> {
                            analyticsService.setUserProperty(currentUserProperties.getPropertiesMapped());
                        }));
            })
            .h((Bitmap bitmapToShow) -> getView().showProfilePhoto(bitmapToShow, true));
    }

    @Override
    public final void onCancel(){
        // Logs a photo removal and clears the cloud icon id on the local user only. The photo is
        // then requested again from that cleared state.
        analyticsService.track(new AnalyticsEvent(AnalyticsEvent.Type.removed).setTabPrefix(AnalyticsEvent.TabPrefix.photo));
        user.setIconCloudinaryId(null);
        setupPhotoForUser(user);
    }

    private String getUserRemovedMessaged() {
        // Fills the removal message with the stored user's display name.
        return resourceProvider.getString(R.string.family_member_has_been_removed,
                user.getDisplayName());
    }
}
