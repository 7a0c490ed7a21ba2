package com.fenlazo.locator.bizlogic.user;

import android.graphics.Bitmap;

import com.fenlazo.locator.data.entity.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.net.URI;

/**
 * Service for avatar images.
 */

public interface UserImageService {

    /**
     * Reports only success or failure, with no value.
     */
    Completable updateUserImage(User user, Bitmap image);

    /**
     * Looks up the image location from both the user id and the account id.
     */
    Single<URI> getUserImageUri(String userId, int accountId);

}
