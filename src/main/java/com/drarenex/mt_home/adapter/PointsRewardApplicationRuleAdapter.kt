/*
 * Displays reward rule entries from DataDictionaryDTO records, one row each, mapping name to the
 * item label, tips to the rule text and tips2 to the points text. Rows use one layout and one view
 * type. A listener set through setOnAdapterListener is told the position of a tapped row.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemPointsrewardApplicationRuleBinding
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO

//积分奖励规则适配器
class PointsRewardApplicationRuleAdapter(private val context: Context,
                           private val dataList: MutableList<DataDictionaryDTO>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Null until set; the click handler checks it only when a row is tapped, so taps made before
   * registration are ignored.
   */
  private var onAdapterListener: OnAdapterListener? = null

  interface OnAdapterListener {
    fun onItemClick(position: Int)
  }

  fun setOnAdapterListener(listener: OnAdapterListener) {
    this.onAdapterListener = listener
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ItemPointsrewardApplicationRuleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return Holder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val dto = dataList[position]
    val itemHolder = holder as Holder
    itemHolder.lblItemName.text = dto.name
    itemHolder.lblRule.text = dto.tips
    itemHolder.lblPoints.text = dto.tips2
    // The position passed is the one captured when the row was bound, which indexes dataList as it
    // was at that bind.
    itemHolder.itemView.setOnClickListener {
      if (onAdapterListener != null && onAdapterListener != null) {
        onAdapterListener!!.onItemClick(position)
      }
    }
  }

  override fun getItemCount(): Int {
    return dataList.size
  }

  override fun getItemViewType(position: Int): Int {
    return 0
  }

  class Holder(binding: ItemPointsrewardApplicationRuleBinding) : RecyclerView.ViewHolder(binding.root) {
    val lblItemName: TextView = binding.lblItemName
    val lblRule: TextView = binding.lblRule
    val lblPoints: TextView = binding.lblPoints
  }

}
