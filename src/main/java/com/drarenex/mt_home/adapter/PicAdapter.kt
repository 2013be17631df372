/*
 * Shows picked images alongside placeholder slots: String elements of dataList draw the empty-slot
 * images, and every other element is treated as a Uri and loaded into imgPc through
 * GlideImageLoaderForImagePicker. All rows share one layout and view type, so the three image
 * views are shown or hidden on every bind. Taps on any row, placeholder or image, go to the
 * registered listener with that row's position.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemPicBinding
import com.drarenex.mt_home.utils.GlideImageLoaderForImagePicker

class PicAdapter(private val context: Context,
                           private val dataList: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private var onAdapterListener: OnAdapterListener? = null

  interface OnAdapterListener {
    fun onItemClick(position: Int)
  }

  fun setOnAdapterListener(listener: OnAdapterListener) {
    this.onAdapterListener = listener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ItemPicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return Holder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val o = dataList[position]
    val itemHolder = holder as Holder
    //字符串项为占位，不是图片
    if (o is String) {
      // Both branches set all three visibilities because holders are recycled; a holder that last
      // showed an image would otherwise keep imgPc visible over a placeholder.
      itemHolder.imgBack.visibility = View.VISIBLE
      itemHolder.imgEmpty.visibility = View.VISIBLE
      itemHolder.imgPc.visibility = View.GONE
    } else {
      itemHolder.imgBack.visibility = View.GONE
      itemHolder.imgEmpty.visibility = View.GONE
      itemHolder.imgPc.visibility = View.VISIBLE
      // Elements that are neither a String nor a Uri fail this cast with a ClassCastException.
      GlideImageLoaderForImagePicker().displayImage(context, o as Uri, itemHolder.imgPc)
    }
    holder.itemView.setOnClickListener {
      if (onAdapterListener != null && onAdapterListener != null) {
        onAdapterListener!!.onItemClick(position)
      }
    }
  }

  override fun getItemCount(): Int {
    return dataList.size
  }

  override fun getItemViewType(position: Int): Int {
    return 0
  }

  class Holder(binding: ItemPicBinding) : RecyclerView.ViewHolder(binding.root) {
    val imgBack: ImageView = binding.imgBack
    val imgEmpty: ImageView = binding.imgEmpty
    val imgPc: ImageView = binding.imgPc
  }

}
