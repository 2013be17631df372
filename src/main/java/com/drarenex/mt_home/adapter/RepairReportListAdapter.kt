/*
 * Shows repair reports as swipeable rows, one per entry of dataList, all using a single layout and
 * view type. Each bind fills the row's texts and uses iOptOrder to decide whether the
 * swipe-to-delete menu can open. It also wires the delete button and the row body to the
 * OnAdapterListener by position.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemRepairreportlistBinding
import com.drarenex.mt_home.mvp.model.RepairReportData

class RepairReportListAdapter(
    private val context: Context,
    private val dataList: List<RepairReportData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnAdapterListener runs; until then taps and delete presses do nothing.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRepairreportlistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        // The row root must be a SwipeMenuLayout for the casts below. With the check on iOptOrder,
        // a report at order 2 can still be swiped, while one at order 3 cannot.
        holder as Holder
        (holder.itemView as SwipeMenuLayout).setIos(false)
        // Only reports in the early steps may be swiped to delete
        (holder.itemView as SwipeMenuLayout).setSwipeEnable(data.iOptOrder <= 2)
        holder.lblWorkshopName.text = data.cWorkshopName
        holder.lblEquipmentName.text = data.cEquipmentName
        holder.lblCreateDate.text = data.dCreatedTime
        holder.lblClosed.text = data.isClosedStr
        holder.lblSymptom.text = data.cSymptom
        // Closes the menu before telling the listener which position to delete; that position is
        // the one captured at this bind.
        holder.btnDel.setOnClickListener {
            (holder.itemView as SwipeMenuLayout).quickClose()
            onAdapterListener?.onDelItemClick(position)
        }
        // Taps are taken on layoutItem rather than on the SwipeMenuLayout root itself.
        holder.layoutItem.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Always 0, which matches onCreateViewHolder ignoring viewType and building the same Holder
     * for every row.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemRepairreportlistBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblWorkshopName = binding.lblWorkshopName
        val lblEquipmentName = binding.lblEquipmentName
        val lblCreateDate = binding.lblCreateDate
        val lblClosed = binding.lblClosed
        var lblSymptom = binding.lblSymptom
        val btnDel = binding.btnDel
        val layoutItem = binding.layoutItem
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
        fun onDelItemClick(position: Int)
    }
}
