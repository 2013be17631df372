/*
 * Shows attendance check orders as swipeable rows with check time, reason and result text, where
 * the numeric result code picks both the result colour and whether the row can be swiped open.
 * RecyclerView calls onCreateViewHolder to inflate a row into a Holder, then onBindViewHolder to
 * fill it for one position. Taps on the delete button and on the info area go to an optional
 * OnAdapterListener given through setOnAdapterListener. Until a listener is set, those taps do
 * nothing. The adapter reads the caller's list directly, so the caller must notify the adapter
 * after changing that list.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemAttendcheckorderuserBinding
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean

class AttendCheckOrderListUserAdapter(context: Context, dataList: List<AttendCheckOrderBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until setOnAdapterListener is called; every click handler checks it before
     * calling back.
     */
    private var onAdapterListener: OnAdapterListener? = null

    private val context: Context = context

    private val dataList: List<AttendCheckOrderBean> = dataList

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    /**
     * Every row uses the same layout, so a single constant view type is enough.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemAttendcheckorderuserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList.get(position)

        // The cast holds because onCreateViewHolder only returns Holder, and the row root is a
        // SwipeMenuLayout.
        val holder = holder as Holder
        (holder.itemView as SwipeMenuLayout).isIos = false

        // Only result 0 can be swiped to reveal delete, while results 1 and 2 are locked. Both
        // branches set the flag because recycled rows would otherwise keep the previous row's
        // setting.
        if (data.result==0) (holder.itemView as SwipeMenuLayout).setSwipeEnable(true) else (holder.itemView as SwipeMenuLayout).setSwipeEnable(
            false
        )

        val context=holder.itemView.context

        // checkTime is shown to the minute, for example as 2-digit hour and minute after the date.
        holder.lblCheckTime.text = DateTimeUtil.format(data.checkTime, "yyyy-MM-dd HH:mm")
        holder.lblReason.text = data.reason
        holder.lblResult.text = data.checkResult
        // Result 0 uses the theme's secondary text colour, 1 green and 2 red. Any other code sets
        // no colour, so the view keeps whatever colour it already had.
        when(data.result){
            0 -> holder.lblResult.setTextColor(ContextCompat.getColor(context, R.color.textColor_sub))
            1 -> holder.lblResult.setTextColor(Color.GREEN)
            2 -> holder.lblResult.setTextColor(Color.RED)
        }

        // The open menu is closed before the callback, so the row is already shut when the
        // listener removes or refreshes it.
        holder.btnDel.setOnClickListener {
            (holder.itemView as SwipeMenuLayout).quickClose()
            if (this.onAdapterListener == null) return@setOnClickListener
            this.onAdapterListener?.onDelItemClick(position)
        }

        // Taps on the info area, not the whole row, are reported as item clicks.
        holder.layoutInfo.setOnClickListener {
            if (this.onAdapterListener == null) return@setOnClickListener
            this.onAdapterListener?.onItemClick(position)
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Holds the bound views so each bind skips looking them up again.
     */
    class Holder(binding: ItemAttendcheckorderuserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblCheckTime: TextView = binding.lblCheckTime
        val lblReason: TextView = binding.lblReason
        val lblResult: TextView = binding.lblResult
        val btnDel: Button = binding.btnDel
        val layoutInfo: LinearLayout = binding.layoutInfo
    }

    /**
     * Positions passed in are the row's position at the time it was last bound.
     */
    interface OnAdapterListener {
        fun onDelItemClick(position: Int)
        fun onItemClick(position: Int)
    }
}
