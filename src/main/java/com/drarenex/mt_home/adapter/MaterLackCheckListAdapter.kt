/*
 * Lists material lack registrations in a RecyclerView and passes row taps to an optional listener
 * by position. Each row shows the draw code, material code, quantity, need date and demander as
 * stored. It then picks a caption and a date from the record's closed value: the creation date for
 * "0" and the closed date for "1" and "2". CheckHolder caches the row's seven labels, so binding
 * only sets text. getItemViewType returns 0 for all rows, so every holder is a CheckHolder.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemMaterLackCheckBinding
import com.drarenex.mt_home.mvp.model.MaterialsLackRegDTO

class MaterLackCheckListAdapter(
    private val context: Context, private val dataList: List<MaterialsLackRegDTO>, private val typeId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnAdapterListener runs; the safe call below ignores taps until then.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }


    fun interface OnAdapterListener {

        fun onItemClick(position: Int)


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding =
            ItemMaterLackCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CheckHolder(binding)

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val bean = dataList[position]
        // The cast cannot fail while onCreateViewHolder builds only CheckHolder for the single
        // view type.
        var viewHolder = holder as CheckHolder

        viewHolder.lblDrawCode.text = bean.drawCode
        viewHolder.lblMaterCode.text = bean.materCode
        // Quantity and need date are put into the labels as they come, with no formatting applied
        // here.
        viewHolder.lblQuantity.text = bean.quantity
        viewHolder.lblNeedDate.text = bean.needDate
        viewHolder.lblDemander.text = bean.demanderName


        // Caption and date always change together. "0" pairs the submit-time caption with
        // createDatetime, "1" pairs the completion-time caption with closedDate, and "2" pairs the
        // cancel-time caption with closedDate. The "yyyy-MM-dd" pattern shows only year, month and
        // day, so no time of day appears.
        when (bean.closed) {
            "0" -> {
                viewHolder.lblCreateTip.text = "提交时间："
                viewHolder.lblCreateDate.text =
                    DateTimeUtil.format(bean.createDatetime, "yyyy-MM-dd")
            }

            "1" -> {
                viewHolder.lblCreateTip.text = "完成时间："
                viewHolder.lblCreateDate.text = DateTimeUtil.format(bean.closedDate, "yyyy-MM-dd")
            }

            "2" -> {
                viewHolder.lblCreateTip.text = "取消时间："
                viewHolder.lblCreateDate.text = DateTimeUtil.format(bean.closedDate, "yyyy-MM-dd")
            }

            else -> {
            }
        }



        // Reports the position captured at bind time, an index into dataList.
        holder.itemView.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }

    }

    override fun getItemViewType(position: Int): Int {

        return 0

    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    class CheckHolder(binding: ItemMaterLackCheckBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val lblDrawCode = binding.lblDrawCode
        val lblMaterCode = binding.lblMaterCode
        val lblQuantity = binding.lblQuantity
        val lblNeedDate = binding.lblNeedDate
        val lblDemander = binding.lblDemander
        val lblCreateTip = binding.lblCreateTip
        val lblCreateDate = binding.lblCreateDate

    }


}
