/*
 * Shows the signed-in user's factory-uniform sizes (summer, autumn, winter, shoes) plus a
 * privacy-policy row, and lets each size be changed through a bottom-sheet picker. A tap stores
 * the row position in index and asks the presenter for the option list; the presenter's success
 * callback opens a sheet; picking an option stores its name in itemSize and sends an update; the
 * update callback then writes itemSize into the global user and the row. index and itemSize
 * therefore carry state across two asynchronous round trips and must not be changed between them.
 */
package com.drarenex.mt_home.mvp.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.SettingAdapter
import com.drarenex.mt_home.databinding.CommandActivityListBinding
import com.drarenex.mt_home.databinding.LayoutRecyclerviewStatefulBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IUserClothesSizeContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.SetItemBean
import com.drarenex.mt_home.mvp.presenter.UserClothesSizePresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet

class UserClothesSizeActivity : BaseMVPActivity<IUserClothesSizeContract.View, UserClothesSizePresenter>(), IUserClothesSizeContract.View {

    private lateinit var binding: CommandActivityListBinding
    private lateinit var includeBinding: LayoutRecyclerviewStatefulBinding
    private lateinit var adapter: SettingAdapter
    /**
     * Selected option name, kept from the sheet click until the update-success callback copies it
     * into the user and the row.
     */
    private var itemSize = ""
    /**
     * Position in dataArray of the last tapped SetItemBean row; the update callbacks use it to
     * choose which user field and which row to change.
     */
    private var index = 0
    /**
     * Mixed list of spacer strings and SetItemBean rows, shared by reference with the adapter, so
     * every change must be followed by a notify call.
     */
    private val dataArray = ArrayList<Any>()
    override fun getViewBinding(): ViewBinding {
        return CommandActivityListBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): UserClothesSizePresenter {
        return UserClothesSizePresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = mBinding as CommandActivityListBinding
        // Binds the stateful RecyclerView layout from the activity's own root view, so that layout
        // must be included in CommandActivityListBinding's view tree.
        includeBinding = LayoutRecyclerviewStatefulBinding.bind(binding.root)
        binding.topbar
            .setTitle("厂服尺寸")
            .setLeftClickListener { finish() }
        adapter = SettingAdapter(this,dataArray).apply {
            setOnAdapterListener(object :SettingAdapter.OnAdapterListener{
                override fun onItemClick(position: Int) {
                    itemClick(position)
                }
            })
        }
        includeBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@UserClothesSizeActivity)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(RecyclerViewDividerItemDecoration(this@UserClothesSizeActivity))
            adapter = this@UserClothesSizeActivity.adapter
        }
        getData()
    }

    /**
     * Rebuilds all rows from the global user; each empty string precedes a SetItemBean, so the
     * items land on positions 1, 3, 5, 7 and 9, which the index checks below depend on.
     */
    private fun getData() {
        dataArray.clear()
        dataArray.add("")
        // MTHomeApplication.user must be non-null here; the !! throws otherwise.
        dataArray.add(SetItemBean("夏装",MTHomeApplication.user!!.clothesSize1,true))
        dataArray.add("")
        dataArray.add(SetItemBean("秋装",MTHomeApplication.user!!.clothesSize2,true))
        dataArray.add("")
        dataArray.add(SetItemBean("冬装",MTHomeApplication.user!!.clothesSize3,true))
        dataArray.add("")
        dataArray.add(SetItemBean("鞋子",MTHomeApplication.user!!.shoesSize,true))
        dataArray.add("")
        dataArray.add(SetItemBean("隐私政策","",true))
        adapter.notifyDataSetChanged()
    }

    override fun getClothesSizeListSuccess(response: List<DataDictionaryDTO>) {
        val builder = BottomSheet.BottomListSheetBuilder(this)
        builder.setTitle("选择衣服尺寸")
            .setOnSheetItemClickListener(BottomSheet.OnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                // position indexes response directly because items are added in response order
                // below; the same name is both shown and sent to the server.
                itemSize = response[position].name
                // Row positions 1, 3, 5 (summer, autumn, winter) map to flags 1, 2, 3
                val typeId = when(index){
                    1->1
                    3->2
                    5->3
                    else->0
                }
                // Example: tapping the autumn row gives index 3, so typeId 2 is sent as "flag".
                mPresenter!!.updateUserClothesSize(mapOf(
                    "token" to TokenUtils.getToken(),
                    "clothesSize" to itemSize,
                    "flag" to typeId.toString(),
                ))
            })
        for(dto in response){
            builder.addItem(dto.name)
        }
        // Listener and items are both set before build(), so the sheet is complete when shown.
        builder.build().show()
    }

    override fun getShoesSizeListSuccess(response: List<DataDictionaryDTO>) {
        val builder = BottomSheet.BottomListSheetBuilder(this)
        builder.setTitle("选择鞋子尺寸(建议加大一码)")
            .setOnSheetItemClickListener(BottomSheet.OnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                itemSize  = response[position].name
                mPresenter!!.updateUserShoesSize(mapOf(
                    "token" to TokenUtils.getToken(),
                    "shoesSize" to itemSize,
                ))
            })
        for(dto in response){
            builder.addItem(dto.name)
        }
        builder.build().show()
    }

    override fun updateUserClothesSizeSuccess(response: String) {
        // Only positions 1, 3 and 5 update a user field; any other index changes just the row
        // subtitle.
        when(index){
            1->MTHomeApplication.user!!.clothesSize1 = itemSize
            3->MTHomeApplication.user!!.clothesSize2 = itemSize
            5->MTHomeApplication.user!!.clothesSize3 = itemSize
        }
        (dataArray[index] as SetItemBean).subTitle = itemSize
        adapter.notifyDataSetChanged()
        toastShow(response)
    }

    /**
     * Assumes index still points at the shoes row (position 7) from the tap that started this
     * request.
     */
    override fun updateUserShoesSizeSuccess(response: String) {
        MTHomeApplication.user!!.shoesSize = itemSize
        (dataArray[index] as SetItemBean).subTitle = itemSize
        adapter.notifyDataSetChanged()
        toastShow(response)
    }

    /**
     * Ignores taps on spacer strings; rows are told apart by their title text, so renaming a title
     * in getData also requires changing it here.
     */
    private fun itemClick(position:Int){
        val item = dataArray[position]
        if(item is SetItemBean){
            index = position
            when(item.title){
                "夏装","秋装","冬装"->{
                    // dicType "2" requests the clothes-size dictionary; the result arrives in
                    // getClothesSizeListSuccess.
                    mPresenter!!.getClothesSizeList(mapOf(
                        "token" to TokenUtils.getToken(),
                        "dicType" to "2"
                    ))
                }
                "鞋子"->{
                    // dicType "3" requests the shoe-size dictionary; the result arrives in
                    // getShoesSizeListSuccess.
                    mPresenter!!.getShoesSizeList(mapOf(
                        "token" to TokenUtils.getToken(),
                        "dicType" to "3"
                    ))
                }
                "隐私政策"->{
                    // Hands the policy page to any app that handles ACTION_VIEW; index is updated
                    // for this row even though no size update follows.
                    this@UserClothesSizeActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/agreement_android.html")))
                }
            }
        }
    }
}
