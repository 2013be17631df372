/*
 * Builds a settings screen from one mixed list, where each element's runtime type and content
 * choose its row layout. SetItemBean items become either a plain setting row or a user-head row
 * with an image, and String items become group rows. getItemViewType returns a layout resource id
 * as the view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder derives
 * the same type again so that each element and holder are cast consistently. Only the two
 * SetItemBean row kinds forward taps, by position, to the registered OnAdapterListener.
 */
package com.drarenex.mt_home.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drarenex.mt_home.R
import com.drarenex.mt_home.databinding.ItemGroupBinding
import com.drarenex.mt_home.databinding.ItemGroupTitleBinding
import com.drarenex.mt_home.databinding.ItemSetBinding
import com.drarenex.mt_home.databinding.ItemUserheadBinding
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.utils.GlideImageLoaderForImagePicker

class SettingAdapter(private val context: Context, private val dataList: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

       private var onAdapterListener:OnAdapterListener? = null

       fun setOnAdapterListener(listener:OnAdapterListener){
              this.onAdapterListener = listener
       }

       /**
        * An element maps to a layout id as follows. A SetItemBean with haveImage gives
        * item_userhead, and without it item_set. An empty String gives item_group and a non-empty
        * String gives item_group_title. Any other element type gives 0.
        */
       override fun getItemViewType(position: Int): Int {
              val data = dataList[position]
              return if(data is SetItemBean){
                     if(data.haveImage)
                     R.layout.item_userhead
                     else
                     R.layout.item_set
              }else if(data is String){
                     if(data.isEmpty()){
                            R.layout.item_group
                     }
                     else
                     R.layout.item_group_title
              }
              else
                     0
       }

       override fun onCreateViewHolder(
             parent: ViewGroup,
             viewType: Int
       ): RecyclerView.ViewHolder {
              val holder: RecyclerView.ViewHolder = when (viewType) {

                     R.layout.item_group -> {
                            val vb = ItemGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                            GroupHolder(vb)
                     }

                     R.layout.item_group_title -> {
                            val vb = ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                            GroupWithTitleHolder(vb)
                     }

                     R.layout.item_userhead -> {
                            val vb = ItemUserheadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                            UserHeadHolder(vb)
                     }

                     R.layout.item_set -> {

                            val vb = ItemSetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                            Holder(vb)
                     }

                     else -> {
                            // Type 0, from an element that is neither a SetItemBean nor a String,
                            // still gets a titled group row, but onBindViewHolder binds nothing to
                            // it.
                            val vb = ItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                            GroupWithTitleHolder(vb)
                     }
              }

              return holder
       }

       override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

              // The type is worked out again from the same element that onCreateViewHolder used,
              // so the casts below match the holder class that was created.
              val itemType = getItemViewType(position)
              val data = dataList[position]

              // item_group and type 0 have no branch, so those rows show only what their layouts
              // inflate with.
              when (itemType) {

                     R.layout.item_group_title -> {
                            var groupTitle = data as String

                            var groupHolder = holder as GroupWithTitleHolder
                            groupHolder.lblGroupTitle.text = groupTitle
                     }

                     R.layout.item_set -> {
                            var setItemBean = data as SetItemBean
                            var setItemHolder = holder as Holder
                            setItemHolder.lblTitle.text = setItemBean.title
                            // A null subTitle is shown as empty text.
                            setItemHolder.lblSubTitle.text = setItemBean.subTitle?:""
                            // Visibility is set both ways because item_set holders are reused
                            // between rows.
                            setItemHolder.imgNext.visibility = if(setItemBean.showNext) View.VISIBLE else View.GONE

                            // The colour is set in both branches. Without the else, a row reused
                            // after a warm item would keep a red sub-title.
                            if(setItemBean.warm){
                                   setItemHolder.lblSubTitle.setTextColor(ContextCompat.getColor(context, R.color.red))
                            }
                            else{
                                   setItemHolder.lblSubTitle.setTextColor(ContextCompat.getColor(context, R.color.textColor))
                            }
                            // Only setting rows and user-head rows get click listeners. Holders
                            // are reused only within one view type, so group rows never inherit a
                            // listener.
                            holder.itemView.setOnClickListener {
                                   onAdapterListener?.onItemClick(position)
                            }
                     }

                     R.layout.item_userhead -> {

                            var setItemBean = data as SetItemBean
                            var setItemHolder = holder as UserHeadHolder
                            // On this row the fields swap roles: subTitle is the label text and
                            // title holds the image location.
                            setItemHolder.lblUserTitle.text = setItemBean.subTitle

                            // title is parsed as a Uri and loaded into imgHead by a new
                            // GlideImageLoaderForImagePicker on each bind, with the icon_head
                            // drawable passed as the last argument.
                            GlideImageLoaderForImagePicker().displayImage(context, Uri.parse(setItemBean.title), setItemHolder.imgHead,R.drawable.icon_head)
                            holder.itemView.setOnClickListener {
                                   onAdapterListener?.onItemClick(position)
                            }
                     }
              }

       }

       override fun getItemCount(): Int {
              return dataList.size
       }

       class Holder(binding: ItemSetBinding) : RecyclerView.ViewHolder(binding.root) {
              val lblTitle: TextView = binding.lblTitle
              val lblSubTitle: TextView = binding.lblSubTitle
              val imgNext: ImageView = binding.imgNext
       }

       /**
        * No views are kept, because the item_group row has nothing to bind.
        */
       class GroupHolder(binding: ItemGroupBinding) : RecyclerView.ViewHolder(binding.root) {
       }

       class UserHeadHolder(binding: ItemUserheadBinding) : RecyclerView.ViewHolder(binding.root) {
              val lblUserTitle: TextView = binding.lblUserTitle
              val imgHead: ImageView = binding.imgHead
       }

       class GroupWithTitleHolder(binding: ItemGroupTitleBinding) : RecyclerView.ViewHolder(binding.root) {
              val lblGroupTitle: TextView = binding.lblGroupTitle
       }

       interface OnAdapterListener {
              fun onItemClick(position: Int)
       }
}
