/*
 * Shows a list of DailyCheckDirectorBean records in a RecyclerView, one row per element, using a
 * single row layout for every position. Each row shows the creation time down to the minute, the
 * creator, type, area and remark, plus an unread marker that is hidden only when isread is 1. Taps
 * on a row pass the bound position to an optional listener. The adapter only reads the list it was
 * given, so whoever changes that list must notify the adapter.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemDailyCheckDirectorListBinding
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorBean

class DailyCheckDirectorAdapter(
    private val context: Context,
    private val dataList: List<DailyCheckDirectorBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setOnAdapterListener is called, and taps made before then do nothing.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    /**
     * Every position gets this one layout because getItemViewType always returns 0. Passing false
     * for attachToParent leaves it to RecyclerView to add the row view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            ItemDailyCheckDirectorListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // The cast holds because onCreateViewHolder only ever creates Holder.
        holder as Holder
        // The pattern keeps hours and minutes and drops seconds.
        holder.lblCreateDatetime.text =
            DateTimeUtil.format(item.createDatetime, "yyyy-MM-dd HH:mm")
        holder.lblCreator.text =
            item.creatorName
        holder.lblType.text =
            item.typeName
        holder.lblArea.text =
            item.area
        holder.lblRemark.text =
            item.remark

        // Read items hide the unread marker
        holder.viewUnRead.visibility = if(item.isread==1) View.GONE else View.VISIBLE

        // The lambda captures the position at bind time, so it reports the index the row had when
        // it was last bound.
        holder.itemView.setOnClickListener {
            onAdapterListener?.run {
                onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * A constant type puts all rows in one pool of recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Reads the row's views from the binding once, so each later bind can use them directly.
     */
    class Holder(binding: ItemDailyCheckDirectorListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblCreateDatetime: TextView = binding.lblCreateDatetime

        val lblCreator: TextView = binding.lblCreator

        val lblType: TextView = binding.lblType

        val lblArea: TextView = binding.lblArea

        val lblRemark: TextView = binding.lblRemark

        val viewUnRead: View = binding.viewUnRead
    }

    /**
     * Receives the tapped row's index into dataList.
     */
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
