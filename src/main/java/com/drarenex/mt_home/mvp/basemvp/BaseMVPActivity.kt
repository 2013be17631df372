/*
 * Builds the presenter in initView during BaseActivity.onCreate and detaches the view after the
 * base destroy cleanup. Subclasses that override initView must call super.
 */
package com.drarenex.mt_home.mvp.basemvp

import android.os.Bundle

abstract class BaseMVPActivity<V : BaseView, P : BasePresenter<V>> : BaseActivity() {
    var mPresenter: P? = null

    override fun initView(savedInstanceState: Bundle?) {
        //创建presenter对象
        mPresenter = createPresenter()
    }

    //创建Presenter对象
    protected abstract fun createPresenter(): P

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.detachView()
    }
}
