/*
 * Displays one scrolling list that mixes three row kinds: SetItemBean header rows, String group
 * titles and ProductETOrderSub detail rows. getItemViewType maps each element's runtime class to a
 * layout resource id. onCreateViewHolder uses that id to inflate the matching binding and holder,
 * and onBindViewHolder casts both the element and the holder according to the same id. These three
 * methods must stay in step, because a layout id created as one holder but bound as another makes
 * the cast fail at bind time.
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
import com.drarenex.mt_home.databinding.ItemProductEtOrderCheckBinding
import com.drarenex.mt_home.databinding.ItemSetBinding
import com.drarenex.mt_home.mvp.model.ProductETOrderSub
import com.drarenex.mt_home.mvp.model.SetItemBean

class ProductETOrderCheckAdapter(private val context: Context, private val dataList: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The viewType is the layout id from getItemViewType. Any id other than item_set or
     * item_product_et_order_check falls to the group-title holder, and that includes the 0 given
     * to elements of unlisted classes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType)
        {
            R.layout.item_set->
            {
                val binding = ItemSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MainHolder(binding)
            }
            R.layout.item_product_et_order_check->
            {
                val binding = ItemProductEtOrderCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SubHolder(binding)
            }
            else->
            {
                val binding = ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GroupWithTitleHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obj = dataList[position]
        // The type is derived again from the same element, so each branch meets the holder class
        // that onCreateViewHolder built for it and the casts hold.
        when(getItemViewType(position))
        {
            R.layout.item_set->
            {
                val dataModel = obj as SetItemBean
                val mainHolder = holder as ProductETOrderCheckAdapter.MainHolder
                mainHolder.lblTitle.text = dataModel.title
                mainHolder.lblSubTitle.text = dataModel.subTitle
                // The next arrow is always hidden for set rows here. RecyclerView reuses holders
                // only within the same view type, so no other branch has to restore it.
                mainHolder.imgNext.visibility = View.GONE
            }
            R.layout.item_product_et_order_check->
            {
                val dataModel = obj as ProductETOrderSub
                val subHolder = holder as ProductETOrderCheckAdapter.SubHolder
                subHolder.lblCode.text = dataModel.drawingCode
                subHolder.lblName.text = dataModel.productName
                subHolder.lblSpeci.text = dataModel.specification
                subHolder.lblNumber.text = dataModel.number
                subHolder.lblBatch.text = dataModel.batch
                subHolder.lblRemarks.text = dataModel.remarks
            }
            // Group titles are bare Strings in dataList, so the element itself is the displayed
            // text.
            R.layout.item_group_title->
            {
                val dataModel = obj as String
                val holder1 = holder as GroupWithTitleHolder
                holder1.lblGroupTitle.text = dataModel
            }
            else->
            {
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The three classes are unrelated, so the order of the checks does not matter. For example,
     * "Group A" maps to item_group_title, and an Int or null element maps to 0.
     */
    override fun getItemViewType(position: Int): Int {
        val obj = dataList[position]
        when(obj)
        {
            is SetItemBean-> return R.layout.item_set
            is String-> return R.layout.item_group_title
            is ProductETOrderSub-> return R.layout.item_product_et_order_check
            else->return 0
        }
    }

    /**
     * The holder reads its views from the binding once, when it is created, and every later bind
     * reuses those references.
     */
    inner class MainHolder(binding: ItemSetBinding) : RecyclerView.ViewHolder(binding.root)
    {
        val lblTitle: TextView = binding.lblTitle
        val lblSubTitle: TextView = binding.lblSubTitle
        val imgNext: ImageView = binding.imgNext
    }

    inner class GroupWithTitleHolder(binding: ItemGroupTitleBinding) : RecyclerView.ViewHolder(binding.root)
    {
        val lblGroupTitle: TextView = binding.lblGroupTitle
    }

    /**
     * Holds the six text views of a detail row. onBindViewHolder fills each one from the matching
     * ProductETOrderSub field.
     */
    class SubHolder(binding: ItemProductEtOrderCheckBinding) : RecyclerView.ViewHolder(binding.root)
    {
        val lblCode: TextView = binding.lblCode
        val lblName: TextView = binding.lblName
        val lblSpeci: TextView = binding.lblSpeci
        val lblNumber: TextView = binding.lblNumber
        val lblBatch: TextView = binding.lblBatch
        val lblRemarks: TextView = binding.lblRemarks
    }
}
