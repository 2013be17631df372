/*
 * Shows WorkContactBean records in a RecyclerView, one row each with code, applying department,
 * application time, applicant, section person, title and line department. Holder keeps the seven
 * label views from the inflated row binding. onBindViewHolder copies the bean fields into them as
 * they are and formats only the application time. Taps on a row pass its position to the optional
 * OnAdapterListener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemWorkcontactListBinding
import com.drarenex.mt_home.mvp.model.WorkContactBean

class WorkContactListAdapter(
    private val context: Context,
    private val dataList: List<WorkContactBean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemWorkcontactListBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        // The cast holds because onCreateViewHolder only creates Holder and getItemViewType
        // reports a single view type.
        val holder = holder as Holder
        holder.lblCode.text = bean.code
        holder.lblApplyDept.text = bean.applyDept
        // The pattern gives a four-digit year, then month, day, 24-hour hour and minute, each two
        // digits, with dashes, a space and a colon between them.
        holder.lblDatetime.text = DateTimeUtil.format(bean.applyDatetime, "yyyy-MM-dd HH:mm")
        holder.lblMan.text = bean.applyMan
        holder.lblSectionMan.text = bean.sectionMan
        holder.lblTitle.text = bean.title
        holder.lblLineDept.text = bean.lineDept

        // Each bind replaces the click listener, so a recycled row reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener {
            onAdapterListener?.let {
                it.onItemClick(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class Holder(binding: ItemWorkcontactListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblCode = binding.lblCode
        val lblApplyDept = binding.lblApplyDept
        val lblDatetime = binding.lblDatetime
        val lblMan = binding.lblMan
        val lblSectionMan = binding.lblSectionMan
        val lblTitle = binding.lblTitle
        val lblLineDept = binding.lblLineDept
    }
}
