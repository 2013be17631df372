/*
 * Displays an editable repair report as one mixed list whose entries are group titles (plain
 * strings), settings or input rows (SetItemBean) and parts rows (RepairReportPartsData).
 * getItemViewType maps each entry's class to a layout resource ID, and onCreateViewHolder switches
 * on that same ID to pick a holder while onBindViewHolder switches on it to fill the holder. Row
 * taps and part deletions are not handled here; they are passed by position to the
 * OnAdapterListener registered through setOnAdapterListener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemGroupTitleBinding
import com.drarenex.mt_home.databinding.ItemInputBinding
import com.drarenex.mt_home.databinding.ItemPartsBinding
import com.drarenex.mt_home.databinding.ItemSetBinding
import com.drarenex.mt_home.mvp.model.RepairReportPartsData
import com.drarenex.mt_home.mvp.model.SetItemBean

/**
 * dataList is read by index on every bind and type lookup, so its order decides both which layout
 * each row gets and which data it shows.
 */
class RepairReportEditAdapter(
    private val context: Context,
    private val dataList: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnAdapterListener is called; taps and delete presses made before then
     * are ignored by the ?. calls below.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.item_group_title -> {
                val binding = ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GroupWithTitleHolder(binding)
            }
            R.layout.item_input -> {
                val binding = ItemInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return InputHolder(binding)
            }
            R.layout.item_parts -> {
                val binding = ItemPartsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PartsHolder(binding)
            }
            else -> {
                val binding = ItemSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ItemHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        // The casts in each branch depend on getItemViewType having chosen the holder for this
        // same entry class; for example, a String entry always meets a GroupWithTitleHolder.
        when (getItemViewType(position)) {
            R.layout.item_group_title -> {
                (holder as GroupWithTitleHolder).lblGroupTitle.text = data as String
            }
            R.layout.item_input -> {
                data as SetItemBean
                holder as InputHolder
                holder.lblTitle.text = data.title
                // A null subTitle shows as an empty field, which leaves the hint set below
                // visible.
                holder.lblInput.text = data.subTitle ?: ""
                // The hint is the fixed prompt prefix followed directly by the row title, so each
                // input row's hint names its own field.
                holder.lblInput.hint = "请输入" + data.title
                // The position handed to the listener is the one captured at this bind, not looked
                // up again at click time.
                holder.itemView.setOnClickListener {
                    onAdapterListener?.onItemClick(position)
                }
            }
            R.layout.item_parts -> {
                data as RepairReportPartsData
                holder as PartsHolder
                holder.lblName.text = data.cName
                holder.lblSpecifications.text = data.cSpecifications
                // The text property takes a CharSequence, so the quantity is passed in its string
                // form.
                holder.lblNums.text = data.dNums.toString()
                holder.lblUnit.text = data.cUnit
                (holder.itemView as SwipeMenuLayout).setIos(false)
                (holder.itemView as SwipeMenuLayout).setSwipeEnable(data.canDel)
                // The parts layout's root must be a SwipeMenuLayout for these casts, and swiping
                // is turned on only when canDel is true, so parts that cannot be deleted never
                // reveal btnDel. On delete the menu is closed first, then the listener receives
                // the position to remove.
                holder.btnDel.setOnClickListener {
                    (holder.itemView as SwipeMenuLayout).quickClose()
                    onAdapterListener?.onDelItemClick(position)
                }
            }
            R.layout.item_set -> {
                data as SetItemBean
                holder as ItemHolder
                holder.lblTitle.text = data.title
                holder.lblSubTitle.text = data.subTitle ?: ""
                // Uses GONE rather than INVISIBLE, so a row without the arrow gives that space
                // back to the texts.
                holder.imgNext.visibility = if (!data.showNext) View.GONE else View.VISIBLE
                holder.itemView.setOnClickListener {
                    onAdapterListener?.onItemClick(position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * 0 is a fallback that names no layout; onCreateViewHolder treats it like item_set.
     */
    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        return when (data) {
            // Items without a tag are plain settings rows; tagged ones are input rows
            is SetItemBean -> {
                if (data.tag.isEmpty()) R.layout.item_set else R.layout.item_input
            }
            is String -> R.layout.item_group_title
            is RepairReportPartsData -> R.layout.item_parts
            else -> 0
        }
    }

    /**
     * Holders only cache the bound views; text and listeners are set again in onBindViewHolder
     * every time a holder is reused.
     */
    inner class ItemHolder(binding: ItemSetBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle = binding.lblTitle
        val lblSubTitle = binding.lblSubTitle
        val imgNext = binding.imgNext
    }

    inner class InputHolder(binding: ItemInputBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle = binding.lblTitle
        val lblInput = binding.lblInput
    }

    inner class PartsHolder(binding: ItemPartsBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblName = binding.lblName
        val lblSpecifications = binding.lblSpecifications
        val lblNums = binding.lblNums
        val lblUnit = binding.lblUnit
        val btnDel = binding.btnDel
    }

    inner class GroupWithTitleHolder(binding: ItemGroupTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblGroupTitle = binding.lblGroupTitle
    }

    /**
     * onItemClick is raised for settings and input rows, and onDelItemClick only from a parts
     * row's delete button.
     */
    interface OnAdapterListener {
        fun onItemClick(position: Int)
        fun onDelItemClick(position: Int)
    }
}
