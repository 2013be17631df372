/*
 * Lists cubing contact requests, one row per CubingContactMainDTO, showing the department,
 * applicant, reason, apply date and need date. A tap on a row goes to the OnAdapterListener set
 * through setOnAdapterListener. If no listener is set, taps do nothing. The list is held by
 * reference, so its owner must notify the adapter after changing it.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemCubingListBinding
import com.drarenex.mt_home.mvp.model.CubingContactMainDTO

class CubingListAdapter(private val context: Context, private val dataList: MutableList<CubingContactMainDTO>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    /**
     * Implemented by the screen that owns the list. It receives the index of the tapped row in
     * dataList.
     */
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCubingListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        val _holder = holder as Holder
        with(_holder) {
            lblDept.text = bean.applyDept
            // Both dates go through DateTimeUtil with a day-only pattern, so the time of day is
            // not shown in the row.
            lblApplyDatetime.text = DateTimeUtil.format(bean.applyDatetime, "yyyy-MM-dd")
            lblApplyMan.text = bean.applyMan
            lblNeedDate.text = DateTimeUtil.format(bean.needDatetime, "yyyy-MM-dd")
            lblReason.text = bean.reason
        }
        // The listener is replaced on every bind. It reports the position passed to this bind,
        // which is the index the row had when it was last bound.
        holder.itemView.setOnClickListener {
            if (null != onAdapterListener) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemCubingListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblDept: TextView = binding.lblDept
        val lblApplyDatetime: TextView = binding.lblApplyDatetime
        val lblApplyMan: TextView = binding.lblApplyMan
        val lblNeedDate: TextView = binding.lblNeedDate
        val lblReason: TextView = binding.lblReason
    }
}
