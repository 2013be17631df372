/*
 * Lists notices in a RecyclerView where each row is a SwipeMenuLayout with a delete button behind
 * it. onBindViewHolder fills the title, content, formatted date and unread marker from the
 * NoticeBean at that position. It forwards taps on the row or on the delete button to the
 * OnAdapterListener as positions. The adapter never changes dataList itself, so removing an item
 * happens outside it.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemNoticeBinding
import com.drarenex.mt_home.mvp.model.NoticeBean

class NoticeAdapter(private val context: Context,private val dataList: List<NoticeBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemNoticeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return Holder(binding)
    }

    /**
     * Null until setOnAdapterListener is called; the click handlers use ?.let, so taps are ignored
     * while it is unset.
     */
    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener:OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        val myHolder = holder as Holder
        (holder.itemView as SwipeMenuLayout).setIos(false)
        (holder.itemView as SwipeMenuLayout).setSwipeEnable(true)
        myHolder.lblTitle.text = bean.title   //标题
        myHolder.lblContent.text = bean.content  //内容
        myHolder.lblDate.text = DateTimeUtil.format(bean.createdate, "yyyy-MM-dd HH:mm")  //日期
        myHolder.viewUnRead.visibility = if(bean.isread) View.GONE else View.VISIBLE   //是否阅读
        myHolder.btnDel.setOnClickListener { //删除按钮
            (holder.itemView as SwipeMenuLayout).quickClose()
            onAdapterListener?.let {
                it.onDelItemClick(position)
            }
        }
        myHolder.layoutItem.setOnClickListener {
            onAdapterListener?.let {
                it.onItemClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Returns the layout id as the view type; with only this one type it does not change which
     * holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_notice
    }

    class Holder(binding: ItemNoticeBinding) : RecyclerView.ViewHolder(binding.root){
        val lblTitle = binding.lblTitle
        val lblContent = binding.lblContent
        val lblDate = binding.lblDate
        val viewUnRead = binding.viewUnRead
        val btnDel = binding.btnDel
        val layoutItem = binding.layoutItem
    }

    interface OnAdapterListener
    {
        fun onItemClick(position: Int)
        fun onDelItemClick(position: Int)
    }
}
