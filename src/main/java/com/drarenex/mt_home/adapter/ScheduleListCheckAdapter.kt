/*
 * Shows one row per ScheduleYWClassMainDTO with the user's name and a year-and-month label, and
 * reports row taps to an OnAdapterListener by position. If no listener is set, taps do nothing.
 */
package com.drarenex.mt_home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.databinding.ItemScheduleListCheckBinding
import com.drarenex.mt_home.mvp.model.ScheduleYWClassMainDTO

class ScheduleListCheckAdapter(private val dataList: List<ScheduleYWClassMainDTO>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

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
        return Holder(ItemScheduleListCheckBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        (holder as Holder).lblUser.text = item.userName
        // The year and month values are placed into the text exactly as they are, with the year
        // and month suffixes after them, so no padding or reformatting is applied here.
        holder.lblMonth.text = "${item.year}年${item.month}月"

        // The listener is read when the tap happens rather than at bind time, so a listener set
        // after binding still receives taps on rows that are already shown.
        holder.itemView.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }
    }

    class Holder(binding: ItemScheduleListCheckBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblUser = binding.lblUser
        val lblMonth = binding.lblMonth
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
