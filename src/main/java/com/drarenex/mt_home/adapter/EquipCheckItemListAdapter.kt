/*
 * Lists EquipCheckItemsDTO check items with their content, pc value and number of existing
 * records. The count is coloured green once it reaches a required count derived from the item's
 * type, and red otherwise. Taps are passed by position to an optional OnAdapterListener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.databinding.ItemEquipcheckCheckitemlistBinding
import com.drarenex.mt_home.mvp.model.EquipCheckItemsDTO

class EquipCheckItemListAdapter(
    private val context: Context,
    private val dataList: List<EquipCheckItemsDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemEquipcheckCheckitemlistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        holder as Holder

        holder.lblCheckContent.text = item.checkContent
        holder.lblPC.text = item.pc
        holder.lblHaveRecordCnt.text = item.haveRecordCnt.toString()
        // required number of records, depending on the check type
        val cnt = when(item.type) {
            // Integer math multiplies before dividing, so cnt 2 with typeCnt 8 gives 48 / 8 = 6,
            // and cnt 1 with typeCnt 5 gives 4 rather than 0. A typeCnt of 0 throws
            // ArithmeticException.
            0 -> item.cnt * 24 / item.typeCnt
            // Type 1 requires twice cnt, and every other type requires cnt itself.
            1 -> item.cnt * 2
            else -> item.cnt
        }
        // Reaching the required count exactly counts as met, so 6 of 6 is green. Both branches set
        // a colour so that recycled rows don't keep the previous one.
        if (item.haveRecordCnt >= cnt) {
            // The ARGB literal is above Int.MAX_VALUE, so it is a Long, and toInt keeps the same
            // 32 bits for setTextColor.
            holder.lblHaveRecordCnt.setTextColor(0xff00ff00.toInt())
        } else {
            holder.lblHaveRecordCnt.setTextColor(0xffff0000.toInt())
        }

        holder.itemView.setOnClickListener {
            onAdapterListener?.let { lis ->
                lis.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemEquipcheckCheckitemlistBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblCheckContent = binding.lblCheckContent
        val lblPC = binding.lblPC
        val lblHaveRecordCnt = binding.lblHaveRecordCnt
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

}
