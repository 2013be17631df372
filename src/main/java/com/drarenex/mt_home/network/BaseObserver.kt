/*
 * Adapts an RxJava observer so callers only implement four callbacks: toStart on subscription,
 * onSuccess for each item, completed at the end, and onError(code, msg) for failures. Throwables
 * from the stream and exceptions thrown by onSuccess both become a numeric code and a message
 * before they reach onError.
 */
package com.drarenex.mt_home.network

import com.google.gson.JsonParseException
import com.orhanobut.logger.Logger
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 用于规范网络请求 回调
 */
abstract class BaseObserver<T> : DisposableObserver<T>() {
    val NETWORK_ERROR = 100000
    val PARSE_ERROR = 1008//解析错误
    val BAD_NETWORK = 1007//网络超时
    val CONNECT_ERROR = 1006//连接错误
    val CONNECT_TIMEOUT = 1005//连接超时
    val NOT_TRUE_OVER = 1004//其他错误
    override fun onStart() {//可执行UI操作 如启动动画
        toStart()
    }

    /**
     * Exceptions from onSuccess are caught here so they never reach the Rx chain. They are
     * reported as NOT_TRUE_OVER with the exception text, and completed() is not called on this
     * path.
     */
    override fun onNext(data: T & Any) {//数据正常返回回调
        try {
            onSuccess(data)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(NOT_TRUE_OVER, e.toString())
        }
    }

    override fun onError(e: Throwable) {//数据异常返回回调
        // Under the Rx contract, onComplete does not follow an error, so completed() runs here
        // first; end-of-request UI work still happens before the error callback.
        completed()
        Logger.e("e:" + e)
        when (e) {
            is HttpException -> {
                // HTTP errors use code 0 and pass the raw error body text as the message.
                onError(0, e.response()!!.errorBody()!!.string())
            }
            is ConnectException, is UnknownHostException -> {
                onException(CONNECT_ERROR, "")
            }
            is InterruptedIOException -> {
                // Any InterruptedIOException, including a socket timeout, maps to CONNECT_TIMEOUT.
                onException(CONNECT_TIMEOUT, "")
            }
            is JsonParseException, is JSONException, is ParseException -> {
                onException(PARSE_ERROR, "")
                e.printStackTrace()
            }
            else -> {
                onError(NOT_TRUE_OVER, e.toString())
            }
        }
    }

    /**
     * Replaces the code's empty message with a fixed one. Codes other than the five handled here
     * produce no callback at all.
     */
    private fun onException(unknownError: Int, message: String) {
        if (unknownError == CONNECT_ERROR) {
            onError(CONNECT_ERROR, "连接错误")
        } else if (unknownError == CONNECT_TIMEOUT) {
            onError(CONNECT_TIMEOUT, "连接超时")
        } else if (unknownError == BAD_NETWORK) {
            onError(BAD_NETWORK, "网络超时")
        } else if (unknownError == PARSE_ERROR) {
            onError(PARSE_ERROR, "数据解析失败")
        } else if (unknownError == NOT_TRUE_OVER) {
            onError(NOT_TRUE_OVER, message)
        }
    }

    override fun onComplete() {//请求完全结束操作
        completed()
    }

    fun BaseObserver() {}

    @Throws(IOException::class)
    abstract fun onSuccess(data: T?)//数据正确返回回调
    abstract fun onError(errCode: Int, msg: String)//错误回调
    abstract fun toStart()//开始请求回调 可执行UI操作
    abstract fun completed()//结束请求回调 可执行UI操作
}
