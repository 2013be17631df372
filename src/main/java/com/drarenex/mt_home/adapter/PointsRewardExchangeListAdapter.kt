/*
 * Shows points-reward exchange records as swipeable RecyclerView rows and reports row and delete
 * taps to an optional listener. onCreateViewHolder inflates a binding wrapped in Holder,
 * onBindViewHolder fills it from the record at that position, and taps are ignored until
 * setOnAdapterListener is called.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemPointsrewardExchangeListBinding
import com.drarenex.mt_home.mvp.model.PointsRewardExchangeDTO

//积分兑换记录列表
class PointsRewardExchangeListAdapter(
    private val context: Context,
    private val dataList: MutableList<PointsRewardExchangeDTO>,
    private val swipeEnable: Boolean//是否允许侧滑
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        onAdapterListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val holder = ItemPointsrewardExchangeListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return Holder(holder);
    }

    override fun onBindViewHolder(itemholder: RecyclerView.ViewHolder, position: Int) {

        val data = dataList[position]
        val holder = itemholder as Holder
        (holder.itemView as SwipeMenuLayout).setIos(false);
        (holder.itemView as SwipeMenuLayout).isSwipeEnable = if (swipeEnable) data.sectionResult.isEmpty() else swipeEnable

        holder.lblName.text=data.userName
        holder.lblAwardName.text=data.changeInfo
        holder.lblPoints.text=data.changePoints.toString()
        holder.lblApplyDatetime.text=DateTimeUtil.format(data.applyDatetime,"yyyy-MM-dd HH:mm")
        holder.lblResult.text=data.sectionResult

        //删除项
        holder.btnDel.setOnClickListener {
            (holder.itemView as SwipeMenuLayout).quickClose();
            if (onAdapterListener != null) {
                onAdapterListener?.onDelItemClick(position)
            }
        }

        holder.layoutItem.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Only one row layout exists, so viewType is ignored in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Caches the binding's views once per inflated row so each bind only assigns text and
     * listeners.
     */
    class Holder(binding: ItemPointsrewardExchangeListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val lblName= binding.lblName
        val lblAwardName= binding.lblAwardName
        val lblPoints= binding.lblPoints
        val lblApplyDatetime= binding.lblApplyDatetime
        val lblResult= binding.lblResult
        val btnDel= binding.btnDel
        val layoutItem=binding.layoutItem
    }

    //事件监听
    interface OnAdapterListener {
        fun onItemClick(position: Int)//点击项
        fun onDelItemClick(position: Int)//删除项
    }
}
