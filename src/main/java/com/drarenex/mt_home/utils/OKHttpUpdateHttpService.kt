/*
 * asyncGet turns the params into query parameters, enqueues a GET on the shared client and hands
 * the body text or an error to the callback. download registers its call under the URL and streams
 * the body to the temporary file while reporting whole-percent progress. It removes the
 * registration on every outcome, so cancelDownload finds only calls that are still running. Both
 * methods return at once, and all results arrive later through the main-thread handler, in the
 * order they were posted.
 */
package com.drarenex.mt_home.utils

import android.os.Handler
import android.os.Looper
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * XUpdate's http service on OkHttp: the update check's GET and file downloads. Callbacks are posted
 * to the main thread. A download is written to "<name>.tmp" and renamed when complete, so a cut-off
 * download never looks like a cached file. Downloads in flight are shared by all instances, so any
 * instance can cancel one by its URL.
 */
class OKHttpUpdateHttpService : IUpdateHttpService {

    override fun asyncGet(url: String, params: Map<String, Any>, callBack: IUpdateHttpService.Callback) {
        val httpUrl = url.toHttpUrl().newBuilder()
        params.forEach { (k, v) -> httpUrl.addQueryParameter(k, v.toString()) }
        client.newCall(Request.Builder().url(httpUrl.build()).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main { callBack.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read inside use(), so the response is closed before the callback is
                // posted. A non-2xx reply leaves body null and is reported with its status code.
                val body = response.use { if (it.isSuccessful) it.body?.string() else null }
                main {
                    if (body != null) callBack.onSuccess(body)
                    else callBack.onError(IOException("HTTP " + response.code))
                }
            }
        })
    }

    override fun download(url: String, path: String, fileName: String, callback: IUpdateHttpService.DownloadCallback) {
        // Because this is posted, onStart reaches the caller only after download() has returned.
        // It still comes ahead of every later callback, since all of them go through the same
        // handler.
        main { callback.onStart() }
        val call = client.newCall(Request.Builder().url(url).build())
        // The call is registered before enqueue so that cancelDownload can reach it at once. A
        // second download of the same URL replaces this entry.
        calls[url] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                calls.remove(url)
                main { callback.onError(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val target = File(path, fileName)
                val tmp = File(path, "$fileName.tmp")
                try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP " + it.code)
                        val body = it.body ?: throw IOException("empty body")
                        // contentLength() is -1 when the server sends no length, and progress is
                        // then never reported.
                        val total = body.contentLength()
                        File(path).mkdirs()
                        var done = 0L
                        var lastPercent = -1
                        body.byteStream().use { input ->
                            tmp.outputStream().use { output ->
                                val buffer = ByteArray(8192)
                                while (true) {
                                    val n = input.read(buffer)
                                    if (n < 0) break
                                    output.write(buffer, 0, n)
                                    done += n
                                    if (total > 0) {
                                        // This is the whole percent of bytes done. 8192 of
                                        // 2,000,000 bytes gives 0, which is still posted once
                                        // because lastPercent starts at -1. After that a post
                                        // happens only when the percent changes, so there are at
                                        // most 101.
                                        val percent = (done * 100 / total).toInt()
                                        if (percent != lastPercent) {
                                            lastPercent = percent
                                            main { callback.onProgress(percent / 100f, total) }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // An earlier file of the same name is removed first so that the rename can
                    // take its place.
                    if (target.exists()) target.delete()
                    if (!tmp.renameTo(target)) throw IOException("cannot write $target")
                    main { callback.onSuccess(target) }
                } catch (e: Exception) {
                    // Any failure, including the IOException that OkHttp raises while reading a
                    // cancelled call, discards the partial .tmp file before it is reported.
                    tmp.delete()
                    main { callback.onError(e) }
                } finally {
                    // This runs after success, failure and cancellation alike, so the map holds
                    // only downloads that are still running.
                    calls.remove(url)
                }
            }
        })
    }

    override fun cancelDownload(url: String) {
        // remove returns null for a URL that is not downloading, so cancelling it does nothing.
        calls.remove(url)?.cancel()
    }

    companion object {
        /**
         * One client with 60-second connect and read timeouts serves every instance and every
         * request.
         */
        private val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        private val calls = ConcurrentHashMap<String, Call>()
        private val handler = Handler(Looper.getMainLooper())

        /**
         * Every callback goes through this, so callers always get it on the main thread, even when
         * the work finished on an OkHttp thread.
         */
        private fun main(block: () -> Unit) {
            handler.post(block)
        }
    }
}
