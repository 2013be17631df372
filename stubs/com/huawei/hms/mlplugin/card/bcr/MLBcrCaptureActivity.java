// Plain stand-in for the HMS ML bank-card capture screen (com.huawei.hms.mlplugin.card.bcr, not
// served here): takes frames of the first camera (com.huawei.hms.ml.camera.CameraManager stand-in)
// and reads each for a bank card (see MLBcrCapture): the issuer is the printed line naming a bank,
// the number the line of 16 to 19 digits. A frame without them: the next frame is taken.
package com.huawei.hms.mlplugin.card.bcr;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.camera.CameraConfig;
import com.huawei.hms.ml.camera.CameraManager;
import com.huawei.hms.ml.common.utils.NV21ToBitmapConverter1;
import com.huawei.hms.mlsdk.card.CardText;

import java.io.IOException;

public class MLBcrCaptureActivity extends Activity {
    static MLBcrCapture.Callback callback;
    private CameraManager cameraManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The HMS capture screen shows the camera image with a card frame. This screen is an empty
        // layout, and the camera gets no surface (initCamera(null)), so no preview is shown.
        setContentView(new FrameLayout(this));
        cameraManager = new CameraManager(getApplicationContext(), new CameraConfig.Factory().create());
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            cameraManager.initCamera(null);
        } catch (IOException e) {
            deliver(null, true);
            return;
        }
        cameraManager.setFrameCallback((data, camera) -> onFrame(data));
        cameraManager.startPreview();
        cameraManager.requestPreviewFrame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraManager.onPause();
    }

    @Override
    public void onBackPressed() {
        deliver(null, false);
        super.onBackPressed();
    }

    private void onFrame(byte[] data) {
        Point size = cameraManager.getPreviewSize();
        Bitmap bitmap = new NV21ToBitmapConverter1(this).convert(data, size.x, size.y, size.x, size.y, 0);
        String text = CardText.read(bitmap);
        MLBcrCaptureResult result = new MLBcrCaptureResult();
        if (text != null) {
            for (String line : text.split("\n")) {
                String digits = line.replace(" ", "").trim();
                if (result.issuer == null && line.contains("银行")) result.issuer = line.trim();
                else if (result.number == null && digits.matches("\\d{16,19}")) result.number = digits;
            }
        }
        if (result.number == null || result.issuer == null) {
            cameraManager.requestPreviewFrame();
            return;
        }
        result.originalBitmap = bitmap;
        deliver(result, false);
        finish();
    }

    /** result: success; else denied or (back) canceled. Reported once. */
    private void deliver(MLBcrCaptureResult result, boolean denied) {
        MLBcrCapture.Callback cb = callback;
        callback = null;
        if (cb == null) return;
        if (result != null) cb.onSuccess(result);
        else if (denied) cb.onDenied();
        else cb.onCanceled();
    }
}
