/*
 * Lists SafeCheckSubDTO check items as rows of an index, an item name and a result icon.
 * onCreateViewHolder inflates the item binding into Holder, and onBindViewHolder fills it from the
 * record at the position. Taps on a row are passed to the registered OnAdapterListener, if one is
 * set.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemSafecheckContentListBinding
import com.drarenex.mt_home.mvp.model.SafeCheckSubDTO

class SafeCheckContentListAdapter(
    private val context: Context,
    private val dataList: List<SafeCheckSubDTO>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSafecheckContentListBinding =
            ItemSafecheckContentListBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto: SafeCheckSubDTO = dataList.get(position)

        val holder: Holder = holder as Holder
        var lblIndex: TextView = holder.lblIndex
        // The number shown is the record's orderIndex, not the row position, so records stored out
        // of order also display their indices out of order.
        lblIndex.text = dto.orderIndex.toString()

        var lblContent: TextView = holder.lblContent
        lblContent.text = dto.itemName

        var imgResult: ImageView = holder.imgResult
        // Only a checkResult of 0 selects icon_false; any other value, such as 1 or -1, shows
        // icon_true.
        imgResult.setImageResource(if(dto.checkResult == 0)R.drawable.icon_false else R.drawable.icon_true)


        // Setting the listener on each bind replaces the one left from the row's previous position
        // when the view is recycled.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Caches the three views once per inflated row so that rebinding only updates their contents.
     */
    class Holder(binding: ItemSafecheckContentListBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val lblIndex: TextView = binding.lblIndex
        val lblContent: TextView = binding.lblContent
        val imgResult: ImageView = binding.imgResult
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
