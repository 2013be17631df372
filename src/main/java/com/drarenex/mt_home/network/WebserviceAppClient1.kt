/*
 * Builds a Retrofit instance for the app server with RxJava2 call adapters and plain-string or XML
 * body conversion. Each call creates a new OkHttpClient and cache, so reuse the returned instance
 * rather than rebuilding it per request.
 */
package com.drarenex.mt_home.network

import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

object WebserviceAppClient1 {
    fun retrofit(): Retrofit {
        var interceptor= HttpLoggingInterceptor()
        // BODY logs headers plus full request and response bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // A relative path resolves against the process working directory; the cache holds up to
        // 10*1024*1024 = 10,485,760 bytes.
        var cacheDir=File("mthome","HttpResponseCache")
        val cache= Cache(cacheDir,10*1024*1024)

        val okHttpClient=OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(60000,TimeUnit.MILLISECONDS)
                .readTimeout(60000,TimeUnit.MILLISECONDS)
                .addInterceptor(interceptor)
                .build()

        val retrofit=Retrofit.Builder()
                .baseUrl(com.drarenex.mt_home.mvp.basemvp.BasePresenter.host("http://app-server.example:8086/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(okHttpClient)
                .build()
        return retrofit
    }
}
