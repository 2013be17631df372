/*
 * Shows one mixed list in a RecyclerView, where each element's runtime class picks the row kind: a
 * SetItemBean becomes a title and subtitle row, a String becomes a group heading, and an
 * ApplyPurchaseSubDTO becomes a detail row of seven text fields. getItemViewType returns a layout
 * resource id as the view type. onCreateViewHolder inflates the matching binding for that id and
 * wraps it in a holder. onBindViewHolder then casts both the element and the holder by that same
 * id before copying fields into the cached views. The adapter keeps the list reference it was
 * given and never modifies it.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemApplypurchaseInfoBinding
import com.drarenex.mt_home.databinding.ItemGroupTitleBinding
import com.drarenex.mt_home.databinding.ItemSetBinding
import com.drarenex.mt_home.mvp.model.ApplyPurchaseSubDTO
import com.drarenex.mt_home.mvp.model.SetItemBean

class ApplyPurchaseInfoAdapter(private val context: Context, private val dataList: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType comes from getItemViewType, so it is a layout id; any other value,
        // including the 0 returned for unknown element classes, falls through to a group-title
        // row.
        return when(viewType) {
            R.layout.item_applypurchase_info->{
                val binding = ItemApplypurchaseInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SubHolder(binding)
            }
            R.layout.item_set -> {//主
                val binding =
                    ItemSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MainHolder(binding)
            }
            else -> {
                val binding =
                    ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GroupWithTitleHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = dataList[position]
        // Both casts in each branch hold because the branch is chosen from this same element's
        // class. An element of another class maps to 0 and matches no branch, so its group-title
        // row keeps whatever text it had.
        when (getItemViewType(position)) {
            R.layout.item_applypurchase_info -> {
                val subDTO = dto as ApplyPurchaseSubDTO
                val mholder = holder as SubHolder
                mholder.lblIndex.text = subDTO.pIndex
                mholder.lblName.text = subDTO.name
                mholder.lblDrawingCode.text = subDTO.drawingCode
                mholder.lblSpeci.text = subDTO.spec
                mholder.lblNumber.text = subDTO.number
                mholder.lblUnit.text = subDTO.unit
                mholder.lblUsefor.text = subDTO.usefor
            }
            R.layout.item_set -> {
                val itemBean = dto as SetItemBean
                val mholder = holder as MainHolder
                mholder.lblTitle.text = itemBean.title
                mholder.lblSubTitle.text = itemBean.subTitle

                // Set rows in this list never show the next arrow; hiding it on every bind keeps
                // recycled set rows consistent.
                mholder.imgNext.visibility = View.GONE
            }
            R.layout.item_group_title -> {
                val title = dto as String
                val mholder = holder as GroupWithTitleHolder
                mholder.lblGroupTitle.text = title
            }
        }
    }

    override fun getItemCount(): Int = dataList.count()

    /**
     * The three classes are distinct, so the order of checks does not matter; for example, "Parts"
     * maps to item_group_title.
     */
    override fun getItemViewType(position: Int): Int {
        val dto = dataList[position]
        return when (dto) {
            is SetItemBean -> R.layout.item_set
            is String -> R.layout.item_group_title
            is ApplyPurchaseSubDTO -> R.layout.item_applypurchase_info
            else -> 0
        }
    }

    /**
     * Holders look up their views once at creation, so binding only assigns text.
     */
    inner class SubHolder(binding:ItemApplypurchaseInfoBinding): RecyclerView.ViewHolder(binding.root){
        val lblIndex = binding.lblIndex
        val lblName  = binding.lblName
        val lblDrawingCode = binding.lblDrawingCode
        val lblSpeci = binding.lblSpeci
        val lblNumber= binding.lblNumber
        val lblUnit= binding.lblUnit
        val lblUsefor= binding.lblUsefor
    }

    inner class MainHolder(binding: ItemSetBinding) :  RecyclerView.ViewHolder(binding.root) {
        val lblTitle = binding.lblTitle
        val lblSubTitle = binding.lblSubTitle
        val imgNext = binding.imgNext
    }

    inner class GroupWithTitleHolder(binding: ItemGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblGroupTitle = binding.lblGroupTitle
    }


}
