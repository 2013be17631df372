/*
 * Update failure listener that shows a toast. Code 2004 gives an up-to-date notice only when
 * mNeedErrorTip is true, and any other error always toasts its text.
 */
package com.drarenex.mt_home.utils

import com.xuexiang.xupdate.entity.UpdateError
import com.xuexiang.xupdate.listener.OnUpdateFailureListener
import com.xuexiang.xutil.tip.ToastUtils

/**
 * 描述:默认自定义的更新失败监听
 *
 *
 * 更新失败监听，自带toast的处理
 */
class CustomUpdateFailureListener(
    private val mNeedErrorTip: Boolean = true// 是否需要错误提示
) : OnUpdateFailureListener {


    /**
     * 发生错误时
     *
     * @param error 错误信息
     */
    override fun onFailure(error: UpdateError) {
        // The stack trace is printed for every error, including 2004.
        error.printStackTrace()
        // 2004: 没有新版本
        if (error.code == 2004) {
            //对不同错误进行处理
            if (mNeedErrorTip) {
                ToastUtils.toast("已经是最新版！")
            }
        }else{
            ToastUtils.toast(error.toString())
        }
    }
}
