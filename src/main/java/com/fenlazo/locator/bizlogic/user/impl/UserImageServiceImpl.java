/*
 * Uploads a user's picture and looks up thumbnail addresses. updateUserImage takes an access token
 * from AccessTokenValidator and sends it with the user id to UsersApi to get upload parameters. It
 * then passes the bitmap and those parameters to ImageStorageProvider and saves the string that
 * the upload returns on the user through UserDataManager. getUserImageUri skips the token step and
 * asks the storage provider directly for a thumbnail of the requested size.
 */
package com.fenlazo.locator.bizlogic.user.impl;

import android.graphics.Bitmap;

import com.fenlazo.locator.bizlogic.media.ImageStorageProvider;
import com.fenlazo.locator.bizlogic.user.UserImageService;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.manager.UserDataManager;
import com.fenlazo.locator.data.network.rest.impl.AccessTokenValidator;
import com.fenlazo.contentfiltering.utils.Optional;
import com.fenlazo.ring.gateway.api.UsersApi;
import com.fenlazo.ring.gateway.model.UserImageUploadParams;

import io.reactivex.b_2;
import io.reactivex.c.i;
import io.reactivex.z;

import java.net.URI;

import javax.inject.Inject;

/** User image service implementation. */
public class UserImageServiceImpl implements UserImageService {

    final UsersApi usersApi;
    final UserDataManager userDataManager;
    private final AccessTokenValidator accessTokenValidator;
    final ImageStorageProvider imageStorageProvider;
    

    /**  Constructor with service arguments. */
    @Inject
    public UserImageServiceImpl(UsersApi usersApi,
                                UserDataManager userDataManager,
                                AccessTokenValidator accessTokenValidator,
                                ImageStorageProvider imageStorageProvider) {
        this.usersApi = usersApi;
        this.userDataManager = userDataManager;
        this.accessTokenValidator = accessTokenValidator;
        this.imageStorageProvider = imageStorageProvider;
    }


    @Override
    public final b_2 updateUserImage(User user, Bitmap imageBitmap) {

        // The token Optional is checked with isPresent before Optional::get unwraps it, so get is
        // never applied to an empty Optional in this chain.
        return accessTokenValidator.get()
                .b((i<Optional<String>>) Optional::isPresent)
                .l(Optional::get)
                // get image params
                .a(s -> usersApi.userImageUploadParams(user.getId(), (String) s).toObservable(), Integer.MAX_VALUE)
                // upload image
                .a(imageUpload -> imageStorageProvider.uploadImage(imageBitmap, (UserImageUploadParams) imageUpload), Integer.MAX_VALUE)
                .e(s -> userDataManager.setUserImage(user, (String) s));

    }

    /**
     * No token or API call is involved here: the image id and size go unchanged to
     * getThumbnailUri.
     */
    @Override
    public final z<URI> getUserImageUri(String imageId, int size) {
        return imageStorageProvider.getThumbnailUri(imageId, size);
    }
}
