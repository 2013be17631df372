/*
 * Lists the current user's VacationBean requests in swipeable rows that show date, days, type,
 * remark and the latest review result. Each row's root view is cast to SwipeMenuLayout, so the row
 * layout must have one as its root. A tap on the row body goes to onItemClick. A tap on the delete
 * button closes the swipe menu and goes to onDelItemClick. Both calls use the position captured at
 * bind time.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemVacationListUserBinding
import com.drarenex.mt_home.mvp.model.VacationBean

class VacationListUserAdapter(
    private val context: Context,
    private val dataList: List<VacationBean>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVacationListUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    /**
     * Swipe state is set on every bind because rows are recycled. A row enabled for one request
     * must be turned off again when it is bound to a reviewed one.
     */
    override fun onBindViewHolder(genHolder: RecyclerView.ViewHolder, pos: Int) {
        val itemData = dataList[pos]
        val holder = genHolder as Holder
        (genHolder.itemView as SwipeMenuLayout).setIos(false)
        // Swiping (to delete) is only allowed while no review result exists yet
        (genHolder.itemView as SwipeMenuLayout).setSwipeEnable(itemData.sectionResult.isEmpty() && itemData.managerResult.isEmpty())
        holder.lblDatetime.text = itemData.dateString
        holder.lblDays.text = itemData.daysString
        holder.lblType.text = itemData.typeName
        holder.lblRemark.text = itemData.remark
        // The manager's result takes precedence over the section's result
        val processResult = if(itemData.managerResult != "")
            itemData.managerResult
        else
            itemData.sectionResult
        holder.lblResult.text = processResult
        // quickClose shuts the swipe menu at once, before the listener is notified.
        holder.btnDel.setOnClickListener {
            (genHolder.itemView as SwipeMenuLayout).quickClose()
            if (this@VacationListUserAdapter.onAdapterListener != null) {
                if (this@VacationListUserAdapter.onAdapterListener != null) {
                    this@VacationListUserAdapter.onAdapterListener!!.onDelItemClick(pos)
                }
            }
        }
        holder.layoutItem.setOnClickListener {
            if (this@VacationListUserAdapter.onAdapterListener != null) {
                if (this@VacationListUserAdapter.onAdapterListener != null) {
                    this@VacationListUserAdapter.onAdapterListener!!.onItemClick(pos)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return this.dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * btnDel and layoutItem are separate click targets, so a delete tap goes only to
     * onDelItemClick and a body tap only to onItemClick.
     */
    class Holder(binding: ItemVacationListUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblDatetime = binding.lblDatetime
        val lblDays = binding.lblDays
        val lblType = binding.lblType
        val lblRemark = binding.lblRemark
        val lblResult = binding.lblResult
        val btnDel = binding.btnDel
        val layoutItem = binding.layoutItem
    }

    interface OnAdapterListener {
        fun onItemClick(pos: Int)
        fun onDelItemClick(pos: Int)
    }
}
