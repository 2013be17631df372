/*
 * Lists reservation records, one row per ReservationDTO, using the same flow as the other list
 * adapters here. There is a single view type, a Holder that keeps six text views, binding from the
 * record at the given position, and tap positions passed on to an optional listener. The
 * reservation slot is shown as a formatted date followed by the raw reservationTime text.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.databinding.ItemReservationListBinding
import com.drarenex.mt_home.mvp.model.ReservationDTO

class ReservationListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private val dataList: List<ReservationDTO>
    private val context: Context

    constructor(context: Context, dataList: List<ReservationDTO>){
        this.context = context
        this.dataList = dataList
    }

    //region:接口：OnAdapterListener
    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
    }
    //endregion

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemReservationListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = dataList[position]
        // The cast holds because onCreateViewHolder only ever returns Holder.
        val h = holder as Holder
        h.lblUnitName.text = dto.unitName
        // A type of 0 shows the first label; any other value, not just 1, shows the second.
        h.lblType.text = if(dto.type == 0) "装货" else "卸货"
        h.lblGoodsName.text = dto.goodsName
        h.lblDriverName.text = dto.driverName

        // Only the date part goes through the formatter. reservationTime is appended after one
        // space as it is, so its own text decides how the time part reads.
        h.lblReservationDate.text =
            DateTimeUtil.format(dto.reservationDate, "yyyy-MM-dd") + " " + dto.reservationTime
        // The apply time is shown to the minute, unlike the date-only reservation date above.
        h.lblApplyDate.text = DateTimeUtil.format(dto.applyDate, "yyyy-MM-dd HH:mm")

        // The listener is replaced on each bind and captures this bind's position, so the callback
        // gets the index into dataList.
        holder.itemView.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * A single view type lets every recycled Holder be reused for any row.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemReservationListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblUnitName: TextView
        val lblType: TextView
        val lblGoodsName: TextView
        val lblDriverName: TextView
        val lblApplyDate: TextView
        val lblReservationDate: TextView

        init {
            lblUnitName = binding.lblUnitName
            lblType = binding.lblType
            lblGoodsName = binding.lblGoodsName
            lblDriverName = binding.lblDriverName
            lblApplyDate = binding.lblApplyDate
            lblReservationDate = binding.lblReservationDate

        }
    }
}
