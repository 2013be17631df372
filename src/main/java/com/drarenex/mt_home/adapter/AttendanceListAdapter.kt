/*
 * Lists attendance days with date, weekday and a remark, and turns all three red when the entry is
 * flagged as an error. onCreateViewHolder inflates the row into a Holder, and onBindViewHolder
 * copies the fields and picks the colour. Row taps go to an optional listener set through
 * setOnAdapterListener. There is no swipe menu here, only onItemClick. Colours come from the
 * Context passed to the constructor, not from the parent view.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemAttendancelistBinding
import com.drarenex.mt_home.mvp.model.AttendanceBean

class AttendanceListAdapter(context: Context, dataList: List<AttendanceBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until set, and taps are ignored while it is null.
     */
    private var onAdapterListener: OnAdapterListener? = null

    /**
     * Used to resolve colour resources in onBindViewHolder.
     */
    private val context: Context = context
    private val dataList: List<AttendanceBean> = dataList

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemAttendancelistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList.get(position)

        // The cast holds because onCreateViewHolder only returns Holder.
        val holder = holder as Holder


        holder.lblDate.text = data.smallDate
        holder.lblWeek.text = data.smallWeek
        // The third label shows cremark, not a time value.
        holder.lblTime.text = data.cremark


        // The flag is compared as the string "1", so any other value, including null, counts as
        // normal. Both branches set all three colours, so a recycled row never keeps a previous
        // row's red.
        if (data.error == "1") {
            holder.lblDate.setTextColor(ContextCompat.getColor(context, R.color.red))
            holder.lblWeek.setTextColor(ContextCompat.getColor(context, R.color.red))
            holder.lblTime.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            holder.lblDate.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            holder.lblWeek.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            holder.lblTime.setTextColor(ContextCompat.getColor(context, R.color.textColor))
        }

        // The position is the one captured when this row was bound.
        holder.itemView.setOnClickListener {

            if (this.onAdapterListener == null) return@setOnClickListener
            this.onAdapterListener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class Holder(binding: ItemAttendancelistBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblDate: TextView = binding.lblDate
        val lblWeek: TextView = binding.lblWeek
        val lblTime: TextView = binding.lblTime
    }

    /**
     * Only a row click is reported, since these rows have no delete action.
     */
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
