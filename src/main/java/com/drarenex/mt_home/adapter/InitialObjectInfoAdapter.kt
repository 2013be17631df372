/*
 * Shows a mixed list of group headings and detail rows in a RecyclerView. getItemViewType picks a
 * layout id from the runtime class of each entry: a SetItemBean becomes a detail row and a String
 * becomes a group title. onCreateViewHolder inflates the matching binding and wraps it in one of
 * the two nested holders. onBindViewHolder then reads the same entry again, casts both entry and
 * holder, and copies its text into the views. The list is only read, never changed, so its order
 * is the display order.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemGroupTitleBinding
import com.drarenex.mt_home.databinding.ItemSetBinding
import com.drarenex.mt_home.mvp.model.SetItemBean

class InitialObjectInfoAdapter(private val context: Context, private val dataList: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout resource id itself is the view type, so every other type, including 0, gets a
        // title holder.
        if (viewType == R.layout.item_set) {
            val binding = ItemSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MainHolder(binding)
        } else {
            val binding = ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemTitleHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        // The casts below rely on getItemViewType having sent this entry to the holder made for
        // the same type; for an entry of type 0 neither branch runs and the row keeps whatever it
        // showed before.
        when (getItemViewType(position)) {
            R.layout.item_set -> {
                val ownerHolder = holder as MainHolder
                val setItemBean = data as SetItemBean
                ownerHolder.lblTitle.text = setItemBean.title
                ownerHolder.lblSubTitle.text = setItemBean.subTitle
                // Rows in this list never show the next arrow, and GONE also frees its space.
                ownerHolder.imgNext.visibility =View.GONE
            }
            R.layout.item_group_title -> {
                val title = data as String
                val ownerHolder = holder as ItemTitleHolder
                ownerHolder.lblGroupTitle.text = title
            }
        }
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int): Int {
        val obj = dataList[position]
        // Example: ["Basic", SetItemBean] gives item_group_title, then item_set; an entry of any
        // other class gives 0.
        return if (obj is SetItemBean) R.layout.item_set else if (obj is String) R.layout.item_group_title else 0
    }

    class ItemTitleHolder(binding: ItemGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblGroupTitle = binding.lblGroupTitle
    }

    class MainHolder(binding: ItemSetBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle = binding.lblTitle
        val lblSubTitle = binding.lblSubTitle
        val imgNext = binding.imgNext
    }
}
