/*
 * Binds a list of SafeCheckMainDTO records to swipeable rows that show the creation date, the
 * creator name and a check status. Row taps and delete-button taps go to an OnAdapterListener as
 * adapter positions. The swipe flag passed in, together with each item's checkerId, decides
 * whether a row can be swiped open. The list is read directly on every count and bind, so the
 * caller owns it and must notify the adapter after changing it.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bridalor.kisstools.utils.DateTimeUtil
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemSafecheckMonitorListBinding
import com.drarenex.mt_home.mvp.model.SafeCheckMainDTO

class SafeCheckMonitorListAdapter(private val context: Context, private val dataList: List<SafeCheckMainDTO>,
                                  private val swipeEndable: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setOnAdapterListener is called; the click handlers use safe calls, so taps before
     * then are ignored.
     */
    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return Holder(ItemSafecheckMonitorListBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        ((holder as Holder).itemView as SwipeMenuLayout).setIos(false)
        // Only unchecked items can be swiped open for deletion
        (holder.itemView as SwipeMenuLayout).setSwipeEnable(item.checkerId==0 && swipeEndable)
        holder.lblDate.text = DateTimeUtil.format(item.createDatetime)
        holder.lblCreaterName.text = item.createrName
        // A checkerId above zero counts as checked: checkerId 5 gives the checked text in green,
        // and 0 gives the unchecked text in red; a negative id also shows as unchecked but cannot
        // swipe, since swiping needs exactly 0.
        holder.lblCheck.text = if (item.checkerId > 0) "已审核" else "未审核"
        holder.lblCheck.setTextColor(ContextCompat.getColor(context, if (item.checkerId>0) R.color.green else R.color.red))
        // Closes the swipe menu before reporting the delete, so the reused row is not left open,
        // then passes the position captured at bind time.
        holder.btnDel.setOnClickListener {
            (holder.itemView as SwipeMenuLayout).quickClose()
            onAdapterListener?.onDelItemClick(position)
        }

        holder.layoutItem.setOnClickListener {
            onAdapterListener?.onItemClick(position)
        }
    }

    class Holder(binding: ItemSafecheckMonitorListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblCreaterName = binding.lblCreaterName
        val lblDate = binding.lblDate
        val lblCheck = binding.lblCheck
        val btnDel = binding.btnDel
        var layoutItem = binding.layoutItem
    }

    interface OnAdapterListener {
        fun onItemClick(position: Int)
        fun onDelItemClick(position: Int)
    }
}
