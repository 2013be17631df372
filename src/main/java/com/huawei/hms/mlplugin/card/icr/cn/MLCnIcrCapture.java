package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.huawei.hms.ml.common.utils.SmartLog;

/**
 * Provides ID card image capture and recognition.
 *
 */
public class MLCnIcrCapture {
    /**
     * Callback for success, fail, cancel and deny. using.
     */
    public interface CallBack {
        /**
         * When callback of capture image success.
         *
         * @param result result.
         */
        void onSuccess(MLCnIcrCaptureResult result);

        /**
         * When callback of capture image fail.
         *
         * @param retCode RetCode
         * @param bitmap  Original image
         */
        void onFailure(int retCode, Bitmap bitmap);

        /**
         * Cancel callback
         */
        void onCanceled();

        /**
         * When the capture activity cannot be opened.
         */
        void onDenied();
    }

    private static final int CODE_CANCEL = -2;

    private static final int CODE_FAIL = -1;

    private static final int CODE_SUCCESS = 0;

    private static final String TAG = MLCnIcrCapture.class.getSimpleName();

    private MLCnIcrCaptureConfig setting;

    private CallBack callBack;

    private boolean hasActivity = false;

    private int retCode = CODE_FAIL;

    private MLCnIcrCaptureResult result;

    private int status;

    private static class InstanceHolder {
        private static MLCnIcrCapture instance;

        static {
            instance = new MLCnIcrCapture();
        }

        public static MLCnIcrCapture getInstance() {
            return instance;
        }
    }

    public static synchronized MLCnIcrCapture getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Start activity for capture card image and recognition
     *
     * @param callback Callback for success, fail, cancel and deny. using.
     * @param context  Context used to start the capture activity
     */
    public void capture(CallBack callback, Context context) {
        // Only one capture activity at a time; the flag is cleared in CaptureActivity.onDestroy.
        if (hasActivity) {
            return;
        }
        callBack = callback;
        result = null;
        // Each capture starts with no result and failure status until the activity reports
        // otherwise.
        status = CODE_FAIL;
        SmartLog.i(TAG, "capture isFront " + this.isFront());
        if (!hasActivity) {
            hasActivity = true;
            Intent intent = new Intent(context, CaptureActivity.class);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                SmartLog.e(TAG, "Exception : open camera faild.");
                // If the activity cannot start, hasActivity is cleared so later capture calls
                // can try again.
                hasActivity = false;
                callBack.onDenied();
            }
        }
    }

    /**
     * Handle input static image bitmap. Recognition and callback you input static image.
     *
     * @param bitmap           Bitmap to recognize.
     * @param callback         Callback for success, fail (only include static image).
     */
    public void captureImage(Bitmap bitmap, CallBack callback) {
        // Unlike capture, this path does not check or set hasActivity, and it replaces any pending
        // callback.
        if (null == bitmap || null == callback) {
            throw new IllegalArgumentException("MLGcrCapture::captureImage illegal arguments");
        }
        callBack = callback;
        StaticImageProcessor processor = new StaticImageProcessor();
        processor.analyze(bitmap);
    }

    public MLCnIcrCaptureConfig getSetting() {
        return setting;
    }

    public boolean isFront() {
        return setting.isFront();
    }

    /**
     * Delivers at most one callback per capture: the callback is cleared after use, and result and
     * status are reset either way. A failure with no card bitmap reports nothing.
     */
    public void onCardDectected() {
        Log.i(TAG, "enter onCardDectected");
        if (callBack != null) {
            Log.i(TAG, "this.callBack != null");
            if (status != CODE_CANCEL) {
                if (status != CODE_FAIL) {
                    if (status == CODE_SUCCESS) {
                        Log.i(TAG, "this.status CODE_SUCCESS");
                        callBack.onSuccess(result);
                    }
                } else {
                    Log.i(TAG, "this.status CODE_FAIL");
                    if (result != null && result.cardBitmap != null) {
                        Log.i(TAG, "onFailure");
                        callBack.onFailure(retCode, result.cardBitmap);
                    }
                }
            } else {
                Log.i(TAG, "this.status CODE_CANCEL");
                callBack.onCanceled();
            }
            // Cleared so a second call, for example onBackPressed after finish, cannot report
            // twice.
            callBack = null;
        }
        result = null;
        setStatus(CODE_FAIL);
    }

    public void setHasActivity(boolean hasActivity) {
        this.hasActivity = hasActivity;
    }

    void setIcrCaptureConfig(MLCnIcrCaptureConfig config) {
        setting = config;
    }

    void setResult(MLCnIcrCaptureResult result) {
        this.result = result;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public void setStatus(int code) {
        status = code;
    }

    private MLCnIcrCapture() {
        setting = new MLCnIcrCaptureConfig.Factory().create();
    }
}
