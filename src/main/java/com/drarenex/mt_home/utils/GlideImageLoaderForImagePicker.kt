/*
 * Builds a Glide request for the uri, adds the placeholder as both the loading and the error image
 * only when it is non-zero, then loads it into the view.
 */
package com.drarenex.mt_home.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a picked/taken photo or a photo URL into an ImageView with Glide; the optional
 * placeholder resource is shown while loading and on failure.
 */
class GlideImageLoaderForImagePicker {
    fun displayImage(context: Context, uri: Uri, imageView: ImageView, placeholder: Int = 0) {
        var request = Glide.with(context).load(uri)
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        request.into(imageView)
    }
}
