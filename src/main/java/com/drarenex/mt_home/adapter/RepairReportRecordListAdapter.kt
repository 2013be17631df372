/*
 * Shows a read-only list of repair report records, one row per entry. Each row copies the user,
 * creation time, step and operation texts straight from its RepairReportRecordData. There is one
 * layout and no listener or click handling, so rows only display data.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemRepairreportRecordlistBinding
import com.drarenex.mt_home.mvp.model.RepairReportRecordData

class RepairReportRecordListAdapter(
    private val context: Context,
    private val dataList: List<RepairReportRecordData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRepairreportRecordlistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        holder as Holder
        // Values are assigned unchanged, with no formatting or default text added.
        holder.lblName.text = data.cOptAttUserName
        holder.lblCreateDate.text = data.dCreatedTime
        holder.lblStepName.text = data.cStepName
        holder.lblOptName.text = data.cOptName
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Always 0; onCreateViewHolder ignores viewType and builds the same Holder for every row.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * A nested rather than inner class, so it holds only the four bound text views and no
     * reference to the adapter.
     */
    class Holder(binding: ItemRepairreportRecordlistBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblName = binding.lblName
        val lblCreateDate = binding.lblCreateDate
        val lblStepName = binding.lblStepName
        val lblOptName = binding.lblOptName
    }
}
