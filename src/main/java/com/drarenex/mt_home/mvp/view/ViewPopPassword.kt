/*
 * Shows a popup that either sets a new password (two fields that must match) or checks an existing
 * one (one field), depending on isPasswordNull. While open it dims the host Activity, and a valid
 * OK press sends the text to the given Handler.
 */
package com.drarenex.mt_home.mvp.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import com.drarenex.mt_home.R

class ViewPopPassword : PopupWindow {
    /**
     * Used only to reach the host window, so it must be an Activity or the casts in
     * backgroundAlpha fail.
     */
    private val mContext: Context?

    constructor(context: Context,isPasswordNull: Boolean,handler:Handler) : super() {
        //填充视图
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflater.inflate(R.layout.view_checkpassword, null)
        this.mContext = context

        //设置视图
        contentView = v

        //设置宽度
        width = WindowManager.LayoutParams.MATCH_PARENT
        //设置高度
        height = WindowManager.LayoutParams.WRAP_CONTENT
        //是否可获得焦点
        isFocusable = true
        animationStyle = R.style.pop_window

        // Dims the host window while open; dismiss sets it back to 1.
        backgroundAlpha(0.5f)
        var lblTitle=v.findViewById<TextView>(R.id.lblTitle)
        var txtRePwd=v.findViewById<EditText>(R.id.txtRePwd)
        var lblTip=v.findViewById<TextView>(R.id.lblTip)
        // Set mode shows the confirmation field; check mode hides it, and OK then reads only the
        // first field.
        if(isPasswordNull){
            lblTitle.text="设置密码"
            lblTip.text="为了隐私数据的安全，请设置你的安全密码"
            txtRePwd.visibility=View.VISIBLE
        }
        else{
            lblTitle.text="核对密码"
            lblTip.text="为了隐私数据的安全，请输入你的安全密码"

            txtRePwd.visibility=View.GONE
        }

        // Consumes every touch; a release above the top of layoutPop, in content view coordinates,
        // closes the popup.
        v.setOnTouchListener{_, event ->
            val height=v.findViewById<View>(R.id.layoutPop).top
            val y=event.y.toInt()
            if(event.action==MotionEvent.ACTION_UP){
                if(y<height){
                    dismiss()
                }
            }
            true
        }
        v.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        // OK never dismisses; the popup stays open until the user or the receiver closes it.
        v.findViewById<View>(R.id.btnOK).setOnClickListener {

            var txtOldPwd=v.findViewById<EditText>(R.id.txtOldPwd)
            var txtRePwd=v.findViewById<EditText>(R.id.txtRePwd)

            if(txtOldPwd.text.toString().length==0){
                Toast.makeText(context,"请输入密码",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // In set mode the confirmation must be non-empty and equal the first entry, so abc
            // against abd is rejected.
            if(isPasswordNull){
                if(txtRePwd.text.toString().length==0){
                    Toast.makeText(context,"请确认密码",Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if(txtOldPwd.text.toString()!=txtRePwd.text.toString()){
                    Toast.makeText(context,"两次密码输入不一致",Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            // Receivers match what 0x1001 and read the text under the key password.
            var message=Message()
            message.what=0x1001
            var bundle=Bundle()
            bundle.putString("password",txtOldPwd.text.toString())
            message.data=bundle
            handler.sendMessage(message)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Dismissal by Cancel, an outside tap or the caller all pass here, so the Activity never
        // stays dimmed.
        backgroundAlpha(1f)
    }

    private fun backgroundAlpha(bgAlpha: Float) {
        val lp = (mContext as Activity).window.attributes
        lp.alpha = bgAlpha
        (mContext as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        (mContext as Activity).window.attributes = lp
    }
}
