/*
 * Gives every presenter the same request plumbing. addDisposable subscribes an observable and
 * tracks the subscription, and the create methods hand out ApiStores services. The companion
 * shares one OkHttpClient and one Gson across every service built by create, while the base URL
 * comes from host, which a system property can override. attachView must run before any callback
 * touches baseView.
 */
package com.drarenex.mt_home.mvp.basemvp

import com.drarenex.mt_home.BuildConfig
import com.drarenex.mt_home.network.ApiStores
import com.drarenex.mt_home.network.WebserviceAppClient1
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Base of every presenter: holds the attached view and the requests it started, and builds the
 * Retrofit services. Requests run on the io scheduler and report on the main thread; detachView
 * disposes the ones still running, so no callback reaches a destroyed view.
 */
abstract class BasePresenter<V : BaseView> : IPresenter<V> {

    /**
     * Set only by attachView; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var baseView: V

    private val disposables = CompositeDisposable()

    override fun attachView(view: V) {
        baseView = view
    }

    override fun detachView() {
        // clear disposes the tracked subscriptions but leaves the container usable, so requests
        // added after detachView are still tracked, and baseView keeps its reference.
        disposables.clear()
    }

    /**
     * Subscribes observer to observable. The element types are not matched: callers declare the
     * observer with the nullability they like (e.g. ComResponse<List<X?>?>?), which Gson's reply
     * satisfies at run time.
     */
    @Suppress("UNCHECKED_CAST")
    fun addDisposable(observable: Observable<*>, observer: DisposableObserver<*>) {
        // subscribeWith returns the observer itself, which is a Disposable, so the observer is
        // what the container tracks and clears.
        disposables.add(
            (observable as Observable<Any?>).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer as DisposableObserver<Any?>)
        )
    }

    fun createNewApiStore(): ApiStores = create(host(BuildConfig.Api_Java_Host))

    fun createNewMTMesApiStore(): ApiStores = create(host(BuildConfig.Api_NewMTMes_Host))

    /** The SOAP service; its client and base URL live in WebserviceAppClient1. */
    fun createNewWebService1ApiStore(): ApiStores =
        WebserviceAppClient1.retrofit().create(ApiStores::class.java)

    companion object {
        /** The one setting: when the system property is set it replaces every backend base URL. */
        const val BACKEND_PROPERTY = "mthome.backend"

        // Trims the property and treats an empty result as unset, so a value of only spaces falls
        // back to default.
        @JvmStatic
        fun host(default: String): String =
            System.getProperty(BACKEND_PROPERTY)?.trim()?.takeIf { it.isNotEmpty() } ?: default

        // Built on first use and reused by every service that create builds. Bodies are logged
        // only when LOG_DEBUG is set, and connect, read and write each wait up to 60 seconds.
        private val client: OkHttpClient by lazy {
            val logging = HttpLoggingInterceptor()
            logging.level = if (BuildConfig.LOG_DEBUG) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build()
        }

        // Date fields in JSON bodies are written with this pattern and parsed with it.
        private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

        // Each call builds a new Retrofit over the shared client and Gson. Retrofit tries
        // converters in the order added, so String and primitive bodies are handled as plain text
        // by the scalars converter before Gson is consulted.
        private fun create(baseUrl: String): ApiStores = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiStores::class.java)
    }
}
