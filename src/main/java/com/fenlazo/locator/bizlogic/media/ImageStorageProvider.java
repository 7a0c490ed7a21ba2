package com.fenlazo.locator.bizlogic.media;

import android.graphics.Bitmap;

import com.fenlazo.ring.gateway.model.UserImageUploadParams;

import io.reactivex.s;
import io.reactivex.z;

import java.net.URI;

/**
 * Represents the public API for the image storage layer
 *
 */
public interface ImageStorageProvider {

    /**
     * Gets a valid, accessible URI to the transformed image.
     *
     * @param imageId the unique identification of the image
     * @param sizePx the size in pixels of the transformed image
     * @return the URI to access, or an error if the image id is null
     */
    z<URI> getThumbnailUri(String imageId, int sizePx);

    /**
     * Upload the given image to the image storage
     * @param imageStream the bitmap holding the image data
     * @param uploadParams the upload parameters for the image
     * @return an indicator of success.  If the image was uploaded successfully, the public id of the uploaded image is returned
     */
    s<String> uploadImage(Bitmap imageStream, UserImageUploadParams uploadParams);
}
