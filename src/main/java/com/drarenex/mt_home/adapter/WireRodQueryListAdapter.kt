/*
 * Lists WireRodQueryDTO records with index, order type, process name and a formatted weight, and
 * reports row taps by position to an optional listener. Binding converts the weight to a Double
 * and formats it with a thousands separator and at most one decimal place, rounding down. The
 * decimal pattern is rebuilt on every bind rather than shared.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.databinding.ItemWirerodqueryListBinding
import com.drarenex.mt_home.mvp.model.WireRodQueryDTO
import java.math.RoundingMode
import java.text.DecimalFormat

class WireRodQueryListAdapter(
    private val context: Context,
    private val dataList: List<WireRodQueryDTO>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWirerodqueryListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    /**
     * index is turned into text with toString, so the row shows the value the DTO holds rather
     * than one derived from pos.
     */
    override fun onBindViewHolder(genHolder: RecyclerView.ViewHolder, pos: Int) {
        val itemData = dataList[pos]
        val holder = genHolder as Holder
        holder.lblIndex.text = itemData.index.toString()
        holder.lblOrderType.text = itemData.orderType
        holder.lblName.text = itemData.processName
        // Pattern "#,##0.#" with FLOOR, in a locale that groups with commas: 1234.56 becomes
        // "1,234.5", 1234.0 becomes "1,234" and 0.04 becomes "0". Negative values round toward
        // negative infinity, so -1.25 becomes "-1.3".
        val decimalFormat = DecimalFormat("#,##0.#")
        decimalFormat.roundingMode = RoundingMode.FLOOR
        val dWeight = itemData.weight.toDouble()
        val strWeight = decimalFormat.format(dWeight)
        holder.lblWeight.text     = strWeight
        genHolder.itemView.setOnClickListener {
            if (this@WireRodQueryListAdapter.onAdapterListener != null) {
                if (this@WireRodQueryListAdapter.onAdapterListener != null) {
                    this@WireRodQueryListAdapter.onAdapterListener!!.onItemClick(pos)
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

    class Holder(binding: ItemWirerodqueryListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblIndex     = binding.lblIndex
        val lblOrderType = binding.lblOrderType
        val lblName      = binding.lblName
        val lblWeight    = binding.lblWeight
    }

    interface OnAdapterListener {
        fun onItemClick(pos: Int)
    }
}
