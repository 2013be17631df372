/*
 * Feeds a banner with image addresses given as strings, and shows each one in a full-size
 * ImageView. onCreateHolder builds that view in code with no layout file. onBindView parses the
 * string into a Uri and asks Glide to load it into the view.
 */
package com.drarenex.mt_home.adapter

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(imageUrls: List<String>) :
    BannerAdapter<String, BannerImageAdapter.ImageHolder>(imageUrls) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        // parent is assumed non-null, and the !! operator throws if it is null.
        val imageView = ImageView(parent!!.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_CENTER keeps the aspect ratio and shows the whole image, leaving empty bands where
        // the shapes differ.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder?, data: String?, position: Int, size: Int) {
        // Glide is tied to the item view's lifecycle. data must be non-null, or the !! operator
        // throws before loading starts.
        Glide.with(holder!!.itemView)
            .load(Uri.parse(data!!))
            .into(holder.imageView)
    }

    /**
     * The cast in init holds because onCreateHolder always passes a bare ImageView as the root.
     */
    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            imageView = view as ImageView
        }

    }
}
