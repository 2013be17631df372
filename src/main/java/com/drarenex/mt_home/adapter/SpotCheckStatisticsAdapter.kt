/*
 * Lists NG items from spot-check statistics, one row per SpotCheckNGItemDTO, with the check time
 * to the second, a numbered check item, the chosen option and a remark. Rows with a photo get a
 * marker on the remark. A click on a row reports its position to an optional listener set through
 * setOnAdapterListener, and while none is set, clicks are ignored.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemSpotcheckstatisticsBinding
import com.drarenex.mt_home.mvp.model.SpotCheckNGItemDTO

class SpotCheckStatisticsAdapter(private val context: Context, private val dataList: List<SpotCheckNGItemDTO>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnAdapterListener is called.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSpotcheckstatisticsBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = dataList[position]
        (holder as Holder).apply {
            // Unlike the purchase list, this format keeps seconds, for example "yyyy-MM-dd
            // HH:mm:ss".
            lblDate.text = DateTimeUtil.format(info.checkDate, "yyyy-MM-dd HH:mm:ss")
            // The order index and check item are joined by a separator, so "2" and "Pressure" show
            // as "2、Pressure".
            lblCheckItem.text = info.orderIndex + "、" + info.checkItem
            lblOption.text = info.option
            // The remark gains the marker only when photoUrl is non-empty, and the label is
            // overwritten in both branches so recycled rows stay correct.
            if (info.photoUrl.isEmpty()) {
                lblRemark.text = info.remark
            }
            else {
                lblRemark.text = info.remark + "[照片]"
            }
        }

        // The position is captured at bind time and passed as is to onItemClick.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.apply {
                    onAdapterListener?.onItemClick(position)
                }
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * There is only one row type.
     */
    override fun getItemViewType(position: Int): Int = 0

    class Holder(binding: ItemSpotcheckstatisticsBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblDate = binding.lblDate
        val lblCheckItem = binding.lblCheckItem
        val lblOption = binding.lblOption
        val lblRemark = binding.lblRemark
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
