/*
 * Wraps Cloudinary behind ImageStorageProvider. The constructor derives a Cloudinary client from
 * the cloud name in the overview data. Thumbnail URL generation and signed image upload both chain
 * their work onto that one client source, so neither can do its Cloudinary work without a client
 * built from that cloud name.
 */
package com.fenlazo.locator.bizlogic.media.impl;

import android.graphics.Bitmap;

import com.cloudinary.Cloudinary;
import com.cloudinary.Transformation;
import com.cloudinary.utils.ObjectUtils;
import com.cloudinary.utils.StringUtils;
import com.fenlazo.locator.bizlogic.media.ImageStorageProvider;
import com.fenlazo.locator.data.manager.OverviewDataManager;
import com.fenlazo.locator.rx2.Rx2Schedulers;
import com.fenlazo.ring.gateway.model.UserImageUploadParams;

import io.reactivex.c.b;
import io.reactivex.s;
import io.reactivex.z;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The implementation of the image storage provider using Cloudinary as the backend for the image storage.
 *
 */
public class CloudinaryImageStorageProvider implements ImageStorageProvider {

    /**
     * Built in the constructor from OverviewDataManager.getAllData(); each public method chains a
     * lambda that receives the Cloudinary client this yields.
     */
    private z<Cloudinary> cloudinaryClient;

    @Inject
    public CloudinaryImageStorageProvider(OverviewDataManager overviewDataManager) {
        cloudinaryClient = overviewDataManager.getAllData()
                .p((overview) -> {
                    // The client is configured with the cloud name only; the key and signature for
                    // uploads come per call from UserImageUploadParams.
                    String cloudName = overview.getSystemInfo().getCloudinaryCloudName();
                    Map<String,String> configurationData =  new HashMap<>();
                    configurationData.put("cloud_name", cloudName);
                    return configurationData;
                })
                .p((configurationData) -> new Cloudinary(configurationData))
                .Ne()
                .h(Rx2Schedulers.computationScheduler());
    }

    @Override
    public final z<URI> getThumbnailUri(String imageId, int sizePx) {
        z<URI> uri;
        // A null id yields a value carrying an IllegalArgumentException instead of a thrown
        // exception, and the client is never consulted.
        if (imageId == null) {
            uri = z.ac(new IllegalArgumentException("imageId is null"));
        }
        else {
            uri = cloudinaryClient
                    .p((client) -> {
                        // Example: sizePx 96 asks for a 96 by 96 image with Cloudinary's thumb
                        // crop, maximum corner radius and PNG delivery format.
                        Transformation transformation = new Transformation()
                                .width(sizePx)
                                .height(sizePx)
                                .crop("thumb")
                                .radius("max")
                                .fetchFormat("png");
                        String uriString = client.url()
                                .resourceType("image")
                                .type("upload")
                                .transformation(transformation)
                                .generate(imageId);
                        // new URI throws URISyntaxException if the generated string is not a valid
                        // URI, and the lambda does not catch it.
                        return new URI(uriString);
                    });
        }
        return uri;
    }

    @Override
    public final s<String> uploadImage(Bitmap imageStream, UserImageUploadParams uploadParams) {
        s<String> completable = cloudinaryClient
                .p((client) -> {
                    // Context entries become key=value pairs joined by vertical bars, e.g.
                    // {team=a, role=b} gives "team=a|role=b" in entrySet iteration order; tags are
                    // joined with commas.
                    Map options = ObjectUtils.asMap(
                            "signature", uploadParams.getSignature(),
                            "public_id", uploadParams.getPublicId(),
                            "timestamp", uploadParams.getEpochTimestamp(),
                            "context", s.c(uploadParams.getContext().entrySet())
                                    .l(e -> e.getKey() + "=" + e.getValue())
                                    .a((b<String, String, String>) (a, b) -> a + "|" + b)
                                    .MR(),
                            "tags", StringUtils.join(uploadParams.getTags(), ","),
                            "api_key", uploadParams.getApiKey()
                    );

                    // The whole bitmap is encoded to JPEG at quality 100 in memory, and those
                    // bytes, not the Bitmap, are what gets uploaded.
                    ByteArrayOutputStream imageOutStream = new ByteArrayOutputStream();
                    imageStream.compress(Bitmap.CompressFormat.JPEG, 100, imageOutStream);
                    byte[] imageBytes = imageOutStream.toByteArray();

                    Object response = client.uploader().upload(imageBytes, options);
                    // The upload response is read as a map, and its public_id entry is returned as
                    // the uploaded image's id.
                    return (String)((Map) response).get("public_id");
                })
                .MN();

        return completable;
    }
}
