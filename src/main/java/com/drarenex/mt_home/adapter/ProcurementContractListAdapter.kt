/*
 * Lists procurement contracts in a RecyclerView, showing contract number, applicant and apply time
 * per row, and forwards a tap on a row to an optional listener. onCreateViewHolder builds the
 * Holder, onBindViewHolder fills it and attaches the click handler, and no tap is reported until
 * setOnAdapterListener has been called.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemProcurementcontractListBinding
import com.drarenex.mt_home.mvp.model.ProcurementContractDTO

//采购合同列表
class ProcurementContractListAdapter(
    private val context: Context,
    private val dataList: MutableList<ProcurementContractDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val holder = ItemProcurementcontractListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return Holder(holder);
    }

    override fun onBindViewHolder(itemholder: RecyclerView.ViewHolder, position: Int) {

        val data = dataList[position]
        val holder = itemholder as Holder
        holder.lblContractNo.text=data.contractNo
        holder.lblApplyName.text=data.applyMan
        // The apply time is formatted with the date-time pattern to minute precision, so seconds
        // are not shown.
        holder.lblApplyDate.text= DateTimeUtil.format(data.applyDatetime,"yyyy-MM-dd HH:mm")

        // The whole row is the click target, and the position passed is the one captured when this
        // row was last bound.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * One row layout only, so viewType is ignored.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemProcurementcontractListBinding) : RecyclerView.ViewHolder(binding.root) {

        val lblContractNo= binding.lblContractNo
        val lblApplyName= binding.lblApplyName
        val lblApplyDate= binding.lblApplyDate
    }

    //事件监听
    interface OnAdapterListener {
        fun onItemClick(position: Int)//点击项
    }
}
