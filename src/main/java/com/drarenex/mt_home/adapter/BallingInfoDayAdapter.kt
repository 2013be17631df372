/*
 * Shows reporting records in read-only rows with card code, reporting time, luHao and remark.
 * onCreateViewHolder inflates the row binding into a Holder, and onBindViewHolder copies the
 * fields and formats the date. The adapter sets no click handlers and has no listener. It reads
 * the caller's list directly, so changes to that list appear only after the adapter is notified.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemBallinginfodayBinding
import com.drarenex.mt_home.mvp.model.BallingDTO

class BallingInfoDayAdapter(context: Context, dataList: List<BallingDTO>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val context: Context = context
    private val dataList: List<BallingDTO> = dataList
    /**
     * Every row uses one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBallinginfodayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList.get(position)

        // The cast holds because onCreateViewHolder only returns Holder.
        val holder = holder as Holder
        holder.lblCode.text = data.cardCode
        // Unlike the check-order list, the time here is shown to the second.
        holder.lblBaoGongDate.text = DateTimeUtil.format(data.baoGongDate, "yyyy-MM-dd HH:mm:ss")
        holder.lblLuhao.text = data.luHao
        holder.lblRemark.text = data.remark

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Holds the four labels taken from the binding.
     */
    class Holder(binding: ItemBallinginfodayBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblCode: TextView = binding.lblCode
        val lblBaoGongDate: TextView = binding.lblBaoGongDate
        val lblLuhao: TextView = binding.lblLuhao
        val lblRemark: TextView = binding.lblRemark
    }
}
