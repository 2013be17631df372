/*
 * Shows attendance statistics as read-only rows with an index, an item name and a value, reusing
 * the payslip row layout. onCreateViewHolder inflates that layout into a Holder, and
 * onBindViewHolder copies three fields into its labels. No click handling or listener exists.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemPayslipBinding
import com.drarenex.mt_home.mvp.model.AttendanceStatesBean

class AttendanceStatesAdapter(
    context: Context, dataList: List<AttendanceStatesBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context = context
    private val dataList: List<AttendanceStatesBean> = dataList
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is shared with the payslip screen, so the label names refer to amounts.
        val binding =
            ItemPayslipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList.get(position)

        val holder = holder as Holder
        // iindex is turned into text with toString before it is shown.
        holder.lblIndex.text = data.iindex.toString()
        holder.lblItem.text = data.itemName
        // itemValue is shown as given, with no number formatting.
        holder.lblAmount.text = data.itemValue
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Holds the three labels taken from the payslip binding.
     */
    class Holder(binding: ItemPayslipBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblIndex: TextView = binding.lblIndex
        val lblItem: TextView = binding.lblItem
        val lblAmount: TextView = binding.lblAmount
    }
}
