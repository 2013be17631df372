/*
 * Shows a list of ScheduleSubBean entries in a RecyclerView, one row per entry, each row showing
 * only that entry's scheduleDateString. The adapter reads dataList by position and never changes
 * it, so whoever owns the list must notify the adapter after changing it.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.databinding.ItemSelectattendcheckuserBinding
import com.drarenex.mt_home.mvp.model.ScheduleSubBean

class ScheduleTimeGmAdapter(private val context: Context, private val dataList: List<ScheduleSubBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView = ItemSelectattendcheckuserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(mView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var entity = dataList[position]
        holder as Holder
        // The label named lblUserName holds the schedule date text in this row.
        holder.lblUserName.text = entity.scheduleDateString
    }


    class Holder(binding: ItemSelectattendcheckuserBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblUserName = binding.lblUserName
    }

    override fun getItemViewType(position: Int): Int {
        // There is a single view type, so every holder is a Holder and the cast in
        // onBindViewHolder cannot fail.
        return 0
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
