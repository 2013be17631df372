/*
 * Shows a list of ResignationDTO records as swipeable rows with the applicant name, the formatted
 * apply date, the reason type and the resignation date, and passes row and delete taps to an
 * optional listener. The caller owns dataList and the adapter reads it directly on each bind.
 * Every row's root view is cast to SwipeMenuLayout, so the item layout must use that view as its
 * root. Whether a row can be swiped to delete is decided again on every bind, from that row's
 * sectionResult and from the canDel flag given at construction.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemResignationListBinding
import com.drarenex.mt_home.mvp.model.ResignationDTO

class ResignationListAdapter(
    private val context: Context,
    private val dataList: MutableList<ResignationDTO>,
    private val canDel: Boolean
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Stays null until setOnAdapterListener is called, and until then taps on a row or its delete
     * button do nothing.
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
            ItemResignationListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reads straight from the caller's list, so the caller must notify the adapter after it
        // adds or removes entries.
        val dto = dataList[position]

        ((holder as Holder).itemView as SwipeMenuLayout).setIos(false)

        // 侧滑删除仅在无审批结果且允许删除时可用
        (holder.itemView as SwipeMenuLayout).setSwipeEnable(dto.sectionResult.isEmpty() && canDel)

        holder.lblApplyName.text = dto.applyName
        holder.lblApplyDate.text = DateTimeUtil.format(dto.applyDatetime)
        holder.lblReason.text = dto.resignReasonType
        holder.lblResignDate.text = DateTimeUtil.format(dto.resignDate)

        // Closes the swipe menu before the callback, so the row does not stay open after delete is
        // tapped.
        holder.btnDel.setOnClickListener {
            (holder.itemView as SwipeMenuLayout).quickClose()
            if (onAdapterListener != null) {
                // The position is captured when the row is bound, so it only matches the right
                // entry while the list is unchanged since that bind.
                onAdapterListener?.onDelItemClick(position)
            }
        }
        holder.layoutItem.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount() = dataList.size

    /**
     * There is a single view type, so every row is a Holder and the casts in onBindViewHolder
     * hold.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Keeps the binding's views in fields so each bind does not look them up again.
     */
    class Holder(binding: ItemResignationListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblApplyName = binding.lblApplyName
        val lblApplyDate = binding.lblApplyDate
        val lblReason = binding.lblReason
        val lblResignDate = binding.lblResignDate
        val btnDel = binding.btnDel
        val layoutItem = binding.layoutItem
    }
}
