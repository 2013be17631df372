/*
 * Lists UserBean entries as swipeable rows showing department and user name, each with a delete
 * button that a swipe reveals. The root of the item layout must be a SwipeMenuLayout, because
 * onBindViewHolder casts itemView to it to set up swiping and to close the menu. Pressing delete
 * closes that row's menu and reports the position through onDelItemClick. Removing the entry is
 * left to the listener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemWorkovertimegmBinding
import com.drarenex.mt_home.mvp.model.UserBean

class WorkOverTimeGmAdapter(
    private val context: Context,
    private val dataList: List<UserBean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnAdapterListener {
        fun onDelItemClick(position: Int)
    }

    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener: OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemWorkovertimegmBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        // The swipe settings below are applied again on every bind, because a recycled row keeps
        // whatever state it had before.
        val holder = holder as Holder
        (holder.itemView as SwipeMenuLayout).setIos(false)
        (holder.itemView as SwipeMenuLayout).setSwipeEnable(true)
        holder.lblDeptName.text = bean.deptname
        holder.lblUserName.text = bean.name

        // quickClose runs before the callback so the menu is already shut when the listener
        // changes the list, and a recycled row does not come back open.
        holder.btnDel.setOnClickListener {
            (holder.itemView as SwipeMenuLayout).quickClose()
            onAdapterListener?.let {
                it.onDelItemClick(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class Holder(binding: ItemWorkovertimegmBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val lblDeptName = binding.lblDeptName
        val lblUserName = binding.lblUserName
        val btnDel = binding.btnDel
    }

}
