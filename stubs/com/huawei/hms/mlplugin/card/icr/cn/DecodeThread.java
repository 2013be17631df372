// Plain stand-in, part of the HMS ML ID-card capture plug-in (com.huawei.hms.mlplugin.card.icr.cn,
// not served here; its other given files are in src/main/java): the thread whose looper runs the IcrDecodeHandler.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public class DecodeThread extends Thread {
    private final Activity activity;
    private final Handler resultHandler;
    private final CountDownLatch ready = new CountDownLatch(1);
    private CaptureCallback decoder;
    private Handler handler;

    public DecodeThread(Activity activity, Handler resultHandler) {
        this.activity = activity;
        this.resultHandler = resultHandler;
    }

    public void setDecoder(CaptureCallback decoder) {
        this.decoder = decoder;
    }

    /** Waits until the thread's handler exists. */
    public Handler getHandler() {
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new IcrDecodeHandler(activity, resultHandler, decoder);
        ready.countDown();
        Looper.loop();
    }
}
