// Plain stand-in for the HMS ML camera helper (com.huawei.hms.ml.camera, not served here), on
// android.hardware.Camera. With no camera (none present or it cannot be opened) there is no camera
// input: the preview is blank and one blank (black) frame is handed to the frame callback.
package com.huawei.hms.ml.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Arrays;

@SuppressWarnings("deprecation")
public class CameraManager {
    public interface CameraSizeListener {
        void postPreviewSize(Point size);
    }

    private final CameraConfig config;
    private CameraSizeListener sizeListener;
    private Camera.PreviewCallback frameCallback;
    private Camera camera;
    private Point previewSize;
    private boolean blankSent;

    public CameraManager(Context context, CameraConfig config) {
        this.config = config;
    }

    public void setCameraSizeListener(CameraSizeListener listener) {
        sizeListener = listener;
    }

    public void setFrameCallback(Camera.PreviewCallback callback) {
        frameCallback = callback;
    }

    public void initCamera(SurfaceHolder holder) throws IOException {
        if (camera == null && Camera.getNumberOfCameras() > 0) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                camera = null;
            }
        }
        if (camera == null) {
            previewSize = new Point(config.expectSize);
        } else {
            Camera.Parameters params = camera.getParameters();
            Camera.Size best = null;
            for (Camera.Size s : params.getSupportedPreviewSizes()) {
                if (best == null || Math.abs(s.width * s.height - config.expectSize.x * config.expectSize.y)
                        < Math.abs(best.width * best.height - config.expectSize.x * config.expectSize.y)) {
                    best = s;
                }
            }
            if (best != null) {
                params.setPreviewSize(best.width, best.height);
                camera.setParameters(params);
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewSize = new Point(size.width, size.height);
            camera.setDisplayOrientation(config.orientation);
            camera.setPreviewDisplay(holder);
        }
        if (sizeListener != null) {
            sizeListener.postPreviewSize(previewSize);
        }
    }

    public void preSetCameraCallback() {
    }

    /** Size of the frames handed to the frame callback (NV21). */
    public Point getPreviewSize() {
        return previewSize;
    }

    /** Rotation (degrees) from a frame to the screen. */
    public int getCameraOrientation() {
        return config.orientation;
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /** Hands the next frame to the frame callback once. */
    public void requestPreviewFrame() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(frameCallback);
        } else if (!blankSent && frameCallback != null && previewSize != null) {
            blankSent = true;
            byte[] blank = new byte[previewSize.x * previewSize.y * 3 / 2];
            Arrays.fill(blank, previewSize.x * previewSize.y, blank.length, (byte) 128);
            frameCallback.onPreviewFrame(blank, null);
        }
    }

    public void requestFocus(int timeoutMs) {
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                // focus is not supported or the preview is not running
            }
        }
    }

    public void onPause() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void onDestroy() {
        onPause();
        sizeListener = null;
        frameCallback = null;
    }
}
