// Plain stand-in for the HMS ML bank-card capture plug-in (com.huawei.hms.mlplugin.card.bcr, not served
// here). As the plug-in does, captureFrame opens a capture screen (MLBcrCaptureActivity) that takes
// camera frames until one shows a bank card; there is no recognizer here, so the card's printed text
// is read from a QR code in the frame (com.huawei.hms.mlsdk.card.CardText). Back: onCanceled; no
// camera screen can start: onDenied.
package com.huawei.hms.mlplugin.card.bcr;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

public class MLBcrCapture {
    public interface Callback {
        void onSuccess(MLBcrCaptureResult result);

        void onCanceled();

        void onFailure(int retCode, Bitmap bitmap);

        void onDenied();
    }

    /**
     * The config is kept but never read in this stub, so result type and orientation have no
     * effect. The HMS plug-in applies both.
     */
    private final MLBcrCaptureConfig config;

    MLBcrCapture(MLBcrCaptureConfig config) {
        this.config = config;
    }

    public void captureFrame(Context context, Callback callback) {
        MLBcrCaptureActivity.callback = callback;
        try {
            context.startActivity(new Intent(context, MLBcrCaptureActivity.class));
        } catch (RuntimeException e) {
            MLBcrCaptureActivity.callback = null;
            callback.onDenied();
        }
    }
}
