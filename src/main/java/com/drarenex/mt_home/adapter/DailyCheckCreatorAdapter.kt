/*
 * Lists daily check records as swipeable rows showing the creation time, director, type name, area
 * and remark. A tap on the info area goes to onItemClick, and a tap on the delete button goes to
 * onDelItemClick, both through the OnAdapterListener. The adapter never changes dataList itself.
 * Each item's root view must be a SwipeMenuLayout, since binding casts it.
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
import com.drarenex.mt_home.databinding.ItemDailyCheckCreatorListBinding
import com.drarenex.mt_home.mvp.model.DailyCheckDirectorBean

class DailyCheckCreatorAdapter(
    private val context: Context,
    private val dataList: MutableList<DailyCheckDirectorBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAdapterListener: OnAdapterListener? = null

    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    /**
     * Both callbacks receive the row's index in dataList, so the caller can look up or remove the
     * matching bean.
     */
    interface OnAdapterListener {
        fun onItemClick(position: Int)
        fun onDelItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDailyCheckCreatorListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        val _holder = holder as Holder
        // Both click listeners are set again on every bind and capture this bind's position, so
        // they report the index the row had when it was last bound.
        with(_holder) {
            (itemView as SwipeMenuLayout).setIos(false)
            // The creation time keeps hours and minutes, unlike the day-only dates used in
            // CubingListAdapter.
            lblCreateDatetime.text = DateTimeUtil.format(bean.createDatetime, "yyyy-MM-dd HH:mm")
            lblDirector.text = bean.directorName
            lblType.text = bean.typeName
            lblArea.text = bean.area
            lblRemark.text = bean.remark
            // The swipe menu is closed before the callback runs, so the row does not stay open
            // after a delete tap.
            btnDel.setOnClickListener {
                (itemView as SwipeMenuLayout).quickClose()
                if (null != onAdapterListener) {
                    onAdapterListener?.onDelItemClick(position)
                }
            }
            // Only the info area opens the item, not the whole row view.
            layoutInfo.setOnClickListener {
                if (null != onAdapterListener) {
                    onAdapterListener?.onItemClick(position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemDailyCheckCreatorListBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblCreateDatetime: TextView = binding.lblCreateDatetime
        val lblDirector: TextView = binding.lblDirector
        val lblType: TextView = binding.lblType
        val lblArea: TextView = binding.lblArea
        val lblRemark: TextView = binding.lblRemark
        val btnDel: Button = binding.btnDel
        val layoutInfo: LinearLayout = binding.layoutInfo
    }
}
