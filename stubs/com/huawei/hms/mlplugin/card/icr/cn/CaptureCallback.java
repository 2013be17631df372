// Plain stand-in, part of the HMS ML ID-card capture plug-in (com.huawei.hms.mlplugin.card.icr.cn,
// not served here; its other given files are in src/main/java): frame geometry for the decoder.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import com.huawei.hms.ml.camera.CameraManager;

public class CaptureCallback {
    private final Context context;
    private final CameraManager cameraManager;
    private boolean backSide;

    public CaptureCallback(Context context, CameraManager cameraManager) {
        this.context = context;
        this.cameraManager = cameraManager;
    }

    /** Size of a camera frame. */
    public Point getFrameSize() {
        return cameraManager.getPreviewSize();
    }

    /** The card frame in preview view coordinates. */
    public Rect getFramingRect() {
        return DisplayUtils.getFramingRect(context);
    }

    /** Degrees to rotate a frame to the screen. */
    public int getRotation() {
        return cameraManager.getCameraOrientation();
    }

    /** Records the side the analyzer says is being shown. */
    public void setBackSide(boolean backSide) {
        this.backSide = backSide;
    }
}
