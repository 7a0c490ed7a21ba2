/*
 * Configures Glide for the app by turning off manifest module lookup and, during component
 * registration, building a Cloudinary client from a config map holding only cloud_name. That
 * client goes into a CloudinaryModelLoader factory, which is passed to registry.a together with
 * the CloudinaryUrl and InputStream classes, so CloudinaryUrl models can be loaded as streams.
 */
package com.fenlazo.cni.ui.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.cloudinary.Cloudinary;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Glide module which allows loading of Cloudinary images.
 */
public class CNIGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // turn off lookup of legacy modules
        return false;
    }

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);

        Map<String, String> cloudinary_config = new HashMap<String, String>();
        cloudinary_config.put("cloud_name", "example_cloud_name");
        Cloudinary cloudinary = new Cloudinary(cloudinary_config);
        registry.a(CloudinaryUrl.class,
                InputStream.class,
                new CloudinaryModelLoader.Factory(cloudinary)
        );
    }
}
