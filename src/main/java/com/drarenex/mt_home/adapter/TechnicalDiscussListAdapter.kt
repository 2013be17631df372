/*
 * Shows technical discussion records in a RecyclerView, one row per TechnicalDiscussDTO in
 * dataList. onCreateViewHolder inflates the row binding and wraps it in Holder, which keeps the
 * seven label views. onBindViewHolder copies the DTO's fields at a position into those labels and
 * sends row taps to the listener set through setOnAdapterListener. The list is only read here, so
 * the row count always equals dataList.size.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemTechnicaldiscussListBinding
import com.drarenex.mt_home.mvp.model.TechnicalDiscussDTO

/**
 * 技术讨论列表
 */
class TechnicalDiscussListAdapter(private val context: Context, private val dataList: List<TechnicalDiscussDTO>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnAdapterListener is called; taps before then are dropped by the safe call in
     * the click handler.
     */
    private var onAdapterListener: OnAdapterListener? = null

    //自定义接口
    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent!!.getContext())
        // attachToRoot is false because RecyclerView adds the row view itself; parent is passed so
        // the row's layout params resolve against it.
        val binding = ItemTechnicaldiscussListBinding.inflate(layoutInflater, parent!!, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as Holder

        val dto = dataList[position]
        holder.lblCode.text = dto.code
        holder.lblDrawCode.text = dto.drawcode
        holder.lblSpecs.text = dto.specs
        holder.lblCarType.text = dto.carType
        holder.lblMan.text = dto.applyMan
        // Only applyDatetime is transformed, through DateTimeUtil.format; the other fields are
        // shown as stored.
        holder.lblDatetime.text = DateTimeUtil.format(dto.applyDatetime)
        holder.lblContent.text = dto.discussContent

        // The listener is set again on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }
    }

    override fun getItemCount() = dataList.size

    /**
     * Every row has type 0 and uses Holder, which is why the cast in onBindViewHolder holds.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemTechnicaldiscussListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblCode = binding.lblCode
        val lblDrawCode = binding.lblDrawCode
        val lblSpecs = binding.lblSpecs
        val lblCarType = binding.lblCarType
        val lblMan = binding.lblMan
        val lblDatetime = binding.lblDatetime
        val lblContent = binding.lblContent
    }

}
