/*
 * Shows the replies to one opinion as a two-sided chat list. getItemViewType compares each reply's
 * operatorId with the logged-in user's userid and returns a layout resource id. onCreateViewHolder
 * inflates the binding that matches that id, and onBindViewHolder asks for the type again so it
 * can cast the holder and fill its labels. MTHomeApplication.user must be set before the list is
 * laid out, because every type lookup reads it with a non-null assertion.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bridalor.kisstools.utils.DateTimeUtil
import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemOpinionReplyLeftBinding
import com.drarenex.mt_home.databinding.ItemOpinionReplyRightBinding
import com.drarenex.mt_home.mvp.model.OpinionReplyBean
import com.drarenex.mt_home.utils.MTHomeApplication

class OpinionReplyAdapter(private val context: Context, private val dataList:List<OpinionReplyBean>):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * The layout resource id also serves as the view type, so the value returned here is the same
     * one onCreateViewHolder and onBindViewHolder test against.
     */
    override fun getItemViewType(position: Int): Int {
        val item=dataList[position]
        return if(item.operatorId==MTHomeApplication.user!!.userid){
            R.layout.item_opinion_reply_right
        }else{
            R.layout.item_opinion_reply_left
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the left layout id is tested, so any other type value builds a right-side holder.
        if(viewType==R.layout.item_opinion_reply_left){
            val h=ItemOpinionReplyLeftBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return LeftHolder(h)
        }
        val h=ItemOpinionReplyRightBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return RightHolder(h)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item=dataList[position]
        when(getItemViewType(position)){
            R.layout.item_opinion_reply_left->{
                (holder as LeftHolder).apply {
                    // Replies from other operators always show a fixed anonymous label instead of
                    // their name.
                    lblOperatorNameLeft.text="匿名"
                    // Both sides format createDatetime through DateTimeUtil with the same
                    // yyyy-MM-dd HH:mm pattern.
                    lblDateTimeLeft.text= DateTimeUtil.format(item.createDatetime,"yyyy-MM-dd HH:mm")
                    lblReplyLeft.text=item.replyInfo
                }
            }
            R.layout.item_opinion_reply_right->{
                (holder as RightHolder).apply {
                    // The user's own replies show operatorName as it is stored in the bean.
                    lblOperatorNameRight.text= item.operatorName
                    lblDateTimeRight.text=DateTimeUtil.format(item.createDatetime,"yyyy-MM-dd HH:mm")
                    lblReplyRight.text=item.replyInfo
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Holders keep the binding's label views as fields, so binding a row does not look them up
     * again.
     */
    class LeftHolder(binding:ItemOpinionReplyLeftBinding):RecyclerView.ViewHolder(binding.root){
        val lblOperatorNameLeft=binding.lblOperatorNameLeft
        val lblDateTimeLeft=binding.lblDateTimeLeft
        val lblReplyLeft=binding.lblReplyLeft
    }
    class RightHolder(binding:ItemOpinionReplyRightBinding):RecyclerView.ViewHolder(binding.root){
        val lblOperatorNameRight=binding.lblOperatorNameRight
        val lblDateTimeRight=binding.lblDateTimeRight
        val lblReplyRight=binding.lblReplyRight
    }
}
