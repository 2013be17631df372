/*
 * Lists VacationArrangeSubDTO entries as department and user name rows that can always be swiped
 * open to show a delete button. Each bind turns swiping on for the root SwipeMenuLayout. A delete
 * tap closes the menu and then passes the bound position to OnAdapterListener.onDelItemClick. Rows
 * have no plain tap callback.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemWorkovertimegmBinding
import com.drarenex.mt_home.mvp.model.VacationArrangeSubDTO

class VacationArrangeUserAdapter(
    private val context: Context,
    private val dataList: List<VacationArrangeSubDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until set, and delete taps are ignored until then.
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
        val binding = ItemWorkovertimegmBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dto = dataList[position]
        (holder as Holder).let {
            //item 是否可滑动
            (holder.itemView as SwipeMenuLayout).setIos(false)
            (holder.itemView as SwipeMenuLayout).setSwipeEnable(true)
            // Swiping is on for every entry here, unlike the request list, where it depends on
            // managerResult.
            it.lblDeptName.text = dto.deptName
            it.lblUserName.text = dto.userName
            //删除
            it.btnDel.setOnClickListener {
                //关闭侧滑
                (holder.itemView as SwipeMenuLayout).quickClose()
                // The menu closes even when no listener is set.
                onAdapterListener?.onDelItemClick(position)
            }
        }
    }

    class Holder(binding: ItemWorkovertimegmBinding) : RecyclerView.ViewHolder(binding.root) {
        val lblDeptName: TextView = binding.lblDeptName
        val lblUserName: TextView = binding.lblUserName
        val btnDel: Button = binding.btnDel
    }

    interface OnAdapterListener {
        /**
         * The only callback, so a host that never sets a listener gets no events from this list.
         */
        fun onDelItemClick(position: Int)
    }
}
