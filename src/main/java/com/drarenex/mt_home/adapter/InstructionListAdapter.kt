/*
 * Lists InstructionMainBean records one row each, showing code, creation date, factory, drawing
 * number, name, specs, material and surface. One layout and one holder serve every row. Each bind
 * copies the eight fields of the entry at that position into the holder's text views. It also sets
 * a click handler that passes the position to the listener from setOnAdapterListener, when one is
 * set. The adapter never changes the list, so whoever changes it must notify the adapter.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemInstructionListBinding
import com.drarenex.mt_home.mvp.model.InstructionMainBean

class InstructionListAdapter(
    private val context: Context,
    private val dataList: MutableList<InstructionMainBean>,
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnAdapterListener is called, so taps are ignored until then.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    /**
     * A single constant type, since every row shares one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemInstructionListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       val itemData = dataList.get(position)
        holder as Holder
        holder.lblCode.text = itemData.code
        // The creation date is shown as year-month-day, without the time.
        holder.lblDatetime.text = DateTimeUtil.format(itemData.createDatetime, "yyyy-MM-dd")
        holder.lblFactory.text = itemData.factory
        holder.lblDrawingNo.text = itemData.drawingNo
        holder.lblName.text = itemData.name
        holder.lblSpecs.text = itemData.specs
        holder.lblMaterial.text = itemData.material
        holder.lblSurface.text = itemData.surface

        // The position is captured at bind time, and rebinding a recycled view replaces this click
        // listener.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class Holder(binding: ItemInstructionListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblCode: TextView = binding.lblCode
        val lblDatetime: TextView = binding.lblDatetime
        val lblFactory: TextView = binding.lblFactory
        val lblDrawingNo: TextView = binding.lblDrawingNo
        val lblName: TextView = binding.lblName
        val lblSpecs: TextView = binding.lblSpecs
        val lblMaterial: TextView = binding.lblMaterial
        val lblSurface: TextView = binding.lblSurface
    }

    /**
     * Receives the adapter position of a tapped row, which the caller can use to index the same
     * list it passed in.
     */
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
}
