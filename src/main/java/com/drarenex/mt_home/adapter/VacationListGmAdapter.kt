/*
 * Lists VacationBean records as rows showing applicant, department, date, days, type and remark,
 * and forwards row taps to an optional listener. Each field is copied from its bean as text, and
 * no formatting happens here. A row layout is inflated once per holder and refilled from dataList
 * on each bind, and the list's size sets the row count.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.databinding.ItemVacationListGmBinding
import com.drarenex.mt_home.mvp.model.VacationBean

class VacationListGmAdapter(
    private val context: Context,
    private val dataList: List<VacationBean>) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVacationListGmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    /**
     * Reads dataList by pos and casts the generic holder to Holder. The cast works because
     * onCreateViewHolder only creates Holder. It then replaces the previous click handler on the
     * recycled row view.
     */
    override fun onBindViewHolder(genHolder: RecyclerView.ViewHolder, pos: Int) {
        val itemData = dataList[pos]
        val holder = genHolder as Holder
        holder.lblName.text = itemData.applyName
        holder.lblDeptName.text = itemData.deptName
        holder.lblDatetime.text = itemData.dateString
        holder.lblDays.text = itemData.daysString
        holder.lblType.text = itemData.typeName
        holder.lblRemark.text = itemData.remark
        genHolder.itemView.setOnClickListener {
            if (this@VacationListGmAdapter.onAdapterListener != null) {
                if (this@VacationListGmAdapter.onAdapterListener != null) {
                    this@VacationListGmAdapter.onAdapterListener!!.onItemClick(pos)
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
     * Keeps references to the bound views, so each bind sets text without searching the layout.
     */
    class Holder(binding: ItemVacationListGmBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblName = binding.lblName
        val lblDeptName = binding.lblDeptName
        val lblDatetime = binding.lblDatetime
        val lblDays = binding.lblDays
        val lblType = binding.lblType
        val lblRemark = binding.lblRemark
    }

    /**
     * Receives the adapter position of the tapped row. With no listener set, taps are ignored.
     */
    interface OnAdapterListener {
        fun onItemClick(pos: Int)
    }
}
