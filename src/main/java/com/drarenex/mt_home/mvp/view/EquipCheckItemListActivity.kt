/*
 * Android screen for equipment checks: the user picks a workshop and then a device from bottom
 * sheets, and that device's check items load into a pull-to-refresh list. The presenter makes each
 * request and calls back the matching View method, either a ...Success method or showError. The
 * activity turns each result into the next sheet or a list update. The chain runs from initView to
 * the workshop list, then the device list, then storing deviceId and loading items, then a
 * per-item action sheet. The stored deviceId is shared by every reload: a pull-to-refresh, a child
 * screen returning RESULT_OK and a confirmed task claim all call getItemList with it.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.adapter.EquipCheckItemListAdapter
import com.drarenex.mt_home.databinding.ActivityEquipcheckCheckitemlistBinding
import com.drarenex.mt_home.databinding.LayoutSmartRefreshRecyclerviewBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IEquipCheckItemListContract
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.model.EquipCheckDeviceDTO
import com.drarenex.mt_home.mvp.model.EquipCheckItemsDTO
import com.drarenex.mt_home.mvp.model.EquipCheckRecordDTO
import com.drarenex.mt_home.mvp.presenter.EquipCheckItemListPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.RecyclerViewDividerItemDecoration
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 设备点检项目列表
 */
