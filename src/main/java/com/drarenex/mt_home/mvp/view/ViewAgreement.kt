/*
 * Shows a full-screen agreement web page in a popup, dims the host activity while open, and
 * reports the user's choice to the supplied Handler. Cancel and OK send a message with the same
 * what value and an "agree" Bundle flag of false or true, then dismiss. The buttons and a tap
 * above the layout call the overridden dismiss, which restores full window alpha.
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
import android.webkit.WebView
import android.widget.PopupWindow

import com.drarenex.mt_home.R

class ViewAgreement constructor(context: Context, handler: Handler) : PopupWindow() {
    /**
     * Must be an Activity, because backgroundAlpha casts it to read and set the window attributes.
     */
    private val mContext: Context? = context
    init {
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var view: View = layoutInflater.inflate(R.layout.view_agreement, null)

        setContentView(view)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        isFocusable = true
        animationStyle = R.style.pop_window

        // Dims the activity to half opacity while the popup shows; dismiss sets it back to 1.
        backgroundAlpha(0.5f)

        var webAgreement: WebView = view.findViewById(R.id.webAgreement)
        webAgreement.loadUrl("http://api.example:1983//home/agreement_android")
        // Tapping above the popup layout dismisses it
        view.setOnTouchListener({_, event ->

            val height = view.findViewById<View>(R.id.layoutPop).getTop()
            val y = event.getY().toInt()

            // Only the release is checked, and the listener returns true, so it consumes every
            // touch on the root view. For example, with layoutPop's top at 400, a release at y 250
            // dismisses and a release at y 500 does not.
            if (event.action == MotionEvent.ACTION_UP) {
                if (y < height) {
                    dismiss();
                }
            }

            true
        })

        view.findViewById<View>(R.id.btnCancel).setOnClickListener{
            val message = Message()
            message.what = 0x1002
            var bundle = Bundle()
            bundle.putBoolean("agree", false)
            message.data = bundle
            handler.sendMessage(message)
            dismiss()
        }

        view.findViewById<View>(R.id.btnOK).setOnClickListener{
            val message = Message()
            message.what = 0x1002
            var bundle = Bundle()
            bundle.putBoolean("agree", true)
            message.data = bundle
            handler.sendMessage(message)
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()

        backgroundAlpha(1f)
    }

    private fun backgroundAlpha(bgAlpha: Float) {
        val lp: WindowManager.LayoutParams = (mContext as Activity).getWindow().getAttributes()
        lp.alpha = bgAlpha
        (mContext as Activity).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        (mContext as Activity).getWindow().setAttributes(lp)
    }
}
