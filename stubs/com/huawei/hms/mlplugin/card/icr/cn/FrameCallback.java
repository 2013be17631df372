// Plain stand-in, part of the HMS ML ID-card capture plug-in (com.huawei.hms.mlplugin.card.icr.cn,
// not served here; its other given files are in src/main/java): sends each camera frame to the decode thread.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.hardware.Camera;
import android.os.Message;

@SuppressWarnings("deprecation")
public class FrameCallback implements Camera.PreviewCallback {
    private final DecodeThread decodeThread;

    public FrameCallback(DecodeThread decodeThread) {
        this.decodeThread = decodeThread;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Message.obtain(decodeThread.getHandler(), R.id.mlkit_icr_decode, data).sendToTarget();
    }
}
