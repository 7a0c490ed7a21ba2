/*
 * Drives the photo picker screen: on first attach it offers every photo option, then either gives
 * the view a file to pick into and later a crop target, or removes the current user's photo. After
 * cropping, loadBitmap decodes the cropped file at a reduced sample size, corrects its
 * orientation, passes it with the current user to updateUserImage and hands it to showBitmap. The
 * current-user chain is built once in the constructor and reused by both the removal and load
 * paths. The full and cropped file URIs are built lazily and cached in fields, and they are named
 * from the photo prefix plus a UUID kept per prefix in shared preferences.
 */
package com.fenlazo.locator.presentation.photopicker;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.fenlazo.locator.R;
import com.fenlazo.locator.app.RingApplication;
import com.fenlazo.locator.bizlogic.CurrentGroupAndUserService;
import com.fenlazo.locator.bizlogic.user.EditUserService;
import com.fenlazo.locator.bizlogic.user.UserFinderService;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.dagger.ResourceProvider;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.sharedpreferences.SharedPreferencesFactory;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.presentation.util.ExifUtil;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import io.reactivex.functions.Function;
import io.reactivex.m;
import io.reactivex.q;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * PhotoPickerPresenter.
 *
 */
public class PhotoPickerPresenter extends BasePresenter<PhotoPickerContract.View> implements PhotoPickerContract.Presenter {

    final EditUserService editUserService;
    final UserImageService userImageService;
    /**
     * Built once from the current group and the injected user id; both photo removal and bitmap
     * loading start from it.
     */
    final m<User> currentUser;

    private final String photoPrefix;
    private final BitmapDecoder bitmapDecoder;
    private final ResourceProvider resourceProvider;
    /**
     * Lets the options appear only once per presenter, even if the view attaches again later.
     */
    private final AtomicBoolean optionsShown = new AtomicBoolean(false);

    /**
     * Both URIs stay null until their getter first runs, then stay fixed for this presenter.
     */
    private Uri croppedPhotoUri;
    private Uri fullPhotoUri;

    /**
     * PhotoPickerPresenter
     *
     * @param userId user id
     * @param photoPrefix photo prefix
     * @param currentGroupAndUserService current Group And User Id service
     * @param userFinderService user finder service
     * @param editUserService edit user service
     * @param userImageService user image service
     * @param bitmapDecoder bitmap decoder
     * @param resourceProvider resource provider
     */
    @Inject
    public PhotoPickerPresenter(@Primitive String userId,
                                @Primitive String photoPrefix,
                                CurrentGroupAndUserService currentGroupAndUserService,
                                UserFinderService userFinderService,
                                EditUserService editUserService,
                                UserImageService userImageService,
                                BitmapDecoder bitmapDecoder,
                                ResourceProvider resourceProvider) {
        // userId is not kept as a field; only the lambda below captures it to look up the user in
        // the group.
        this.photoPrefix = photoPrefix;
        this.editUserService = editUserService;
        this.userImageService = userImageService;
        this.bitmapDecoder = bitmapDecoder;
        this.resourceProvider = resourceProvider;
        this.currentUser = currentGroupAndUserService.getCurrentGroup()
                .a((Function<Group, q<User>>) group -> userFinderService.findUsersInGroup(group, userId)).MS();
    }

    @Override
    public final void onViewAttach() {
        super.onViewAttach();

        // getAndSet returns the old value, so only the first attach sees false and shows the
        // options.
        if (!optionsShown.getAndSet(true)) {
            // show the options only once
            getView().showOptions(PhotoOptions.values());
        }
    }

    @Override
    public final void onOptionSelected(PhotoOptions option) {
        switch (option) {
            case CHOOSE:
                // The view gets the cached full-photo URI; onPhotoUri falls back to this same URI
                // when it receives null.
                getView().pickPhoto(getFullPhotoFileUri());
                break;
            case REMOVE:
                // The first lambda calls removePhoto for the user and carries the same user
                // onward, so the next lambda can show the name; the err lambda shows the
                // connection error message.
                addDisposable(currentUser
                              .d(user -> editUserService.removePhoto(user).ba(user))
                              .a(observableSchedulerTransformer())
                              .a(user -> {
                                  getView().showUserName(user.getDisplayName());
                                  getView().onPhotoRemoved();
                              }, err ->  onConnectionError()));
                break;
            default:
                break;
        }
    }

    /**
     * Failed to connect.
     *
     * @throws Exception exception
     */
    final void onConnectionError() throws Exception {
        String connectionErrorMessage = resourceProvider.getString(R.string.error_connection_message);
        getView().showError(connectionErrorMessage);
    }

    @Override
    public final void onPhotoUri(Uri imageUri) {
        // When imageUri is null the prepared full-photo URI becomes the crop source; the crop
        // output always goes to the cached cropped URI.
        Uri fullPhotoUri = imageUri == null ? getFullPhotoFileUri() : imageUri;
        getView().startCrop(fullPhotoUri, getCroppedPhotoFileUri());
    }

