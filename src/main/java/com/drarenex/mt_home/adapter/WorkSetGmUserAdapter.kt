/*
 * Shows attendance-status entries for staff in a RecyclerView, one row per WorkSetDTO, with the
 * person's name and the status type name. It uses the same ItemWorksetBinding row layout as
 * WorkSetUserAdapter, but fills the first label with a name instead of a date.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drarenex.mt_home.databinding.ItemWorksetBinding
import com.drarenex.mt_home.mvp.model.WorkSetDTO

/**
 * 工状态列表-本部门考勤员
 *
 */
class WorkSetGmUserAdapter(private val context: Context, private val dataList: List<WorkSetDTO>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemWorksetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = Holder(binding)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]

        (holder as Holder).apply {
            // lblTip1 gets the person's name here, whereas WorkSetUserAdapter puts a formatted
            // date into the same label.
            lblTip1.text = item.name

            lblTip2.text = item.typeName
        }
    }

    /**
     * There is one row layout, so every position returns the same view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Holds the two label views, taken once from the binding when the holder is created.
     */
    class Holder(binding: ItemWorksetBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTip1: TextView = binding.lblTip1
        val lblTip2: TextView = binding.lblTip2
    }
}
