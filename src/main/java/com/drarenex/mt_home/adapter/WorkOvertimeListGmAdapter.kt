/*
 * Shows WorkOverTimeDTO records as RecyclerView rows with user, department, begin and end date and
 * time, type and workshop, plus an unread marker. The values are copied to the labels as they are,
 * and only the unCheck flag is read as a condition. Holder keeps typed references to the eight
 * labels and the marker view from the row binding. Row taps reach the optional OnAdapterListener
 * as a position.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.databinding.ItemWorkovertimeListGmBinding
import com.drarenex.mt_home.mvp.model.WorkOverTimeDTO

class WorkOvertimeListGmAdapter(
    private val context: Context,
    private val dataList: List<WorkOverTimeDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemWorkovertimeListGmBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        val holder = holder as Holder
        holder.lblName.text = bean.userName
        holder.lblDeptName.text = bean.deptName
        holder.lblBeginDate.text = bean.beginDate
        holder.lblEndDate.text = bean.endDate
        holder.lblBeginTime.text = bean.beginTime
        holder.lblEndTime.text = bean.endTime
        holder.lblType.text = bean.typeName
        holder.lblWorkshopName.text = bean.workshopName
        // Only an unCheck of 1 shows the marker. A value of 0 or anything else hides it with GONE,
        // so it takes no space. Both branches are needed because a recycled row keeps the
        // visibility set for its previous item.
        if (bean.unCheck == 1) {
            holder.viewUnRead.visibility = View.VISIBLE
        } else {
            holder.viewUnRead.visibility = View.GONE
        }

        // The listener is set again on each bind and captures the position from this call.
        holder.itemView.setOnClickListener {
            onAdapterListener?.let {
                it.onItemClick(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * The list is held by reference, so its size is read on every call.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    class Holder(binding: ItemWorkovertimeListGmBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblName: TextView = binding.lblName
        val lblDeptName: TextView = binding.lblDeptName
        val lblBeginDate: TextView = binding.lblBeginDate
        val lblEndDate: TextView = binding.lblEndDate
        val lblBeginTime: TextView = binding.lblBeginTime
        val lblEndTime: TextView = binding.lblEndTime
        val lblType: TextView = binding.lblType
        val lblWorkshopName: TextView = binding.lblWorkshopName
        val viewUnRead: View = binding.viewUnRead
    }
}
