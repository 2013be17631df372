/*
 * Connects the camera to a decoding thread and turns decode outcomes into activity actions. start
 * creates a DecodeThread with a CaptureCallback decoder, routes camera frames to it through a
 * FrameCallback, and starts preview. Result messages posted back to this handler either close the
 * activity with success or failure, request the next frame, or show a side error tip. quit stops
 * preview, asks the decode thread to stop, and drops queued result messages.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.huawei.hms.ml.camera.CameraManager;
import com.huawei.hms.ml.common.utils.SmartLog;

import java.lang.ref.WeakReference;

/**
 *
 * 扫描预览控制类
 *
 *
 */
public class CaptureHandler extends Handler {

    private static final String TAG = "CaptureHandler";

    /**
     * handleMessage casts this context to CaptureActivity, so it must be one.
     */
    private final WeakReference<Context> contextRef;

    private final CameraManager cameraManager;

    private DecodeThread decodeThread;

    private CaptureCallback decoder;

    public CaptureHandler(Context context, CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        contextRef = new WeakReference<>(context);
        decoder = new CaptureCallback(context, cameraManager);
    }

    /**
     * The decode thread and its frame callback are in place before restartPreview asks for the
     * first frame.
     */
    public void start() {
        Activity activity = (Activity) contextRef.get();

        decodeThread = new DecodeThread(activity, this);
        decodeThread.setDecoder(decoder);
        decodeThread.start();

        cameraManager.setFrameCallback(new FrameCallback(decodeThread));

        restartPreview();
    }

    public void quit() {
        cameraManager.stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.mlkit_icr_quit);
        quit.sendToTarget();
        try {
            // Waits at most 500 ms for the decode thread to end, then removes any success or
            // failure messages it already posted so they are not handled afterwards.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            SmartLog.e(TAG, "failed to decode message:" + e.getMessage());
        }
        removeMessages(R.id.mlkit_icr_decode_succeeded);
        removeMessages(R.id.mlkit_icr_decode_failed);
    }

    public void focusCamera() {
        cameraManager.requestFocus(1000);
    }

    public void restartPreview() {
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame();
        focusCamera();
    }

    @Override
    public void handleMessage(Message message) {
        int id = message.what;
        CaptureActivity activity = (CaptureActivity) contextRef.get();
        if (id == R.id.mlkit_icr_decode_succeeded) {
            MLCnIcrCaptureResult result = (MLCnIcrCaptureResult) message.obj;
            activity.finishWithSuccess(result);
        } else if (id == R.id.mlkit_icr_decode_failed) {
            // A failed decode only asks for the next preview frame, which keeps the scan loop
            // going.
            cameraManager.requestPreviewFrame();
        } else if (id == R.id.mlkit_icr_rec_failed) {
            MLCnIcrCaptureResult result = (MLCnIcrCaptureResult) message.obj;
            activity.finishWithFailure(result);
        } else if (id == R.id.mlkit_icr_decode_sideError) {
            // arg1 carries the side error code that onDecodeSideError turns into a tip.
            int arg1 = message.arg1;
            activity.onDecodeSideError(arg1);
        }

    }
}
