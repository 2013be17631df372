package com.drarenex.mt_home

import backend.BackendServer
import com.drarenex.mt_home.mvp.basemvp.BasePresenter
import com.drarenex.mt_home.utils.ActivityStack
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Starts the backend stand-in on a free port and points the app at it (the mthome.backend setting). */
object Backend {
    fun start(): BackendServer {
        // activities of earlier tests stay on the app's static stack: finish them, as a fresh start would
        repeat(100) { ActivityStack.getInstance()!!.popCurrentActivity() }
        val server = BackendServer.start(0, File("stubs/backend/data"))
        System.setProperty(BasePresenter.BACKEND_PROPERTY, "http://127.0.0.1:" + server.port())
        return server
    }

    /** Runs block with the app pointed at a closed port, so its requests fail as with no network. */
    fun offline(server: BackendServer, block: () -> Unit) {
        System.setProperty(BasePresenter.BACKEND_PROPERTY, "http://127.0.0.1:" + java.net.ServerSocket(0).use { it.localPort })
        try { block() } finally { System.setProperty(BasePresenter.BACKEND_PROPERTY, "http://127.0.0.1:" + server.port()) }
    }

    /** Runs the main looper until cond holds: answers arrive from the network threads. */
    fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }
}
