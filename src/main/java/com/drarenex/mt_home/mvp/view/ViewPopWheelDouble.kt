/*
 * Shows a bottom popup with two wheel pickers side by side for choosing a pair of values. The
 * caller passes a Bundle with the optional keys tag, title, separator, leftData and rightData.
 * When OK is tapped, the popup sends the handler a message with code 0x1001 holding both
 * positions, both strings and the tag. While the popup is open, the host window is dimmed to half
 * alpha, and dismiss restores it. The context must be an Activity, because backgroundAlpha casts
 * it to one.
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
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.drarenex.mt_home.R

class ViewPopWheelDouble constructor(context: Context, bundle : Bundle, handler: Handler): PopupWindow() {
    private val mContext = context
    /**
     * Returned unchanged in the result, so a caller that opens several of these popups can tell
     * which one answered.
     */
    private var tag = ""

    init {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.view_wheelvew_double, null)

        // 设置整个Layout的大小
        this.contentView = view
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isFocusable = true
        this.animationStyle = R.style.pop_window
        // Dims the host activity until dismiss sets the alpha back to 1.
        backgroundAlpha(0.5f)

        //控件
        val lblTitle = view.findViewById<TextView>(R.id.lblTitle)
        tag = bundle.getString("tag") ?: ""
        val title = bundle.getString("title") ?: ""
        lblTitle.text = title

        val wheelViewLeft = view.findViewById<WheelView>(R.id.wheel_view_left)
        val wheelViewRight = view.findViewById<WheelView>(R.id.wheel_view_right)
        val lblSeparator = view.findViewById<TextView>(R.id.lblSeparator)
        // If the bundle has no separator, a colon is used.
        val separator = bundle.getString("separator") ?: ":"
        lblSeparator.text = separator

        var array = bundle.getStringArrayList("leftData")
        // If the list is missing, the wheel is left empty instead of failing.
        wheelViewLeft.setData(array.orEmpty())

        array = bundle.getStringArrayList("rightData")
        wheelViewRight.setData(array.orEmpty())

        //点击阴影区域，关闭弹窗
        view.setOnTouchListener { _, event ->
            val height: Int = view.findViewById<View>(R.id.layoutPop).top
            val y = event.y.toInt()
            // The popup closes only when a finger lifts above the panel. Every touch is consumed
            // because the listener returns true.
            if (event.action == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss()
                }
            }
            true
        }

        //取消按钮
        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        //确定按钮
        view.findViewById<View>(R.id.btnOK).setOnClickListener {
            val leftPosition = wheelViewLeft.currentPosition
            val rightPosition = wheelViewRight.currentPosition
            // This cast assumes string items, which holds because both wheels are filled from
            // string array lists.
            val leftData = wheelViewLeft.currentItem as String
            val rightData = wheelViewRight.currentItem as String

            val msg = Message()
            msg.what = 0x1001
            val data = Bundle()
            data.putInt("leftPosition",leftPosition)
            data.putString("leftString",leftData)
            data.putInt("rightPosition",rightPosition)
            data.putString("rightString",rightData)
            data.putString("tag",tag)
            msg.data = data
            // The message is sent before dismiss, so the caller gets the choice even though the
            // popup then closes.
            handler.sendMessage(msg)

            dismiss()
        }
    }

    /**
     * Every way of closing (cancel, shaded tap, OK) comes through here, so the window's alpha is
     * always restored.
     */
    override fun dismiss() {
        super.dismiss()
        backgroundAlpha(1f)
    }

    /**
     * The same method both dims (0.5) and restores (1) by writing alpha into the host window's
     * attributes.
     */
    private fun backgroundAlpha(bgAlpha: Float) {
        val lp = (mContext as Activity).window.attributes
        lp.alpha = bgAlpha
        (mContext as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        (mContext as Activity).window.attributes = lp
    }
}