class EquipCheckItemListActivity: BaseMVPActivity<IEquipCheckItemListContract.View, EquipCheckItemListPresenter>(), IEquipCheckItemListContract.View{
    private lateinit var binding: ActivityEquipcheckCheckitemlistBinding
    private lateinit var includeBinding: LayoutSmartRefreshRecyclerviewBinding
    private lateinit var adapter:EquipCheckItemListAdapter
    /**
     * The adapter is built around this same list, so it is always cleared and refilled in place
     * rather than replaced.
     */
    private var dataArray:ArrayList<EquipCheckItemsDTO> = arrayListOf()
    /**
     * Set only in the device sheet's click handler, and getItemList sends whatever it currently
     * holds.
     */
    private var deviceId:String = ""
    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * starts; any child screen that finishes with RESULT_OK triggers a reload of the items.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getItemList()
        }
    }

    override fun getViewBinding(): ViewBinding {
        return ActivityEquipcheckCheckitemlistBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EquipCheckItemListPresenter {
        return EquipCheckItemListPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?){
        super.initView(savedInstanceState)
        // mBinding comes from the base class, which inflates it through getViewBinding, so this
        // cast matches that type.
        binding = mBinding as ActivityEquipcheckCheckitemlistBinding
        // Binds the included refresh layout from the same root, giving access to refreshLayout,
        // recyclerView and layoutStateful.
        includeBinding = LayoutSmartRefreshRecyclerviewBinding.bind(binding.root)
        binding.topbar.setTitle("设备点检").setLeftClickListener{finish()}

        includeBinding.refreshLayout.setOnRefreshListener {
            getItemList()
        }

        val context:Context = this
        adapter = EquipCheckItemListAdapter(context, dataArray)
        adapter.setOnAdapterListener(object : EquipCheckItemListAdapter.OnAdapterListener {
            override fun onItemClick(position: Int) {
                itemClick(position)
            }
        })

        includeBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        includeBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        includeBinding.recyclerView.addItemDecoration(RecyclerViewDividerItemDecoration(context))
        includeBinding.recyclerView.adapter = adapter

        // Tapping the device row restarts the whole selection chain from the workshop list.
        binding.layoutDevice.setOnClickListener {
            mPresenter!!.getWorkShopList()
        }

        // Opens the workshop sheet as soon as the screen starts.
        mPresenter!!.getWorkShopList()
    }

    override fun showError(errCode: Int, errMsg: String) {
        super.showError(errCode, errMsg)
        // Stops the spinner only when it is refreshing, because this handler runs for the failure
        // of any request.
        if(includeBinding.refreshLayout.state == RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
    }

    override fun getWorkShopListSuccess(response: List<DataDictionaryDTO>?) {
        val bottomSheet = BottomSheet.BottomListSheetBuilder(this)
        bottomSheet.setTitle("")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()
                // The sheet rows were added in the same order as the response, so position indexes
                // the clicked workshop directly.
                val data = mapOf<String,String>("workshop" to "${response!![position].id}")
                mPresenter!!.getDeviceList(data)
            }
        response!!.forEach{
            bottomSheet.addItem(it.name)
        }
        bottomSheet.build().show()
    }

    override fun getDeviceListSuccess(response: List<EquipCheckDeviceDTO>?) {
        if(response != null && response.isNotEmpty()){
            val bottomSheet = BottomSheet.BottomListSheetBuilder(this)
            bottomSheet.setTitle("")
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    dialog.dismiss()
                    val dto = response[position]
                    // Stores the device id for all later reloads and shows the name, which is
                    // later read back from lblDevice when passing data to the child screens.
                    deviceId = dto.id
                    binding.lblDevice.text = dto.name
                    getItemList()
                }
            response.forEach{
                bottomSheet.addItem(it.name)
            }
            bottomSheet.build().show()
        }else{
            toastShow("暂无点检设备数据")
        }
    }

    override fun getItemsListSuccess(response: List<EquipCheckItemsDTO>?) {
        dataArray.clear()
        // Replaces the previous device's items entirely, so switching devices never mixes lists.
        dataArray.addAll(response!!)
        adapter.notifyDataSetChanged()

        if(includeBinding.refreshLayout.state == RefreshState.Refreshing){
            includeBinding.refreshLayout.finishRefresh()
        }
        // A device with zero items shows the empty state instead of a blank list.
        if(dataArray.isEmpty()){
            includeBinding.layoutStateful.showEmpty()
            return
        }
        includeBinding.layoutStateful.showContent()
    }

    override fun getChooseListSuccess(response: List<EquipCheckRecordDTO>?) {
        val dataArr = arrayListOf<String>()
        response!!.forEach {
            // Each record is labelled by its time range, and dialog index i corresponds to
            // response[i].
            dataArr.add("${it.beginTime}--${it.endTime}")
        }
        if(dataArr.isNotEmpty()){
            MaterialDialog.Builder(this)
                .title("领取任务")
                .items(dataArr)
                .itemsCallbackMultiChoice(
                    null
                ) { dialog, which, text ->
                    dialog!!.dismiss()
                    // Joins the ids of the checked records with commas. For example, checking rows
                    // 0 and 2 whose ids are "a" and "c" gives "a,c".
                    val multipleResults = StringBuilder("")
                    for (i in which.indices) {
                        if (multipleResults.isEmpty()) {
                            multipleResults.append(response[which[i]!!].id)
                        } else {
                            multipleResults.append(",")
                            multipleResults.append(response[which[i]!!].id)
                        }
                    }

                    // With nothing checked, the string stays empty and no claim is attempted.
                    if(multipleResults.isNotEmpty()){
                        chooseItem(multipleResults.toString())
                    }else{
                        toastShow("没有选择任务")
                    }

                    // Returning true lets the selection stand.
                    true // allow selection
                }
                .positiveText("确定")
                .negativeText("取消")
                .show()
        }else{
            toastShow("没有可领任务")
        }
    }

    //领取任务
    override fun chooseItemSuccess(response: String?) {
        // Shows the server's message, then reloads so claimed items appear in the list.
        toastShow(response!!)

        getItemList()
    }

    private fun itemClick(position: Int){
        // The item is captured before the sheet opens; the sheet listener's own position parameter
        // shadows this one.
        val dto = dataArray[position]
        val bottomSheet: BottomSheet = BottomSheet.BottomListSheetBuilder(this)
            .setTitle("")
            .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                dialog.dismiss()

                val args = Bundle()
                args.putString("deviceName",binding.lblDevice.text.toString())
                args.putString("itemId",dto.id)
                args.putString("itemContent",dto.checkContent)
                args.putString("pc",dto.pc)

                // Picks the action by the clicked entry's tag. Every branch uses the args built
                // above.
                when(tag){
                    "查看当天点检记录" ->{
                        // Both screens are started through the launcher, so a RESULT_OK result
                        // refreshes this list.
                        startActivityForResult(activityResultLauncher, EquipCheckRecordListActivity::class.java, args)
                    }
                    "立即点检" ->{
                        startActivityForResult(activityResultLauncher, EquipCheckRecordActivity::class.java, args)
                    }
                    "领取任务" ->{
                        //领取任务
                        val map = mapOf<String, String>("checkItemId" to dto.id,"forChoose" to "*")
                        mPresenter!!.getChooseList(map)
                    }
                }
            }
            .addItem("立即点检")
            .addItem("查看当天点检记录")
            .build()

        bottomSheet.show()
    }

    private fun getItemList(){
        val itemMap = HashMap<String, String>()
        // The item request carries only the selected device id.
        itemMap["deviceId"] = deviceId
        mPresenter!!.getItemsList(itemMap)
    }

    private fun chooseItem(ids:String){
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要领取这些任务吗？")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _, _ ->
                val map = HashMap<String,String>()
                map["ids"] = ids
                // Uses the logged-in user's id, and !! throws if the application holds no user.
                map["userId"] = MTHomeApplication.getUser()!!.userid
                mPresenter!!.chooseItem(map)
            }
            .show()
    }
}
