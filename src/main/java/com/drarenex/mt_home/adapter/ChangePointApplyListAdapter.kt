/*
 * Shows each ChangePointDTO in dataList as a row whose root view is a SwipeMenuLayout, and fills
 * the row's labels from the DTO when it is bound. A row can be swiped open to its delete button
 * only while both review results are empty. Pressing delete closes the menu and then passes the
 * row's position to the listener's onDelItemClick, while tapping layoutItem passes it to
 * onItemClick. Neither click does anything until setOnAdapterListener has been called.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemChangepointApplylistBinding
import com.drarenex.mt_home.mvp.model.ChangePointDTO

class ChangePointApplyListAdapter(
    private val context: Context,
    private val dataList : List<ChangePointDTO>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnAdapterListener runs; the click handlers read it when clicked, so a
     * listener set after binding still receives clicks.
     */
    private var onAdapterListener : OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun getItemCount() = dataList.size

    override fun getItemViewType(position: Int) = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemChangepointApplylistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = dataList[position]
        // The cast holds because onCreateViewHolder only ever returns Holder.
        val holder = holder as Holder
        (holder.itemView as SwipeMenuLayout).setIos(false)
        // Only allow swiping (delete) while nobody has reviewed the request yet
        (holder.itemView as SwipeMenuLayout).setSwipeEnable(dto.inspectorResult.isEmpty() && dto.directorResult.isEmpty())
        holder.lblTypeName.text = dto.typeName
        // Minute precision; seconds are left out of the shown time.
        holder.lblApplyDatetime.text = DateTimeUtil.format(dto.applyDatetime, "yyyy-MM-dd HH:mm")
        holder.lblGroup.text = dto.groupName
        holder.lblEquipment.text = dto.equipmentCode
        holder.lblChangeContent.text = dto.changeContent

        // The menu is closed before the listener runs, so the row is not left swiped open after
        // delete is pressed.
        holder.btnDel.setOnClickListener {
            (holder.itemView as SwipeMenuLayout).quickClose()
            onAdapterListener?.run {
                this.onDelItemClick(position)
            }
        }

        holder.layoutItem.setOnClickListener {
            onAdapterListener?.run {
                this.onItemClick(position)
            }
        }
    }

    /**
     * Holds the binding's views; the layout's root must be a SwipeMenuLayout, because
     * onBindViewHolder casts itemView to it.
     */
    class Holder(binding: ItemChangepointApplylistBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblTypeName = binding.lblTypeName
        val lblApplyDatetime = binding.lblApplyDatetime
        val lblGroup = binding.lblGroup
        val lblEquipment = binding.lblEquipment
        val lblChangeContent = binding.lblChangeContent
        val btnDel = binding.btnDel
        val layoutItem = binding.layoutItem
    }

    interface OnAdapterListener{
        //删除申请
        fun onDelItemClick(position: Int)
        //单击条目
        fun onItemClick(position: Int)
    }

}
