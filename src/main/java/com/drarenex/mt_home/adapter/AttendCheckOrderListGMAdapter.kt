/*
 * Lists attendance check records, one row per AttendCheckOrderBean, showing the user, the check
 * time as yyyy-MM-dd HH:mm, the reason and the result text. Row taps are forwarded to an optional
 * listener by position. The result label displays checkResult as its text, while its color is
 * chosen separately from the numeric result code.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemAttendcheckordergmBinding
import com.drarenex.mt_home.mvp.model.AttendCheckOrderBean

class AttendCheckOrderListGMAdapter(private val context: Context, private val dataList: MutableList<AttendCheckOrderBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemAttendcheckordergmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        val mholder = holder as Holder
        mholder.lblUser.text = bean.userName
        mholder.lblCheckTime.text = DateTimeUtil.format(bean.checkTime, "yyyy-MM-dd HH:mm")
        mholder.lblReason.text = bean.reason
        mholder.lblResult.text = bean.checkResult

        // Code 0 uses the textColor_sub resource, 1 uses green and 2 uses red. Any other code
        // leaves the color unchanged, so a recycled row can keep the color of the record it showed
        // before.
        when (bean.result) {
            0 -> {
                mholder.lblResult.setTextColor(ContextCompat.getColor(context, R.color.textColor_sub))
            }
            1 -> {
                mholder.lblResult.setTextColor(Color.GREEN)
            }
            2 -> {
                mholder.lblResult.setTextColor(Color.RED)
            }
        }
        // Set again on each bind so the captured position matches this row; if no listener is set,
        // a tap does nothing.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.apply {
                    this.onItemClick(position)
                }
            }
        }
    }

    override fun getItemCount(): Int = dataList.count()

    /**
     * All rows use one layout, so the view type is constant.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }


    class Holder(binding: ItemAttendcheckordergmBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblUser = binding.lblUser
        val lblCheckTime = binding.lblCheckTime
        val lblReason = binding.lblReason
        val lblResult = binding.lblResult
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
