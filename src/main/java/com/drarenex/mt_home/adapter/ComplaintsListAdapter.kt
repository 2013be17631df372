/*
 * Shows each ComplaintsDTO in dataList as a row with an unread marker, the apply time to the
 * second, the code, the problem source and description, the drawing code and the part name.
 * Tapping a row passes its position to the listener's onItemClick; the listener is read when the
 * click happens, and the tap is skipped while no listener is set.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemComplaintsListBinding
import com.drarenex.mt_home.mvp.model.ComplaintsDTO

class ComplaintsListAdapter(
    private val context: Context,
    private val dataList : List<ComplaintsDTO>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener : OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun getItemCount() = dataList.size

    /**
     * A single view type, so every row inflates ItemComplaintsListBinding.
     */
    override fun getItemViewType(position: Int) = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemComplaintsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = dataList[position]
        val holder = holder as Holder

        //-- 1： 未读
        holder.viewUnRead.visibility = (if (dto.unRead == 1) View.VISIBLE else View.GONE)

        // Unlike the change point lists, this pattern keeps the seconds.
        holder.lblApplyDatetime.text = DateTimeUtil.format(dto.applyDatetime, "yyyy-MM-dd HH:mm:ss")
        holder.lblCode.text = dto.code
        holder.lblProblemFrom.text = dto.problemFrom
        holder.lblProblemInfo.text = dto.problemInfo
        holder.lblDrawCode.text = dto.drawCode
        holder.lblPartName.text = dto.partName

        holder.itemView.setOnClickListener {
            onAdapterListener?.run {
                this.onItemClick(position)
            }
        }
    }

    class Holder(binding: ItemComplaintsListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The marker is shown only when the DTO's unRead is exactly 1; for 0 or any other value it
         * is GONE and takes no layout space. Because it is set on every bind, a recycled row does
         * not keep a stale marker.
         */
        val viewUnRead = binding.viewUnRead
        val lblCode = binding.lblCode
        val lblApplyDatetime = binding.lblApplyDatetime

        val lblProblemFrom = binding.lblProblemFrom

        val lblProblemInfo = binding.lblProblemInfo
        val lblDrawCode = binding.lblDrawCode
        val lblPartName = binding.lblPartName
    }

    interface OnAdapterListener{
        //单击条目
        fun onItemClick(position: Int)
    }

}
