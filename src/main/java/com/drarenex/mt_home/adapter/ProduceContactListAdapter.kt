/*
 * Lists production contact sheets in a RecyclerView, one ProduceContactMainBean per row, showing
 * code, department, applicant, apply time and title, and passes row taps to an optional listener.
 * Binding follows the same order as the other list adapters: inflate into Holder, fill the labels,
 * then attach the click handler, which does nothing until setOnAdapterListener is called.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemProduceContactListBinding
import com.drarenex.mt_home.mvp.model.ProduceContactMainBean

//生产联系单列表
class ProduceContactListAdapter(
    private val context: Context,
    private val dataList: MutableList<ProduceContactMainBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val holder = ItemProduceContactListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return Holder(holder);
    }

    override fun onBindViewHolder(itemholder: RecyclerView.ViewHolder, position: Int) {

        val data = dataList[position]
        val holder = itemholder as Holder
        holder.lblCode.text=data.code
        holder.lblDept.text=data.applyDept
        holder.lblMan.text=data.applyMan
        // Formats the apply time with minute precision; the other fields are shown as given.
        holder.lblDatetime.text= DateTimeUtil.format(data.applyDatetime,"yyyy-MM-dd HH:mm")
        holder.lblTitle.text=data.title

        // Each bind replaces the row's previous click handler, so a recycled row reports its
        // current position, not the one it showed before.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    /**
     * An empty list yields zero rows.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemProduceContactListBinding) : RecyclerView.ViewHolder(binding.root) {

        val lblCode= binding.lblCode
        val lblDept= binding.lblDept
        val lblMan= binding.lblMan
        val lblDatetime= binding.lblDatetime
        val lblTitle= binding.lblTitle
    }

    //事件监听
    interface OnAdapterListener {
        fun onItemClick(position: Int)//点击项
    }
}
