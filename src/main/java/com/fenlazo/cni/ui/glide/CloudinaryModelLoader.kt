/*
 * Serves CloudinaryUrl models to Glide. Factory wraps Glide's GlideUrl-to-InputStream loader in a
 * CloudinaryModelLoader. That loader's getUrl rewrites each url into a resized Cloudinary url,
 * which BaseGlideUrlLoader then fetches through the wrapped loader. All loaders built by one
 * Factory share its ModelCache.
 */
package com.fenlazo.cni.ui.glide

import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.cloudinary.Cloudinary
import com.cloudinary.Transformation
import java.io.InputStream

class CloudinaryModelLoader(
    concreteLoader: ModelLoader<GlideUrl, InputStream>,
    cache: ModelCache<CloudinaryUrl, GlideUrl>,
    val cloudinary: Cloudinary
) : BaseGlideUrlLoader<CloudinaryUrl>(concreteLoader, cache) {


    override fun getUrl(model: CloudinaryUrl?, width: Int, height: Int, options: Options) = model?.url?.let {
        with(Uri.parse(it)) {
            lastPathSegment?.takeIf { tag -> !tag.isNullOrEmpty() }?.let {
                val resolution = Transformation<Transformation<*>>()
                    .crop("fit")
                    .radius("max")
                    .quality("auto")
                    .apply { if (width > 0) width(width) }
                    .apply { if (height > 0) height(height) }

                cloudinary.url().transformation(resolution).generate(it)
            } ?: run {
                // No image tag in the url (or no generated url): load the url unchanged
                it
            }
        }
    } ?: ""


    override fun handles(model: CloudinaryUrl?): Boolean {
        return true
    }


    class Factory(val cloudinary: Cloudinary) : ModelLoaderFactory<CloudinaryUrl, InputStream> {
        val modelCache: ModelCache<CloudinaryUrl, GlideUrl> = ModelCache()

        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<CloudinaryUrl, InputStream> {
            val urlLoader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
            return CloudinaryModelLoader(urlLoader, modelCache, cloudinary)
        }

        override fun teardown() {
            // Nothing to release
        }
    }
}
