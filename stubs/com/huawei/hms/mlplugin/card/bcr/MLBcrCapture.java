// Plain stand-in for the HMS ML bank-card capture plug-in (com.huawei.hms.mlplugin.card.bcr, not served here):
// there is no bank-card camera screen or recognizer here, so a capture never gets camera input; it
// reports a failure with the (blank) frame it had.
package com.huawei.hms.mlplugin.card.bcr;

import android.content.Context;
import android.graphics.Bitmap;

public class MLBcrCapture {
    public static final int CODE_NO_INPUT = -1;

    public interface Callback {
        void onSuccess(MLBcrCaptureResult result);

        void onCanceled();

        void onFailure(int retCode, Bitmap bitmap);

        void onDenied();
    }

    private final MLBcrCaptureConfig config;

    MLBcrCapture(MLBcrCaptureConfig config) {
        this.config = config;
    }

    public void captureFrame(Context context, Callback callback) {
        callback.onFailure(CODE_NO_INPUT, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
    }
}
