package com.drarenex.mt_home.mvp.basemvp

/**
 * 以接口的形式，定义一个协议，用于连接Presenter和View对象
 */
interface IPresenter<V> {
    /**
     * 绑定view
     */
    fun attachView(view: V)

    /**
     * 解绑view
     */
    fun detachView()
}
