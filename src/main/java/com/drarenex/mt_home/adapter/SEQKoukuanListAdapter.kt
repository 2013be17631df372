/*
 * Shows SEQKoukuanBean entries as swipeable rows holding supplier, type, current step, state, a
 * grouped amount and the creation time, with a delete button behind the swipe. onCreateViewHolder
 * inflates the item binding into Holder, and onBindViewHolder fills it and decides per row whether
 * swiping is allowed. Taps on the row body and on the delete button go to separate
 * OnAdapterListener callbacks, both keyed by the bound position and ignored until a listener is
 * set.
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
import com.drarenex.mt_home.databinding.ItemSeqkoukuanlistBinding
import com.drarenex.mt_home.mvp.model.SEQKoukuanBean

import java.text.DecimalFormat

class SEQKoukuanListAdapter(
    private val context: Context,
    private val dataList: List<SEQKoukuanBean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSeqkoukuanlistBinding = ItemSeqkoukuanlistBinding.inflate(
            LayoutInflater.from(
                parent.getContext()
            ), parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean: SEQKoukuanBean = dataList.get(position)

        // The row root is cast to SwipeMenuLayout, so the item layout's root must be that type or
        // binding throws ClassCastException. Swipe is enabled only when iOptOrder is 2 or less, so
        // a bean with iOptOrder 3 cannot reveal the delete button. The flag is set on every bind
        // because a recycled row would otherwise keep its previous bean's setting.
        val holder: Holder = holder as Holder
        (holder.itemView as SwipeMenuLayout).setIos(false)
        (holder.itemView as SwipeMenuLayout).setSwipeEnable(
            bean.iOptOrder <= 2
        )
        var lblSupplier: TextView = holder.lblSupplier
        lblSupplier.text = bean.cSupplierName

        var lblKoukuanType: TextView = holder.lblKoukuanType
        lblKoukuanType.text = bean.cDictName

        var lblCurrent: TextView = holder.lblCurrent
        lblCurrent.text = bean.CurrentStepName

        var lblState: TextView = holder.lblState
        lblState.text = bean.isClosedStr

        var lblAmount: TextView = holder.lblAmount
        // The pattern groups thousands and keeps at most two decimals, dropping trailing zeros:
        // 1234.5 shows as 1,234.5 and 1234.567 as 1,234.57 under a locale with comma grouping. A
        // new formatter is built on each bind.
        val df: DecimalFormat = DecimalFormat("#,###.##")
        lblAmount.text = df.format(bean.dAmount)

        var lblDate: TextView = holder.lblDate
        // dCreatedTime is shown exactly as the bean holds it; no date formatting is applied here.
        lblDate.text = bean.dCreatedTime

        val btnDel: Button = holder.btnDel
        // Closes the swipe menu first and then reports the delete for the bound position; the
        // adapter itself never removes anything from dataList.
        btnDel.setOnClickListener {
            (holder.itemView as SwipeMenuLayout).quickClose()
            if (onAdapterListener != null) {
                onAdapterListener?.onDelItemClick(position)
            }
        }

        val layoutItem: LinearLayout = holder.layoutItem
        // Taps are attached to layoutItem, not the swipe root, and report onItemClick separately
        // from onDelItemClick.
        layoutItem.setOnClickListener {
            if (onAdapterListener != null) {
                onAdapterListener?.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemSeqkoukuanlistBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val lblSupplier: TextView = binding.lblSupplier
        val lblKoukuanType: TextView = binding.lblKoukuanType
        val lblAmount: TextView = binding.lblAmount
        val lblDate: TextView = binding.lblDate
        val lblCurrent: TextView = binding.lblCurrent
        val lblState: TextView = binding.lblState
        val btnDel: Button = binding.btnDel
        val layoutItem: LinearLayout = binding.layoutItem
    }


    /**
     * onDelItemClick comes from the button revealed by swiping and onItemClick from the row body;
     * both receive the position captured when the row was bound.
     */
    interface OnAdapterListener {
        fun onDelItemClick(position: Int)

        fun onItemClick(position: Int)
    }
}
