/*
 * Renders schedule days, one row per ScheduleTimeBean, with the day and week label in one view and
 * the schedule time text in another, both coloured by the day's state. Row taps are forwarded to
 * an OnAdapterListener by position. The colour is chosen again on every bind, and both text views
 * always get the same colour.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemScheduleSelfListBinding
import com.drarenex.mt_home.mvp.model.ScheduleTimeBean

class ScheduleTimeUserSelfAdapter(private val context: Context, private val dataList: List<ScheduleTimeBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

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
        return Holder(ItemScheduleSelfListBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        (holder as Holder).lblDate.text = "${item.dayTime}(${item.week})"
        holder.lblTime.text = item.scheduleTimeString
        // Red takes priority over weekend colouring: a changed day, or one with any unchecked
        // entries (unChecked above 0), is red even when weekday is 1 or 7.
        if (item.isChange || item.unChecked > 0) {
            holder.lblDate.setTextColor(ContextCompat.getColor(context, R.color.red))
            holder.lblTime.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            // Weekday values 1 and 7 get blue and every other value gets the default text colour;
            // every branch sets a colour, so a recycled row never keeps a previous row's red or
            // blue.
            if (item.weekday == 1 || item.weekday == 7) {
                holder.lblDate.setTextColor(ContextCompat.getColor(context, R.color.blue))
                holder.lblTime.setTextColor(ContextCompat.getColor(context, R.color.blue))
            } else {
                holder.lblDate.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                holder.lblTime.setTextColor(ContextCompat.getColor(context, R.color.textColor))
            }
        }

        holder.itemView.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }
    }



    class Holder(binding: ItemScheduleSelfListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblDate = binding.lblDate
        val lblTime = binding.lblTime
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
