/*
 * Lists opinions in a RecyclerView, each row a SwipeMenuLayout with a delete button behind it.
 * onBindViewHolder fills the title, sender, text, date and unread marker from the OpinionBean at
 * that position, and routes taps on the row or the delete button to the OnAdapterListener by
 * position. Swiping is enabled per row, so only some rows expose delete. Binding reads
 * MTHomeApplication.user, which must be set before the list is shown.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.drarenex.mt_home.databinding.ItemOpinionBinding
import com.drarenex.mt_home.mvp.model.OpinionBean
import com.drarenex.mt_home.utils.MTHomeApplication

class OpinionGmAdapter(private val context: Context,private val dataList: List<OpinionBean>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemOpinionBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return Holder(binding)
    }

    private var onAdapterListener: OnAdapterListener? = null
    fun setOnAdapterListener(listener:OnAdapterListener) {
        this.onAdapterListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        val myHolder = holder as Holder
        (holder.itemView as SwipeMenuLayout).setIos(false)
        (holder.itemView as SwipeMenuLayout).setSwipeEnable(bean.state == 0 && bean.createrId == MTHomeApplication.user!!.userid)
        myHolder.lblTitle.text = bean.title   //标题
        myHolder.lblCreaterName.text = bean.createrName  //发送人
        myHolder.lblContent.text = bean.opinionInfo  //内容
        myHolder.lblDate.text = DateTimeUtil.format(bean.createDatetime, "yyyy-MM-dd HH:mm")  //日期
        // The test is inverted compared with a read flag: the marker is hidden when gmRead is 0
        // and shown for any other value.
        myHolder.viewUnRead.visibility = if(bean.gmRead == 0) View.GONE else View.VISIBLE   //是否阅读
        myHolder.btnDelete.setOnClickListener { //删除按钮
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

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class Holder(binding: ItemOpinionBinding) : RecyclerView.ViewHolder(binding.root){
        val lblTitle = binding.lblTitle
        val lblCreaterName = binding.lblCreaterName
        val lblContent = binding.lblContent
        val lblDate = binding.lblDate
        val viewUnRead = binding.viewUnRead
        val btnDelete = binding.btnDelete
        val layoutItem = binding.layoutItem
    }

    interface OnAdapterListener
    {
        fun onItemClick(position: Int)
        fun onDelItemClick(position: Int)
    }
}
