/*
 * Shows vacation requests in swipeable rows whose root view is a SwipeMenuLayout with a delete
 * button in its side menu. Swiping is turned on only while managerResult is empty, so a request
 * that already has a result cannot reveal delete. A delete tap closes the menu and then reports
 * onDelItemClick, while a tap on layoutItem reports onItemClick. Both callbacks pass the bound
 * position to an optional OnAdapterListener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemVacationarrangeUserlistBinding
import com.drarenex.mt_home.mvp.model.VacationArrangeMainDTO

class VacationArrangeListUserAdapter(
    private val context: Context,
    private val dataList: List<VacationArrangeMainDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnAdapterListener is called; until then, taps and deletes do nothing.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return dataList.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVacationarrangeUserlistBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding casts itemView to SwipeMenuLayout, so the row layout's root must be that class
        // or a ClassCastException is thrown. Swipe is set again on each bind because holders are
        // reused between handled and unhandled requests.
        val dto = dataList[position]
        (holder as Holder).let {
            //item 是否可滑动
            (holder.itemView as SwipeMenuLayout).setIos(false)
            (holder.itemView as SwipeMenuLayout).setSwipeEnable(dto.managerResult.isEmpty())
            // Half-day markers: a value of 1 means 上午 and any other value means 下午, for both begin
            // and end.
            it.lblBeginDate.text = "${
                DateTimeUtil.format(dto.beginDatetime, "yyyy-MM-dd")
            }${
                if (dto.beginAP == 1) "上午" else "下午"
            }"
            it.lblEndDate.text = "${
                DateTimeUtil.format(dto.endDatetime, "yyyy-MM-dd")
            }${
                if (dto.endAP != 1) "下午" else "上午"
            }"
            it.lblCreateDate.text = DateTimeUtil.format(dto.createDatetime, "yyyy-MM-dd HH:mm")
            it.lblSumDays.text = dto.getsumDays()
            //删除
            it.btnDel.setOnClickListener {
                //关闭侧滑
                (holder.itemView as SwipeMenuLayout).quickClose()
                // The menu is closed before the callback, so it is not left open on this row.
                onAdapterListener?.onDelItemClick(position)
            }
            //点击了item
            it.layoutItem.setOnClickListener {
                // Taps come from layoutItem, not the root view, so only the content area reports
                // onItemClick.
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    class Holder(binding: ItemVacationarrangeUserlistBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblBeginDate: TextView = binding.lblBeginDate
        val lblEndDate: TextView = binding.lblEndDate
        val lblCreateDate: TextView = binding.lblCreateDate
        val lblSumDays: TextView = binding.lblSumDays
        val btnDel: Button = binding.btnDel
        val layoutItem: LinearLayout = binding.layoutItem
    }

    interface OnAdapterListener {
        /**
         * Both callbacks receive the position the row was bound at.
         */
        fun onDelItemClick(position: Int)
        fun onItemClick(position: Int)
    }
}
