/*
 * Shows each ChangePointDTO in dataList as a plain row that cannot be swiped, with the applicant,
 * type, group, equipment, change content and apply time. Tapping anywhere on the row passes its
 * position to the listener's onItemClick; if no listener is set, the tap is ignored. Every row
 * uses view type 0 and the same Holder.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemChangepointChecklistBinding
import com.drarenex.mt_home.mvp.model.ChangePointDTO

class ChangePointCheckListAdapter(
    private val context: Context,
    private val dataList : List<ChangePointDTO>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener : OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun getItemCount() = dataList.size

    /**
     * Always 0, so onCreateViewHolder ignores viewType and inflates one layout for every row.
     */
    override fun getItemViewType(position: Int) = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemChangepointChecklistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = dataList[position]
        // The cast holds because onCreateViewHolder returns only Holder.
        val holder = holder as Holder
        holder.lblApplyMan.text = dto.applyMan
        holder.lblTypeName.text = dto.typeName
        // Formatted to the minute, with the same pattern as the apply list.
        holder.lblApplyDatetime.text = DateTimeUtil.format(dto.applyDatetime, "yyyy-MM-dd HH:mm")
        holder.lblGroup.text = dto.groupName
        holder.lblEquipment.text = dto.equipmentCode
        holder.lblChangeContent.text = dto.changeContent

        // The whole row view is the click target rather than an inner layout, and the listener is
        // looked up when the click happens.
        holder.itemView.setOnClickListener {
            onAdapterListener?.run {
                this.onItemClick(position)
            }
        }
    }

    class Holder(binding: ItemChangepointChecklistBinding) : RecyclerView.ViewHolder(binding.root) {
        var lblApplyMan = binding.lblApplyMan
        val lblApplyDatetime = binding.lblApplyDatetime
        val lblGroup = binding.lblGroup
        val lblEquipment = binding.lblEquipment
        val lblTypeName = binding.lblTypeName
        val lblChangeContent = binding.lblChangeContent
    }

    interface OnAdapterListener{
        //单击条目
        fun onItemClick(position: Int)
    }

}
