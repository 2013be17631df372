/*
 * Lists selectable schedule dates: each ScheduleTimeForSel row shows its title, the weekday of
 * that date and a checkbox that mirrors its sel flag. Taps are passed by position to an optional
 * OnAdapterListener. The adapter only copies sel into the checkbox when a row is bound, so the
 * listener's owner must change the item and notify the adapter before the checkbox updates.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemScheduleUserBinding
import com.drarenex.mt_home.mvp.model.ScheduleTimeForSel

class ScheduleTimeUserAdapter(private val context: Context, private val dataList: List<ScheduleTimeForSel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setOnAdapterListener is called, and taps before then do nothing.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView = ItemScheduleUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(mView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = dataList[position]
        holder as Holder
        // The title is treated as a date and given a time of day so DateTimeUtil can parse it; the
        // parsed value is used only for the weekday lookup.
        var date = DateTimeUtil.getDate(entity.title + " 00:00:01")
        // The row text is the title, then 星期 (weekday), then whatever DateTimeUtil.getWeek returns
        // for the parsed date.
        holder.lblTitle.text = entity.title + " 星期" + DateTimeUtil.getWeek(date)
        holder.ckbSel.isChecked = entity.sel
        // The click reports the position captured at bind time, so a listener that indexes
        // dataList relies on the adapter being notified after every list change.
        holder.itemView.setOnClickListener {
            onAdapterListener?.let {
                it.onItemClick(position)
            }
        }
    }

    class Holder(binding: ItemScheduleUserBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle = binding.lblTitle
        val ckbSel = binding.ckbSel
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

}
