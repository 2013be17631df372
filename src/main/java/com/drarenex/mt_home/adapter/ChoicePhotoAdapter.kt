/*
 * Shows a grid of photos from dataList, loading each into an image view through
 * GlideImageLoaderForImagePicker, with a checkbox that mirrors the bean's bChoice flag. Tapping a
 * cell only reports its position to the listener. The adapter itself never changes bChoice, so the
 * checkbox changes only after the caller updates the bean and the cell is bound again.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.databinding.ItemChoicePhotoBinding
import com.drarenex.mt_home.mvp.model.ChoicePhotoBean
import com.drarenex.mt_home.utils.GlideImageLoaderForImagePicker

class ChoicePhotoAdapter(
    private val context: Context,
    private val dataList : List<ChoicePhotoBean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener : OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int) = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemChoicePhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        val holder = holder as Holder

        // A new loader is created on each bind; photoUri must be non-null here, because !! throws
        // NullPointerException otherwise.
        GlideImageLoaderForImagePicker().displayImage(
            this.context, bean.photoUri!!, holder.imageView
        )
        // Set on every bind so a recycled cell does not keep the previous photo's checked state.
        holder.chkChoice.isChecked = bean.bChoice

        holder.itemView.setOnClickListener {
            onAdapterListener?.run {
                this.onItemClick(position)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        // Only a GridLayoutManager is adjusted; any other layout manager is left as it is.
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Each photo takes one span, so a 3-span grid with 7 photos lays out in rows of 3,
                // 3 and 1.
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }
    }

    class Holder(binding: ItemChoicePhotoBinding) : RecyclerView.ViewHolder(binding.root) {
        val imageView = binding.imageView
        val chkChoice = binding.chkChoice
    }

    interface OnAdapterListener{
        //单击条目
        fun onItemClick(position: Int)
    }

}
