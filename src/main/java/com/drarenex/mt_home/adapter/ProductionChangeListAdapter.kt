/*
 * Binds each ProductionChangeData to a swipe-menu row showing host factory, current step name,
 * application time and closed-state text. Row taps and delete-button taps go to one optional
 * OnAdapterListener, identified by adapter position. onCreateViewHolder inflates the row binding
 * and wraps it in a Holder. onBindViewHolder reads dataList by position, fills the cached views
 * and enables or disables swiping for that item. dataList is read on every bind and count, so
 * changes to it need a RecyclerView notify call.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemProductionchangeListBinding
import com.drarenex.mt_home.mvp.model.ProductionChangeData

class ProductionChangeListAdapter(private val context: Context, private val dataList: List<ProductionChangeData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks receive the position captured when the row was last bound, which the caller uses
     * to index its own list.
     */
    interface OnAdapterListener {
        fun onItemClick(position: Int)
        fun onDelItemClick(position: Int)
    }

    /**
     * Looks up the row's views once per holder, so rebinding a recycled row only sets text and
     * listeners.
     */
    class Holder(binding: ItemProductionchangeListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblHostFactory:TextView
        val lblDate:TextView
        val lblStepName:TextView
        val lblState:TextView
        val btnDel:Button
        val layoutItem:LinearLayout

        init {
            this.lblHostFactory = binding.lblHostFactory
            this.lblDate = binding.lblDate
            this.lblStepName = binding.lblStepName
            this.lblState = binding.lblState
            this.btnDel = binding.btnDel
            this.layoutItem = binding.layoutItem
        }
    }

    /**
     * Stays null until setOnAdapterListener is called; until then both click handlers do nothing.
     */
    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener){
        onAdapterListener = listener
    }


    /**
     * viewType is ignored because getItemViewType has one type; attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemProductionchangeListBinding = ItemProductionchangeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataItem =  dataList[position]
        // Below, itemView is cast to SwipeMenuLayout, so the inflated row's root must be one or
        // binding throws ClassCastException.
        val mHolder = holder as Holder
        (holder.itemView as SwipeMenuLayout).setIos(false)
        // Only items without review entries can be swiped to delete
        (holder.itemView as SwipeMenuLayout).setSwipeEnable(dataItem.LstView==null || dataItem.LstView!!.isEmpty())
        mHolder.lblHostFactory.text = dataItem.cHostFactory

        mHolder.lblStepName.text = dataItem.CurrentStepName
        mHolder.lblDate.text = dataItem.dApplicationTime
        mHolder.lblState.text = dataItem.isClosedStr

        // The open menu is closed before the callback runs, so the row is not left swiped open
        // whatever the listener does.
        mHolder.btnDel.setOnClickListener {
            (holder.itemView as SwipeMenuLayout).quickClose()
            if (null != onAdapterListener) {
                onAdapterListener?.onDelItemClick(position)
            }
        }
        mHolder.layoutItem.setOnClickListener {
            if (null != onAdapterListener) {
                onAdapterListener?.onItemClick(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Every item uses the same row layout, so one view type of 0 suffices.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

}
