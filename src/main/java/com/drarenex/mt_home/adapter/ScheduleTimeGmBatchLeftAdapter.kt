/*
 * Lists UserBean entries as single-line title rows showing each user's name. It reports which row
 * was tapped, by position, through an OnAdapterListener, and the caller maps that position back to
 * its own list.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.databinding.ItemGroupTitleBinding
import com.drarenex.mt_home.mvp.model.UserBean

class ScheduleTimeGmBatchLeftAdapter(private val context: Context, private val dataList: List<UserBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    /**
     * Returns the base default, so every row shares one view type and onCreateViewHolder never
     * needs to look at viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return Holder(ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]

        (holder as Holder).lblGroupTitle.text = item.name
        // The position is captured when the row is bound; a tap before any listener is set is
        // dropped by the safe call.
        holder.itemView.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }
    }



    class Holder(binding: ItemGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblGroupTitle = binding.lblGroupTitle
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
