/*
 * Lists DailyCheckDirectorMan entries either as plain rows showing department and name, or, when
 * selModel is true, as rows with a checkbox that reflects bSel. The mode is fixed at construction
 * and applies to every row. getItemViewType returns a layout resource id, onCreateViewHolder uses
 * it to pick the binding and holder class, and onBindViewHolder switches on it again to fill the
 * matching holder. In both modes a tap reports the position to an optional listener. The checkbox
 * is set from bSel on each bind and never written back to the item.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemDailyCheckDirectorSelectBinding
import com.drarenex.mt_home.databinding.ItemDailyCheckDirectorSelectSelBinding
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorMan

/**
 * selModel picks the row kind for the whole list, so plain and checkbox rows never appear
 * together.
 */
class DailyCheckDirectorSelectAdapter(
    private val context: Context,
    private val dataList: List<DailyCheckDirectorMan>,
    private val selModel:Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Layout ids act as view type values. Only the checkbox layout id selects HolderSel, and
        // any other value falls through to the plain Holder.
        return if(viewType==R.layout.item_daily_check_director_select_sel){
            HolderSel(
                ItemDailyCheckDirectorSelectSelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }else{
            Holder(
                ItemDailyCheckDirectorSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        // The type is derived from selModel again, so each branch's cast matches the holder built
        // in onCreateViewHolder. There is no else branch because getItemViewType returns only
        // these two ids.
        when (getItemViewType(position)) {
            R.layout.item_daily_check_director_select -> {
                val holder: Holder = holder as Holder
                holder.lblDeptName.text = item.deptName
                holder.lblName.text = item.name
                holder.itemView.setOnClickListener {
                    onAdapterListener?.run {
                        onItemClick(position)
                    }
                }
            }
            R.layout.item_daily_check_director_select_sel -> {
                val holder: HolderSel = holder as HolderSel
                holder.lblDeptNameSel.text = item.deptName
                holder.lblNameSel.text = item.name
                // The box is checked only when bSel is 1. A value of 0 or anything else unchecks
                // it, which also clears a state left over from a recycled row.
                holder.ckbSel.isChecked = item.bSel==1
                // The tap is reported with the position captured at bind time. Toggling the box
                // does not change bSel.
                holder.itemView.setOnClickListener {
                    onAdapterListener?.run {
                        onItemClick(position)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The result is the same for every position: with selModel false, every row uses
     * item_daily_check_director_select.
     */
    override fun getItemViewType(position: Int): Int {
        return if(selModel){
            R.layout.item_daily_check_director_select_sel
        }else{
            R.layout.item_daily_check_director_select
        }
    }

    class Holder(binding: ItemDailyCheckDirectorSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val lblDeptName: TextView = binding.lblDeptName

        val lblName: TextView = binding.lblName
    }

    /**
     * Holds the views of the checkbox layout, and its fields carry a Sel suffix.
     */
    class HolderSel(binding: ItemDailyCheckDirectorSelectSelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblDeptNameSel: TextView = binding.lblDeptNameSel

        val lblNameSel: TextView = binding.lblNameSel

        val ckbSel: CheckBox = binding.ckbSel
    }

    /**
     * Receives the index into dataList of the tapped row, in either mode.
     */
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
