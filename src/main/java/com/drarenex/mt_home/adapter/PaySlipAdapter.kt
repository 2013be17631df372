/*
 * Renders a pay slip as a flat list that mixes group headings with pay items: String elements of
 * dataList become title rows and PaySlipSubDTO elements become item rows. getItemViewType picks
 * the row kind from the element's runtime type and returns the matching layout resource id.
 * onCreateViewHolder uses that id to choose the binding, and onBindViewHolder uses it to choose
 * the cast. The list is only read, and its order is the display order, so each heading appears
 * wherever its String sits.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemGroupTitleBinding
import com.drarenex.mt_home.databinding.ItemPayslipBinding
import com.drarenex.mt_home.mvp.model.PaySlipSubDTO

import java.text.DecimalFormat

class PaySlipAdapter(private val context: Context,
                     private val dataList: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Only item_payslip gets an item Holder; every other view type, including 0, gets a title
    // holder.
    return when (viewType) {
      R.layout.item_payslip -> {
        val binding = ItemPayslipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        Holder(binding)
      }
      else -> {
        val binding = ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        GroupWithTitleHolder(binding)
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val itemViewType = getItemViewType(position)
    val o = dataList[position]
    when (itemViewType) {
      R.layout.item_group_title -> {
        val groupWithTitleItemHolder = holder as GroupWithTitleHolder
        val str = o as String
        groupWithTitleItemHolder.lblGroupTitle.text = str
      }
      R.layout.item_payslip -> {
        val dto: PaySlipSubDTO = o as PaySlipSubDTO
        val paySlipHolder = holder as PaySlipAdapter.Holder
        paySlipHolder.lblIndex.text = dto.iIndex.toString()
        paySlipHolder.lblItem.text = dto.itemName
        val format = DecimalFormat("#,###.####")
        // A zero amount leaves the cell blank; other amounts get grouping and up to four decimals,
        // e.g. 1234.5 shows as 1,234.5 and 12345.67891 as 12,345.6789.
        paySlipHolder.lblAmount.text = if (dto.amount == 0.0) "" else format.format(dto.amount)
      }
    }
  }

  override fun getItemCount(): Int {
    return dataList.size
  }

  override fun getItemViewType(position: Int): Int {
    val o = dataList[position]
    return when (o) {
      is String -> {
        R.layout.item_group_title
      }
      is PaySlipSubDTO -> {
        R.layout.item_payslip
      }
      else -> {
        0
      }
    }
  }

  class Holder(binding: ItemPayslipBinding): RecyclerView.ViewHolder(binding.root) {
    val lblIndex: TextView = binding.lblIndex
    val lblItem: TextView = binding.lblItem
    val lblAmount: TextView = binding.lblAmount
  }

  inner class GroupWithTitleHolder(binding: ItemGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    val lblGroupTitle: TextView = binding.lblGroupTitle
  }

}
