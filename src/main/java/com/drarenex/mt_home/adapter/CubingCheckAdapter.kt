/*
 * Shows one RecyclerView list that mixes three kinds of row: set-style rows (SetItemBean), cubing
 * check detail rows (CubingContactSubDTO) and plain group titles (String). getItemViewType picks
 * the view type from the runtime class of each entry and uses the matching layout resource id as
 * the type. onCreateViewHolder inflates the binding for that id, and onBindViewHolder casts both
 * the entry and the holder back using the same id. The list is held by reference, so whoever
 * changes it must notify the adapter.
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
import com.drarenex.mt_home.databinding.ItemCubingCheckBinding
import com.drarenex.mt_home.databinding.ItemGroupTitleBinding
import com.drarenex.mt_home.databinding.ItemSetBinding
import com.drarenex.mt_home.mvp.model.CubingContactSubDTO
import com.drarenex.mt_home.mvp.model.SetItemBean

class CubingCheckAdapter(private val context: Context, private val dataList: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than the item_set and item_cubing_check ids gets a group title holder,
        // including the 0 returned for entries of an unlisted class.
        return when(viewType) {
            R.layout.item_set -> MainHolder(ItemSetBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            R.layout.item_cubing_check -> SubHolder(ItemCubingCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> GroupWithTitleHolder(ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        when(getItemViewType(position)) {
            R.layout.item_set -> {
                val bean = data as SetItemBean
                val _holder = holder as MainHolder
                with(_holder) {
                    lblTitle.text = bean.title
                    lblSubTitle.text = bean.subTitle
                    // The trailing image is hidden on every set row in this list, whatever the
                    // bean holds.
                    imgNext.visibility = View.GONE
                }
            }
            R.layout.item_cubing_check -> {
                // The four text fields are copied straight from the DTO with no formatting.
                val bean = data as CubingContactSubDTO
                val _holder = holder as SubHolder
                with(_holder) {
                    lblDrawCode.text = bean.drawingCode
                    lblCubingType.text = bean.cubingType
                    lblNumber.text = bean.number
                    lblStandard.text = bean.standard
                }
            }
            // Entries typed 0 match none of these branches, so their rows are not bound.
            R.layout.item_group_title -> {
                val bean = data as String
                val _holder = holder as GroupWithTitleHolder
                _holder.lblGroupTitle.text = bean
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Returning layout ids lets onCreateViewHolder and onBindViewHolder switch on the same values.
     * For example, a String entry maps to item_group_title.
     */
    override fun getItemViewType(position: Int): Int {
        return when(dataList[position]) {
            is SetItemBean -> R.layout.item_set
            is CubingContactSubDTO -> R.layout.item_cubing_check
            is String -> R.layout.item_group_title
            else -> 0
        }
    }

    inner class GroupWithTitleHolder(binding: ItemGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblGroupTitle: TextView = binding.lblGroupTitle
    }

    inner class MainHolder(binding: ItemSetBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle: TextView = binding.lblTitle
        val lblSubTitle: TextView = binding.lblSubTitle
        val imgNext: ImageView = binding.imgNext
    }

    class SubHolder(binding: ItemCubingCheckBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblDrawCode: TextView = binding.lblDrawCode
        val lblCubingType: TextView = binding.lblCubingType
        val lblNumber: TextView = binding.lblNumber
        val lblStandard: TextView = binding.lblStandard
    }
}
