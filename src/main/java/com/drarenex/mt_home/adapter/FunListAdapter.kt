/*
 * Shows FunItemBean entries as a grid of function tiles split by section titles. An entry with
 * icon 0 and a non-empty title is a section title. Every other entry is a tile, and a tile with an
 * empty title is drawn blank as a filler cell. With a GridLayoutManager, a span lookup gives title
 * rows three spans, and tile taps pass their position to the listener from setOnAdapterListener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemFunitemBinding
import com.drarenex.mt_home.databinding.ItemGroupTitleBinding
import com.drarenex.mt_home.mvp.model.FunItemBean

class FunListAdapter(private val context: Context, private val dataList: MutableList<FunItemBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    //接口回调
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return if (viewType == R.layout.item_funitem) {
            val binding =
                ItemFunitemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            Holder(binding)
        } else {
            val binding =
                ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TitleHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val funModel = dataList[position]
        when (getItemViewType(position)) {
            R.layout.item_funitem -> {
                // An empty title marks a filler cell: the image is cleared with resource 0, the
                // label emptied and the unread marker hidden, so a recycled holder keeps nothing
                // from its earlier tile.
                if (funModel.title.isNotEmpty()) {
                    (holder as Holder).imgItem.setImageResource(funModel.icon)
                    holder.lblTitle.text = funModel.title
                    holder.viewUnRead.visibility=if(funModel.unRead) View.VISIBLE else View.GONE
                } else {
                    (holder as Holder).imgItem.setImageResource(0)
                    holder.lblTitle.text = ""
                    holder.viewUnRead.visibility = View.GONE
                }

                // Filler cells get this listener too; it reports the position from this bind call.
                holder.itemView.setOnClickListener {
                    if (onAdapterListener != null) {
                        onAdapterListener?.onItemClick(position)
                    }
                }
            }
            R.layout.item_group_title -> {

                (holder as TitleHolder).lblGroupTitle.text = funModel.title
            }
            else -> null
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        when (val layoutManager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                // Installed only if the RecyclerView already has a GridLayoutManager when the
                // adapter attaches; other managers get no span rules.
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (R.layout.item_group_title == getItemViewType(position)) {
                            // With a span count of 3, a title fills its own row while tiles sit
                            // three to a row.
                            3
                        } else {
                            1
                        }
                    }
                }
            }
            else -> {}
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val funModel = dataList[position]
        // Example: icon 0 with title "Tools" is a title row; icon 0 with title "" is a blank tile;
        // any non-zero icon is a tile.
        return if (funModel.icon == 0 && funModel.title.isNotEmpty()) {
            R.layout.item_group_title
        } else {
            R.layout.item_funitem
        }
    }

    class Holder(binding: ItemFunitemBinding) : RecyclerView.ViewHolder(binding.root) {
        val imgItem = binding.imgItem
        val lblTitle = binding.lblTitle
        val viewUnRead = binding.viewUnRead
    }

    class TitleHolder(binding: ItemGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblGroupTitle = binding.lblGroupTitle
    }
}
