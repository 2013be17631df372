/*
 * Shows a mixed list in which each element's runtime type chooses its row. SetItemBean entries
 * become setting-style rows, String entries become group headings and SpecialPurchaseSub entries
 * become detail rows. getItemViewType turns each type into a layout resource id and uses it as the
 * view type. onCreateViewHolder inflates the binding for that id, and onBindViewHolder casts both
 * the element and the holder by the same id. The order of dataList alone sets the grouping: a
 * String followed by its sub items draws as a heading above those rows.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemGroupTitleBinding
import com.drarenex.mt_home.databinding.ItemSetBinding
import com.drarenex.mt_home.databinding.ItemSpecialpurchaseCheckBinding
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.model.SpecialPurchaseSub

/**
 * dataList is read only at the index asked for, so a caller that changes the list must notify the
 * adapter itself.
 */
class SpecialPurchaseCheckAdapter(private val context: Context, private val dataList: List<Any>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type is the layout id from getItemViewType. Any id other than the two matched here,
     * including the heading id, gets the group-title row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_specialpurchase_check -> {
                val itemBinding = ItemSpecialpurchaseCheckBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                SubHolder(itemBinding)
            }
            R.layout.item_set -> {
                val itemBinding = ItemSetBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                MainHolder(itemBinding)
            }
            else -> {
                val itemBinding = ItemGroupTitleBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                GroupWithTitleHolder(itemBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        // Each branch casts data and holder on the trust that getItemViewType and
        // onCreateViewHolder paired them by the same id. A view type of 0 matches no branch, so
        // nothing is set.
        when(getItemViewType(position)) {
            R.layout.item_group_title -> {
                val title = data as String
                (holder as GroupWithTitleHolder).apply {
                    lblGroupTitle.text = title
                }
            }
            R.layout.item_specialpurchase_check -> {
                val info = data as SpecialPurchaseSub
                (holder as SubHolder).apply {
                    lblIndex.text = info.pindex
                    lblBillcode.text = info.billcode
                    lblBatch.text = info.batch
                    lblDrawingCode.text = info.drawingCode
                    // Some label names differ from their fields: lblSpeci shows spec and
                    // lblRemarks shows reason.
                    lblSpeci.text = info.spec
                    lblName.text = info.name
                    lblDemand.text = info.demand
                    lblNumber.text = info.number
                    lblRemarks.text = info.reason
                }
            }
            R.layout.item_set -> {
                val setItem = data as SetItemBean
                (holder as MainHolder).apply {
                    lblTitle.text = setItem.title
                    lblSubTitle.text = setItem.subTitle
                    // The trailing image is hidden on every set row this adapter binds.
                    imgNext.visibility = View.GONE
                }
            }
        }
    }

    /**
     * For example, the String "Parts" gives R.layout.item_group_title, which leads to
     * GroupWithTitleHolder and lblGroupTitle = "Parts".
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            is SetItemBean -> R.layout.item_set
            is String -> R.layout.item_group_title
            is SpecialPurchaseSub -> R.layout.item_specialpurchase_check
            else -> 0
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * SubHolder is nested rather than inner, so it holds no reference to the adapter, unlike the
     * two holders below.
     */
    class SubHolder(binding: ItemSpecialpurchaseCheckBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblIndex = binding.lblIndex
        val lblBillcode = binding.lblBillcode
        val lblBatch = binding.lblBatch
        val lblDrawingCode = binding.lblDrawingCode
        val lblSpeci = binding.lblSpeci
        val lblName = binding.lblName
        val lblDemand = binding.lblDemand
        val lblNumber = binding.lblNumber
        val lblRemarks = binding.lblRemarks
    }

    inner class MainHolder(binding: ItemSetBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle: TextView = binding.lblTitle
        val lblSubTitle: TextView = binding.lblSubTitle
        val imgNext: ImageView = binding.imgNext
    }

    inner class GroupWithTitleHolder(binding: ItemGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblGroupTitle: TextView = binding.lblGroupTitle
    }

}
