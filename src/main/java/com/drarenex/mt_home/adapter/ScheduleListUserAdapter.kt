/*
 * Shows ScheduleMainBean records as swipeable rows with the title, time string and result name,
 * coloring the result by its code. Each row passes a delete tap or a row tap to an optional
 * listener. Unlike the GM list, there is no user name, and delete is offered through a swipe menu.
 * The root of each item view is cast to SwipeMenuLayout, so the layout must use it as its root.
 * Swipe is turned on only for rows whose result is 0, which is the same code that gets the neutral
 * sub color.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemScheduleListUserBinding
import com.drarenex.mt_home.mvp.model.ScheduleMainBean

class ScheduleListUserAdapter(
    private val context: Context,
    private val dataList: MutableList<ScheduleMainBean>
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Stays null until it is set, and until then taps on delete or on the row do nothing.
     */
    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    interface OnAdapterListener{
        fun onDelItemClick(position: Int)
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return Holder(
            ItemScheduleListUserBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]

        ((holder as Holder).itemView as SwipeMenuLayout).setIos(false)
        // 侧滑删除仅在结果为0时可用
        (holder.itemView as SwipeMenuLayout).setSwipeEnable(bean.result==0)

        holder.lblMonth.text = bean.title
        holder.lblTime.text = bean.scheduleTimeString
        holder.lblResult.text = bean.resultName
        // For example, result 1 turns the text green and result 2 turns it red. Any other code
        // leaves the previous color on a recycled view.
        when(bean.result){
            0->{holder.lblResult.setTextColor(ContextCompat.getColor(context,R.color.textColor_sub))}
            1->{holder.lblResult.setTextColor(Color.GREEN)}
            2->{holder.lblResult.setTextColor(Color.RED)}
        }

        // Closes the open swipe menu first, so the row is shown closed before the delete callback
        // runs.
        holder.btnDel.setOnClickListener {
            (holder.itemView as SwipeMenuLayout).quickClose()
            if (onAdapterListener != null) {
                onAdapterListener?.onDelItemClick(position)
            }
        }
        // The tap target is layoutItem, not the swipe root, so the body of the row and the delete
        // button each have their own handler.
        holder.layoutItem.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount() = dataList.size

    /**
     * There is only one view type, which both casts in onBindViewHolder rely on.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemScheduleListUserBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblMonth = binding.lblMonth
        val lblTime = binding.lblTime
        val lblResult = binding.lblResult
        val btnDel = binding.btnDel
        val layoutItem = binding.layoutItem
    }
}
