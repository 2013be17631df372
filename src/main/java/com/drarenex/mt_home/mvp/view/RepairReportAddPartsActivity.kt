/*
 * Collects a spare part's name, specification, quantity and unit, checks them, and returns them to
 * the launching activity as result extras. The title bar's confirm action calls add, which stops
 * at the first empty field with a toast. Only when every check passes, including a whole-number
 * quantity, does it set RESULT_OK and finish.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.drarenex.mt_home.databinding.ActivityRepairreportAddpartsBinding
import com.drarenex.mt_home.mvp.basemvp.BaseActivity
import com.xuexiang.xui.widget.actionbar.TitleBar

class RepairReportAddPartsActivity : BaseActivity(){
    private lateinit var binding: ActivityRepairreportAddpartsBinding
    override fun getViewBinding(): ViewBinding {
        return ActivityRepairreportAddpartsBinding.inflate(layoutInflater)
    }
    override fun initView(savedInstanceState: Bundle?) {
        binding = mBinding as ActivityRepairreportAddpartsBinding
        binding.topbar.setTitle("增加配件")
            .setLeftClickListener { _ -> finish() }
            .addAction(object : TitleBar.TextAction("确定") {
                override fun performAction(view: View) {
                    add()
                }
            })
    }
    private fun add()
    {
        // Each check tests only for zero length, so text made of spaces passes.
        if(binding.txtName.text.toString().length==0)
        {
            toastShow("请输入配件名称")
            return
        }
        if(binding.txtSpecifications.text.toString().length==0)
        {
            toastShow("请输入配件规格")
            return
        }
        if(binding.txtNums.text.toString().length==0)
        {
            toastShow("请输入配件数量")
            return
        }
        if(binding.txtUnit.text.toString().length==0)
        {
            toastShow("请输入配件单位")
            return
        }
        // The extras use the keys name, specifications, nums and unit; nums goes in as an Int and
        // the rest as strings, so "3" becomes 3.
        val b=Bundle()
        b.putString("name",binding.txtName.text.toString())
        b.putString("specifications",binding.txtSpecifications.text.toString())
        // toIntOrNull() gives null on text that is not a whole number, such as a value
        // too large for Int, and the save stops.
        val nums=binding.txtNums.text.toString().toIntOrNull()
        if(nums==null)
        {
            toastShow("请输入配件数量")
            return
        }
        b.putInt("nums",nums)
        b.putString("unit",binding.txtUnit.text.toString())
        val data=Intent()
        data.putExtras(b)
        // Leaving by the back arrow finishes without setResult, so the caller gets
        // RESULT_CANCELED.
        setResult(Activity.RESULT_OK,data)
        finish()
    }
}
