/*
 * Shows a list of ScheduleMainBean records with the user name, title, time string and result name,
 * and colors the result text from the numeric result code. The whole row is clickable, and its
 * position is passed to an optional listener set through setOnAdapterListener. Rows cannot be
 * swiped and have no delete action.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemScheduleListGmBinding
import com.drarenex.mt_home.mvp.model.ScheduleMainBean

class ScheduleListGMAdapter(
    private val context: Context,
    private val dataList: MutableList<ScheduleMainBean>
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Stays null until it is set, and until then row taps are ignored.
     */
    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    interface OnAdapterListener{
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return Holder(
            ItemScheduleListGmBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]

        (holder as Holder).lblUser.text = bean.userName
        holder.lblMonth.text = bean.title
        holder.lblTime.text = bean.scheduleTimeString
        holder.lblResult.text = bean.resultName
        // Result 0 uses the textColor_sub resource, 1 is green and 2 is red. Any other value sets
        // no color, so a recycled view keeps the color it had for its previous row.
        when(bean.result){
            0->{holder.lblResult.setTextColor(ContextCompat.getColor(context,R.color.textColor_sub))}
            1->{holder.lblResult.setTextColor(Color.GREEN)}
            2->{holder.lblResult.setTextColor(Color.RED)}
        }

        // The listener is attached to the row root, so a tap anywhere on the row reports the
        // position captured at bind time.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount() = dataList.size

    /**
     * There is only one view type, which the Holder cast depends on.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemScheduleListGmBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblUser = binding.lblUser
        val lblMonth = binding.lblMonth
        val lblTime = binding.lblTime
        val lblResult = binding.lblResult
    }
}
