/*
 * Declares how a user's avatar is replaced with an Android Bitmap, and how the avatar's image URI
 * is found from a user id and an account id.
 */
package com.fenlazo.locator.bizlogic.user;

import android.graphics.Bitmap;

import com.fenlazo.locator.data.entity.User;

import io.reactivex.b_2;
import io.reactivex.z;

import java.net.URI;

/**
 * Service for avatar images.
 */

public interface UserImageService {

    b_2 updateUserImage(User user, Bitmap image);

    z<URI> getUserImageUri(String userId, int accountId);

}
