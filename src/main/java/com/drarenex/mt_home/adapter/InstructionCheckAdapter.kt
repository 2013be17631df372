/*
 * Shows a mixed instruction-review list in a RecyclerView, where each element of dataList decides
 * its own row kind. getItemViewType maps a SetItemBean, a String or an InstructionSubBean to a
 * layout resource id. onCreateViewHolder inflates the matching view binding into one of six
 * holders, and onBindViewHolder casts the element and holder back to fill the labels. Because
 * layout ids double as view types, these three methods must switch on the same set of ids. Taps on
 * any row are passed by position to one optional listener.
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
import com.drarenex.mt_home.databinding.ItemInstructionCheckItemBinding
import com.drarenex.mt_home.databinding.ItemInstructionCheckTitleBinding
import com.drarenex.mt_home.databinding.ItemInstructionLiablecheckItemBinding
import com.drarenex.mt_home.databinding.ItemInstructionLiablecheckTitleBinding
import com.drarenex.mt_home.databinding.ItemSetBinding
import com.drarenex.mt_home.mvp.model.InstructionSubBean
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.utils.MTHomeApplication

//指令审核管理列表适配器
class InstructionCheckAdapter(
    private val context: Context,
    private val dataList: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still
     * receives taps; while null, taps do nothing.
     */
    private var onAdapterListener: OnAdapterListener? = null


    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            R.layout.item_instruction_check_item -> {
                val binding = ItemInstructionCheckItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return Sub1Holder(binding)
            }
            R.layout.item_instruction_check_title -> {
                val binding = ItemInstructionCheckTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return Instruction1TitleHolder(binding)
            }
            R.layout.item_instruction_liablecheck_item -> {
                val binding = ItemInstructionLiablecheckItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return Sub2Holder(binding)
            }
            R.layout.item_instruction_liablecheck_title -> {
                val binding = ItemInstructionLiablecheckTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return Instruction2TitleHolder(binding)
            }
            R.layout.item_set -> {
                val binding =
                    ItemSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MainHolder(binding)
            }
            else -> {
                // This branch also catches view type 0, which getItemViewType returns for elements
                // of any unhandled class, so such rows get a group title view.
                val binding =
                    ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GroupWithTitleHolder(binding)
            }
        }
    }

    class GroupWithTitleHolder(binding: ItemGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblGroupTitle = binding.lblGroupTitle
    }


    /**
     * Both title holders expose no fields and onBindViewHolder fills nothing in them, so their
     * content comes only from their layouts.
     */
    class Instruction1TitleHolder(binding: ItemInstructionCheckTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    class Instruction2TitleHolder(binding: ItemInstructionLiablecheckTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    class MainHolder(binding: ItemSetBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTitle = binding.lblTitle
        val lblSubTitle = binding.lblSubTitle
        val imgNext = binding.imgNext
    }

    class Sub1Holder(binding: ItemInstructionCheckItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblIndex1 = binding.lblIndex1
        val lblLiable1 = binding.lblLiable1
        val lblProcedureIndex1 = binding.lblProcedureIndex1
        val lblFinishDatetime1 = binding.lblFinishDatetime1
        val lblRemark1 = binding.lblRemark1
    }


    class Sub2Holder(binding: ItemInstructionLiablecheckItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblIndex2 = binding.lblIndex2
        val lblLiable2 = binding.lblLiable2
        val lblProcedureIndex2 = binding.lblProcedureIndex2
        val lblGroup2 = binding.lblGroup2
        val imgNext2 = binding.imgNext2
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemDataList = dataList[position]
        // The type is recomputed from the element rather than read from holder.itemViewType. The
        // two title layouts and type 0 match no branch, so those rows only get the click listener.
        when (getItemViewType(position)) {

            R.layout.item_group_title -> {
                // getItemViewType picks item_group_title only for Strings other than the two
                // marker titles, so this cast and the holder cast agree with onCreateViewHolder.
                val sub = itemDataList as String
                holder as GroupWithTitleHolder
                holder.lblGroupTitle.text = sub
            }
            R.layout.item_instruction_check_item -> {
                val sub = itemDataList as InstructionSubBean
                holder as Sub1Holder
                holder.lblIndex1.text = sub.pindex
                holder.lblLiable1.text = sub.liableName
                holder.lblProcedureIndex1.text = sub.procedureIndex
                // The pattern keeps year-month-day and hour:minute and drops seconds.
                holder.lblFinishDatetime1.text =
                    DateTimeUtil.format(sub.finishDatetime, "yyyy-MM-dd HH:mm")
                holder.lblRemark1.text = sub.remark
            }
            R.layout.item_instruction_liablecheck_item -> {
                val sub = itemDataList as InstructionSubBean
                holder as Sub2Holder
                holder.lblIndex2.text = sub.pindex
                holder.lblLiable2.text = sub.liableName
                holder.lblProcedureIndex2.text = sub.procedureIndex
                holder.lblGroup2.text = sub.groupName

//                如果当前这条指令的责任人是本人
                if (sub.liableId == MTHomeApplication.user!!.userid) {
                    holder.imgNext2.visibility = View.VISIBLE
                } else {
                    holder.imgNext2.visibility = View.GONE
                }


            }

            R.layout.item_set -> {
                val sub = itemDataList as SetItemBean
                holder as MainHolder
                holder.lblTitle.text = sub.title
                holder.lblSubTitle.text = sub.subTitle
                // The arrow is hidden for every settings row, whatever the bean holds.
                holder.imgNext.visibility = View.GONE
            }
        }
        // The lambda captures the position from this bind, so a tap reports the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }
    }

    /**
     * Receives the bind-time position, which indexes dataList.
     */
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Returns a layout id as the view type. For example, the first marker String gives the check
     * title layout, and the second gives the liable-check title layout. Any other String, such as
     * a group name, gives the group title layout. An InstructionSubBean with liableState 1 gives
     * the liable-check item, while 0 or any other value gives the plain check item.
     */
    override fun getItemViewType(position: Int): Int {
        val itemDataList = dataList[position]


        if (itemDataList is SetItemBean) {
            return R.layout.item_set
        }

        else if (itemDataList is String) {

            val sub = itemDataList as String
            if (sub == "指令单标题") {
                return R.layout.item_instruction_check_title
            } else if (sub == "指令单标题责任人") {
                return R.layout.item_instruction_liablecheck_title
            } else {
                return R.layout.item_group_title
            }
        } else if (itemDataList is InstructionSubBean) {
            if (itemDataList.liableState == 1) {
                return R.layout.item_instruction_liablecheck_item
            } else {
                return R.layout.item_instruction_check_item
            }
        }
        // Reached for elements of any other class. onCreateViewHolder gives 0 a group title
        // holder, and onBindViewHolder leaves it unfilled.
        return 0

    }
}