    @Override
    public final void loadBitmap(final int maxImageSize) {
        // Opens the cropped file twice because the bounds pass consumes its stream. The later
        // lambdas pair the bitmap (first) with the current user (second), call updateUserImage
        // with the user then the bitmap, carry the bitmap on to showBitmap, and send errors to
        // onLoadError.
        m.b(() -> {
                    Uri croppedPhotoFileUri = getCroppedPhotoFileUri();
                    // first pass only reads the bounds to pick the sample size
                    BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                    // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills
                    // outWidth and outHeight.
                    boundsOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(bitmapDecoder.context.getContentResolver()
                            .openInputStream(croppedPhotoFileUri), null, boundsOptions);
                    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    // Example: a 1000x800 crop with maxImageSize 200 gives sample size 4, so the
                    // decode yields about 250x200; if the bounds pass read no size, the
                    // non-positive values give 1 and the image is decoded at full size.
                    decodeOptions.inSampleSize = BitmapDecoder.computeSampleSize(boundsOptions.outWidth,
                            boundsOptions.outHeight, maxImageSize);
                    Bitmap bitmap = BitmapFactory.decodeStream(bitmapDecoder.context.getContentResolver()
                            .openInputStream(croppedPhotoFileUri), null, decodeOptions);
                    // The lambda returns the bitmap after ExifUtil.correctOrientation, which is
                    // given the cropped file's path.
                    return ExifUtil.correctOrientation(croppedPhotoFileUri.getPath(), bitmap);
                })
                .e(Rx2Schedulers.computationScheduler())
                // pair the bitmap with the current user
                .a(bitmap -> currentUser, Pair::create)
                .d(pair ->  userImageService.updateUserImage(pair.second, pair.first).ba(pair.first))
                .a(observableSchedulerTransformer())
                .a(bitmap -> getView().showBitmap(bitmap), err -> onLoadError());
    }

    /**
     * Failed to load the photo.
     *
     * @throws Exception exception
     */
    final void onLoadError() throws Exception {
        // Any load failure shows the generic error title as its message.
        String error = resourceProvider.getString(R.string.error_title);
        getView().showError(error);
    }

    /**
     * Retrieves the cropped photo file Uri, building it on first use. It is kept in a member variable so
     * that it stays the same afterwards.
     *
     * @return photo file Uri
     */
    protected Uri getCroppedPhotoFileUri() {
        // Built once from the public Pictures directory, a subfolder named by
        // RingApplication.getName(), and a file named like p_cropped_U.jpg for prefix p and stored
        // UUID U.
        if (croppedPhotoUri == null) {
            File storageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File packageDirectory = new File(storageDirectory, RingApplication.getName());

            // mkdirs returns false when the folder already exists, so its result is not acted on.
            boolean ignored = packageDirectory.mkdirs();
            String fileName = getCroppedPhotoFileName();

            File photoFile = new File(packageDirectory.getPath(), fileName);
            croppedPhotoUri = Uri.fromFile(photoFile);
        }
        return croppedPhotoUri;
    }

    /**
     * Retrieves the full photo file Uri, building it on first use. It is kept in a member variable so
     * that it stays the same afterwards.
     *
     * @return photo file Uri
     */
    protected Uri getFullPhotoFileUri() {
        // Same folder as the cropped URI, with a name like p_U.jpg, so the two files differ only
        // by the _cropped part.
        if (fullPhotoUri == null) {
            File storageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File packageDirectory = new File(storageDirectory, RingApplication.getName());
            boolean ignored = packageDirectory.mkdirs();
            String fileName = getFullPhotoFileName();

            File photoFile = new File(packageDirectory.getPath(), fileName);
            fullPhotoUri = Uri.fromFile(photoFile);
        }
        return fullPhotoUri;
    }

    /**
     * @return full file name
     */
    private String getFullPhotoFileName() {
        return String.format("%s_%s.jpg", photoPrefix, getPhotoUUID());
    }

    /**
     * @return cropped file name
     */
    private String getCroppedPhotoFileName() {
        return String.format("%s_cropped_%s.jpg", photoPrefix, getPhotoUUID());
    }

    /**
     * @return photo UUID
     */
    private String getPhotoUUID() {
        // The UUID is stored per photo prefix, so file names repeat across presenter instances and
        // app runs, and later photos reuse the same files.
        SharedPreferences photoPickerPreferences = SharedPreferencesFactory.getInstance().getPreferences(SharedPreferencesFactory.PreferenceFile.PhotoPicker);

        String perUserKey = String.format("PREF_KEY_UUID_%s", photoPrefix);

        // A missing key returns the empty default, which leads to a new UUID being created below.
        String uuid = photoPickerPreferences.getString(perUserKey, "");

        if (TextUtils.isEmpty(uuid)) {
            // create once per photo prefix
            uuid = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later calls in this process read the same UUID.
            photoPickerPreferences.edit().putString(perUserKey, uuid).apply();
        }

        return uuid;
    }
}
