/*
 * A Glide model and cache key that wraps a possibly null url, with equality based only on that
 * url.
 */
package com.fenlazo.cni.ui.glide

import com.bumptech.glide.load.Key
import java.security.MessageDigest

data class CloudinaryUrl(val url: String?) : Key {

    override fun updateDiskCacheKey(digest: MessageDigest?) {
        if (digest != null) {
            // A null url adds nothing to the digest, so all null-url models share one disk key.
            url?.let {
                digest.update(it.toByteArray(Key.CHARSET))
            }
        }
    }


    override fun equals(other: Any?): Boolean {
        return this === other || (other is CloudinaryUrl && url == other.url)
    }
}
