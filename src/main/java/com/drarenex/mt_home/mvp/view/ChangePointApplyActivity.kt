/*
 * Screen for creating or editing a workshop change point. The user picks a group, a 4M type and a
 * change content from server-loaded bottom sheets, types an equipment code and a requirement, then
 * submits. Clicks ask the presenter for a list, and the results come back through the contract's
 * *Success callbacks, which show a sheet and record typeId and checkLevel. When an "orderId" extra
 * is present, getById fills the form first and the same id is sent with the save. Content can only
 * be chosen after a type, and picking a new type clears the chosen content.
 */
package com.drarenex.mt_home.mvp.view

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.drarenex.mt_home.databinding.ActivityChangepointApplyBinding
import com.drarenex.mt_home.mvp.basemvp.BaseMVPActivity
import com.drarenex.mt_home.mvp.contract.IChangePointApplyContract
import com.drarenex.mt_home.mvp.model.ChangePointDTO
import com.drarenex.mt_home.mvp.model.DataDictionaryDTO
import com.drarenex.mt_home.mvp.presenter.ChangePointApplyPresenter
import com.drarenex.mt_home.utils.MTHomeApplication
import com.drarenex.mt_home.utils.TokenUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

/**
 * 车间变化点管理
 */
class ChangePointApplyActivity : BaseMVPActivity<IChangePointApplyContract.View, ChangePointApplyPresenter>(),
    IChangePointApplyContract.View {
    private lateinit var binding: ActivityChangepointApplyBinding
    /**
     * Id of the chosen 4M type as a string. Empty means no type is chosen: it blocks opening the
     * content list and is sent as an empty string on submit.
     */
    private var typeId = ""
    /**
     * Taken from the chosen content entry's tips2, or from the loaded record. It is cleared
     * whenever a new type is picked.
     */
    private var checkLevel = ""
    /**
     * The initial "" is always replaced in initView by the intent extra, which is null when
     * absent. A non-null value marks an edit of an existing record.
     */
    private var orderId: String? = ""
    override fun getViewBinding(): ViewBinding {
        return ActivityChangepointApplyBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ChangePointApplyPresenter {
        return ChangePointApplyPresenter(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast throws at runtime if mBinding holds any other binding type.
        binding = mBinding as ActivityChangepointApplyBinding
        binding.topbar
            .setTitle("车间变化点管理")
            .setLeftClickListener { finish() }
            .addAction(object : TitleBar.TextAction("提交") {
                override fun performAction(view: View) {
                    submitDialog()
                }
            })
        binding.lblGroup.setOnClickListener {
            val map = mapOf("token" to TokenUtils.getToken())
            mPresenter!!.getGroupList(map)
        }
        binding.layout4M.setOnClickListener {
            val map = mapOf(
                "token" to TokenUtils.getToken(),
                "dicType" to "8" //车间4M区分
            )
            mPresenter!!.getTypeList(map)
        }
        binding.layoutContent.setOnClickListener {
            // Content entries are filtered by type, so without a type there is nothing valid to
            // ask for.
            if (typeId.isEmpty()) {
                toastShow("请选择4M区分")
                return@setOnClickListener
            }
            val map = mapOf(
                "token" to TokenUtils.getToken(),
                "dicType" to "9", //变化点内容
                "type" to typeId
            )
            mPresenter!!.getContentList(map)
        }
        // Throws if getUser() returns null.
        binding.lblName.text = MTHomeApplication.getUser()!!.name
        orderId = intent.getStringExtra("orderId")
        orderId?.let {
            val map = mapOf(
                "token" to TokenUtils.getToken(),
                "id" to it
            )
            mPresenter!!.getById(map)
        }
    }

    override fun getByIdSuccess(response: ChangePointDTO?) {
        // A null response leaves the form as it is. Restoring typeId and checkLevel here lets the
        // user submit without picking the type and content again.
        response?.let {
            binding.lblGroup.text = it.groupName
            binding.txtEquipment.setText(it.equipmentCode)
            binding.lblType.text = it.typeName
            typeId = it.typeId
            binding.lblContent.text = it.changeContent
            binding.txtContent.setText(it.require)
            checkLevel = it.checkLevel
        }
    }

    override fun getGroupListSuccess(response: List<String>?) {
        // A null or empty list shows no sheet and no message, so the tap appears to do nothing.
        response?.takeIf { it.isNotEmpty() }
            ?.let {
                val builder = BottomSheet.BottomListSheetBuilder(this)
                builder.setTitle("选择班组")
                    .setIsCenter(true)
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        binding.lblGroup.text = tag
                    }
                for (item in it) {
                    builder.addItem(item)
                }
                builder.build().show()
            }
    }

    override fun getTypeListSuccess(response: List<DataDictionaryDTO>?) {
        response?.takeIf { it.isNotEmpty() }
            ?.let {
                val builder = BottomSheet.BottomListSheetBuilder(this)
                builder.setTitle("选择4M区分")
                    .setIsCenter(true)
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        // The position indexes the same list the items were added from, in the
                        // same order, so the index maps back to the right DTO.
                        val dto = it[position]
                        binding.lblType.text = dto.name
                        typeId = dto.id.toString()
                        // Clearing the content and its checkLevel stops content from the old type
                        // being submitted with the new typeId.
                        binding.lblContent.text = ""
                        checkLevel = ""
                    }
                for (dto in it) {
                    builder.addItem(dto.name)
                }
                builder.build().show()
            }
    }

    override fun getContentListSuccess(response: List<DataDictionaryDTO>?) {
        response?.takeIf { it.isNotEmpty() }
            ?.let {
                // With exactly one entry there is no sheet: it is chosen directly. For example,
                // one entry with tips2 "A" sets the label and checkLevel = "A". The return leaves
                // getContentListSuccess itself, because let is inline.
                if (it.size == 1) {
                    binding.lblContent.text = it[0].name
                    checkLevel = it[0].tips2
                    return
                }
                val builder = BottomSheet.BottomListSheetBuilder(this)
                builder.setTitle("选择变化点内容")
                    .setIsCenter(true)
                    .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                        dialog.dismiss()
                        val dto = it[position]
                        binding.lblContent.text = dto.name
                        checkLevel = dto.tips2
                    }
                for (dto in it) {
                    builder.addItem(dto.name)
                }
                builder.build().show()
            }
    }

    override fun saveInfoSuccess(response: String?) {
        // Throws if the response is null. On success the caller gets RESULT_OK, and this screen
        // closes.
        toastShow(response!!)
        setResult(RESULT_OK)
        finish()
    }

    private fun submitDialog() {
        // Checks run in form order, and only the first empty field is reported. The requirement
        // text, txtContent, is not checked.
        if (binding.lblGroup.text.toString().isEmpty()) {
            toastShow("请选择班组")
            return
        }
        if (binding.txtEquipment.text.toString().isEmpty()) {
            toastShow("请输入设备号")
            return
        }
        if (binding.lblType.text.toString().isEmpty()) {
            toastShow("请选择4M区分")
            return
        }
        if (binding.lblContent.text.toString().isEmpty()) {
            toastShow("请选择变化点内容")
            return
        }

        // Nothing is sent unless the user confirms with the positive button.
        MaterialDialog.Builder(this)
            .title("提示")
            .content("确定要提交吗")
            .negativeText("取消")
            .positiveText("确定")
            .onPositive { _: MaterialDialog, _: DialogAction ->
                submit()
            }.show()
    }
    private fun submit() {
        // LinkedHashMap keeps the keys in insertion order. The "id" key is added only when
        // editing, so a missing id means a new record.
        val map: MutableMap<String, String> = LinkedHashMap()
        map["token"] = TokenUtils.getToken()
        orderId?.let {
            map["id"] = it
        }
        map["applyMan"] = MTHomeApplication.getUser()!!.name
        map["groupName"] = binding.lblGroup.text.toString()
        map["typeName"] = binding.lblType.text.toString()
        map["typeId"] = typeId
        map["equipmentCode"] = binding.txtEquipment.text.toString()
        map["changeContent"] = binding.lblContent.text.toString()
        map["require"] = binding.txtContent.text.toString()
        // Can be empty, for example when the record was loaded and the type was then changed and
        // content not chosen again. Validation blocks that case only through lblContent being
        // empty.
        map["checkLevel"] = checkLevel
        mPresenter!!.saveInfo(map)
    }

}
