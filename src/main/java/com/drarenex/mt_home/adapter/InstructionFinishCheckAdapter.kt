/*
 * Shows a mixed list in a RecyclerView, where the runtime type of each entry picks its row layout.
 * SetItemBean entries become title and subtitle rows, and InstructionSubBean entries become detail
 * rows. String entries become either one of two fixed header rows or a plain group title.
 * getItemViewType maps each entry to a layout resource ID, and onCreateViewHolder inflates the
 * matching binding and holder for that ID. onBindViewHolder repeats the same lookup, so its casts
 * line up with the holder that was created, and the data list is only read by position here.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemGroupTitleBinding
import com.drarenex.mt_home.databinding.ItemInstructionFinishCheckGroupTitleBinding
import com.drarenex.mt_home.databinding.ItemInstructionFinishCheckItemBinding
import com.drarenex.mt_home.databinding.ItemInstructionFinishCheckLiableTitleBinding
import com.drarenex.mt_home.databinding.ItemSetBinding
import com.drarenex.mt_home.mvp.model.InstructionSubBean
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.utils.MTHomeApplication

class InstructionFinishCheckAdapter(
    private val context: Context,
    private val dataList: List<Any>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Layout resource IDs serve directly as view type numbers, so creation and binding can branch
     * on the same constants; an entry of any other type yields 0.
     */
    override fun getItemViewType(position: Int): Int =
        when (dataList[position]) {
            is SetItemBean -> R.layout.item_set
            is String -> when (dataList[position].toString()) {
                "责任人标题" -> R.layout.item_instruction_finish_check_liable_title
                "组长标题" -> R.layout.item_instruction_finish_check_group_title
                else -> R.layout.item_group_title
            }
            is InstructionSubBean -> R.layout.item_instruction_finish_check_item
            else -> 0
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Any view type not listed here, including the 0 returned for unrecognised entries, falls
        // to the else branch and gets a plain group title row.
        when (viewType) {
            R.layout.item_set -> {
                val binding = ItemSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SetItemHolder(binding)
            }
            R.layout.item_instruction_finish_check_group_title -> {
                val binding =
                    ItemInstructionFinishCheckGroupTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return GroupTitleHolder(binding)
            }
            R.layout.item_instruction_finish_check_item -> {
                val binding =
                    ItemInstructionFinishCheckItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SubItemHolder(binding)
            }
            R.layout.item_instruction_finish_check_liable_title -> {
                val binding = ItemInstructionFinishCheckLiableTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return LiableTitleHolder(binding)
            }
            else -> {
                val binding =
                    ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GroupWithTitleHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Each branch casts both the entry and the holder, which holds only because
        // getItemViewType classified this same entry when the holder was created.
        val itemData = dataList.get(position)
        // The two fixed header layouts have no branch here, because their rows show only what the
        // layout itself contains; view type 0 also binds nothing.
        when (getItemViewType(position)) {
            R.layout.item_set -> {
                itemData as SetItemBean
                holder as SetItemHolder
                holder.lblTitle.text = itemData.title
                holder.lblSubTitle.text = itemData.subTitle
                // The imgNext view is hidden on every SetItemBean row in this list.
                holder.imgNext.visibility = View.GONE
            }
            R.layout.item_group_title -> {
                itemData as String
                holder as GroupWithTitleHolder
                holder.lblGroupTitle.text = itemData
            }
            R.layout.item_instruction_finish_check_item -> {
                itemData as InstructionSubBean
                holder as SubItemHolder
                // When the liable person of the row is the current user, the liable name is shown,
                // otherwise the group name; the non-null assertion throws NullPointerException if
                // no user is set at bind time.
                holder.lblLiable3.text = if (itemData.liableId == MTHomeApplication.user!!.userid) {
                    itemData.liableName
                } else {
                    itemData.groupName
                }
                holder.lblProcedureIndex3.text = itemData.procedureIndex
                // Finish time is shown as date plus hours and minutes, so seconds are dropped.
                holder.lblFinishDatetime3.text = DateTimeUtil.format(itemData.finishDatetime, "yyyy-MM-dd HH:mm")
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Holder for a fixed header layout; it keeps no view references because onBindViewHolder
     * writes nothing into it.
     */
    class GroupTitleHolder(view: ItemInstructionFinishCheckGroupTitleBinding) :
        RecyclerView.ViewHolder(view.root) {

    }

    /**
     * Also a fixed header holder that is never bound, for the other marker string.
     */
    class LiableTitleHolder(view: ItemInstructionFinishCheckLiableTitleBinding) :
        RecyclerView.ViewHolder(view.root) {

    }

    class GroupWithTitleHolder(view: ItemGroupTitleBinding) : RecyclerView.ViewHolder(view.root) {
        val lblGroupTitle = view.lblGroupTitle
    }

    /**
     * Keeps the three text views of an InstructionSubBean row: the liable or group name, the
     * procedure index and the finish time.
     */
    class SubItemHolder(view: ItemInstructionFinishCheckItemBinding) : RecyclerView.ViewHolder(view.root) {
        val lblLiable3 = view.lblLiable3
        val lblProcedureIndex3 = view.lblProcedureIndex3
        val lblFinishDatetime3 = view.lblFinishDatetime3
    }

    class SetItemHolder(
        view: ItemSetBinding,
    ) : RecyclerView.ViewHolder(view.root) {
        val lblTitle = view.lblTitle
        val lblSubTitle = view.lblSubTitle
        val imgNext = view.imgNext
    }
}
