/*
 * The presenter, which may be null, is created again on each onViewCreated through initView and
 * detached when the view is destroyed.
 */
package com.drarenex.mt_home.mvp.basemvp

import android.os.Bundle

abstract class BaseMVPFragment<V : BaseView, P : BasePresenter<V>> : BaseFragment() {

    var mPresenter: P? = null

    override fun initView(savedInstanceState: Bundle?) {
        //创建presenter对象
        mPresenter = createPresenter()
    }

    //创建Presenter对象
    protected abstract fun createPresenter(): P?

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter?.detachView()
    }

}
