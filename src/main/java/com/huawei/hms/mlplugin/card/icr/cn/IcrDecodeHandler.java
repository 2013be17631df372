/*
 * Recognises the front or back side of an ID card in camera frames sent as messages to this
 * handler's looper thread. A decode message carries NV21 bytes. decodeFrame turns them into a
 * bitmap, rotates it to screen orientation, crops the padded framing rectangle and submits the
 * crop to the ICR analyzer. The analyzer's async callbacks pass the card to handleResult, which
 * checks the return code, the expected side and the repeat rule in isDuplicate. It then posts a
 * succeeded, sideError or failure message to resultHandler. A quit message stops the analyzer and
 * ends the looper, and any later message is ignored.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ml.common.utils.NV21ToBitmapConverter1;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.card.MLCardAnalyzerFactory;
import com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzer;
import com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzerSetting;
import com.huawei.hms.mlsdk.card.icr.MLIdCard;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

/**
 * ICR 解码实现,其中解码任务会在一个子线程中执行
 */
public class IcrDecodeHandler extends Handler {
    private static final String TAG = "DecodeHandler";

    /**
     * Wall-clock duration in milliseconds of the last successful analysis, written in the success
     * callback and read by isDuplicate.
     */
    private long analyseTime;

    /**
     * Cleared only by the quit message; once false, handleMessage drops every message.
     */
    private boolean running = true;

    private CaptureCallback callback;

    private final Handler resultHandler;

    private NV21ToBitmapConverter1 converter;

    private Context context;

    private MLIcrAnalyzer analyzer;

    // 缓存最近识别到的结果
    private BoundedQueue<String> recentCards = new BoundedQueue<>(8);

    /**
     * Latest cropped frame; it is the fallback card image when the analyzer returns none, is sent
     * with recognition failures, and is cleared in stopAnalyzer.
     */
    private Bitmap decodedBitmap;

    private MLCnIcrCapture capture;

    /**
     * The analyzer side (FRONT or BACK) is fixed here from capture.isFront(); later setBackSide
     * calls in handleResult do not rebuild this analyzer.
     */
    public IcrDecodeHandler(Context context, Handler resultHandler, CaptureCallback callback) {
        this.context = context;
        this.resultHandler = resultHandler;
        this.callback = callback;

        capture = MLCnIcrCapture.getInstance();

        converter = new NV21ToBitmapConverter1(context);
        // 初始化 ML Kit Sdk 的卡片识别分析器，在当前场景里面只针对中华人民共和国国内身份证的拍照识别
        String sideType = capture.isFront() ? "FRONT" : "BACK";
        MLIcrAnalyzerSetting.Factory factory = new MLIcrAnalyzerSetting.Factory();
        MLIcrAnalyzerSetting setting = factory.setSideType(sideType).create();
        analyzer = MLCardAnalyzerFactory.getInstance().getIcrAnalyzer(setting);
    }

    // Identify failed
    private void notifyDecodeFailed() {
        if (resultHandler != null) {
            Message message = Message.obtain(resultHandler, R.id.mlkit_icr_decode_failed);
            message.sendToTarget();
        }
    }

    // Detect failure
    private void notifyRecFailed() {
        MLCnIcrCaptureResult idCardResult = new MLCnIcrCaptureResult();
        idCardResult.cardBitmap = decodedBitmap;
        if (resultHandler != null) {
            Message message = Message.obtain(resultHandler, R.id.mlkit_icr_rec_failed, idCardResult);
            message.sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message message) {
        // A quit message arriving first turns every later decode into a no-op.
        if (!running) {
            return;
        }
        int what = message.what;
        if (what == R.id.mlkit_icr_decode) {
            decodeFrame((byte[]) message.obj);
        } else if (what == R.id.mlkit_icr_quit) {
            running = false;
            stopAnalyzer();
            // Quits the looper of the thread running this handler, so stopAnalyzer runs first
            // while the handler is still active.
            Looper.myLooper().quit();
        }
    }

    // For right-to-left layouts the offset is the difference between the preview size and the screen size.
    private int[] computeOffset() {
        int[] offset = {0, 0};
        // Left-to-right layouts need no shift and return {0, 0}; a missing preview size also
        // yields zero offsets.
        if (isLtrLayout(context)) {
            return offset;
        }
        Point point = CaptureActivity.getPreviewSize();    // preview Size
        if (point == null) {
            return offset;
        }
        // actual Size.
        Point size = DisplayUtils.getScreenSize(context);
        // Example: preview 1080x2340 and screen 1080x2200 give offset {0, 140}.
        offset[0] = point.x - size.x;
        offset[1] = point.y - size.y;
        return offset;
    }

    private void decodeFrame(byte[] data) {
        Point size = callback.getFrameSize(); // 视频帧大小
        SmartLog.i(TAG, "decode width " + size.x + " height " + size.y);
        // Converts with the full frame size as both source and output size, with a rotation of 0;
        // rotation is applied later in cropBitmap.
        decodedBitmap = converter.convert(data, size.x, size.y, size.x, size.y, 0);
        if (decodedBitmap == null) {
            notifyDecodeFailed();
            return;
        }
        Rect frameRert = callback.getFramingRect(); // 罩子区域
        // Pads the framing rect while it is still in preview coordinates; cropBitmap then scales
        // it onto the rotated bitmap.
        frameRert = padRect(frameRert, size.x, size.y);
        decodedBitmap = cropBitmap(decodedBitmap, decodedBitmap.getWidth(), decodedBitmap.getHeight(), frameRert);
        if (decodedBitmap == null) {
            notifyDecodeFailed();
            return;
        }
        MLFrame frame = MLFrame.fromBitmap(decodedBitmap);
        frame.setRecMode(1);
        submitFrame(frame);
    }

    private void handleResult(MLIdCard idCard) {
        SmartLog.i(TAG, "Analyzer return "
                + " isFront: "  + capture.isFront() + " retCode: "  + idCard.getRetCode() + " getSideType: " + idCard.getSideType());
        // Return codes -5 and -6 switch the capture side through the callback before the result
        // itself is judged.
        if (idCard.getRetCode() == -5) {
            // 当前切换成正面模式
            callback.setBackSide(false);
        } else if (idCard.getRetCode() == -6) {
            // 当前切换成反面模式
            callback.setBackSide(true);
        }
        if (capture.isFront()) {
            // A result is accepted only with return code 0 and when isDuplicate returns true, that
            // is, on a repeat of an earlier key, after a slow analysis, or once the queue is full;
            // a first-seen result is stored and reported as a decode failure.
            if (idCard.getRetCode() != 0 || !isDuplicate(idCard)) {
                notifyDecodeFailed();
                return;
            }
            if (null != resultHandler) {
                // In front mode a side type of 2 is reported as sideError with arg1 set to 2, and
                // no fields are sent.
                if (idCard.getSideType() == 2) {
                    Message message = Message.obtain(resultHandler, R.id.mlkit_icr_decode_sideError);
                    message.arg1 = 2;
                    message.sendToTarget();
                } else {
                    MLCnIcrCaptureResult idCardResult = new MLCnIcrCaptureResult();
                    idCardResult.name = idCard.getName();
                    idCardResult.sex = idCard.getSex();
                    idCardResult.nation = idCard.getNation();
                    idCardResult.birthday = idCard.getBirthday();
                    idCardResult.address = idCard.getAddress();
                    idCardResult.idNum = idCard.getIdNum();
                    idCardResult.sideType = idCard.getSideType();
                    SmartLog.i(TAG, "sendSuccess idCard.getCardBitmap()="+idCard.getCardBitmap()+",bitmapDecode="+decodedBitmap);
                    // Prefers the analyzer's own card image and falls back to the cropped frame.
                    if (idCard.getCardBitmap() != null) {
                        idCardResult.cardBitmap = idCard.getCardBitmap();
                    } else {
                        idCardResult.cardBitmap = decodedBitmap;
                    }
                    // Fails only when idNum, name and sex are all empty; any one of them is enough
                    // to report success.
                    if (TextUtils.isEmpty(idCardResult.idNum)
                            && TextUtils.isEmpty(idCardResult.name)
                            && TextUtils.isEmpty(idCardResult.sex)) {
                        notifyDecodeFailed();
                    } else {
                        Message message = Message.obtain(resultHandler, R.id.mlkit_icr_decode_succeeded, idCardResult);
                        message.sendToTarget();
                    }
                }
            }
        } else {
            if (idCard.getRetCode() != 0 || !isDuplicate(idCard)) {
                notifyDecodeFailed();
                return;
            }
            if (null != resultHandler) {
                // Mirror of the front branch: in back mode a side type of 1 is reported as
                // sideError with arg1 set to 1.
                if (idCard.getSideType() == 1) {
                    Message message = Message.obtain(resultHandler, R.id.mlkit_icr_decode_sideError);
                    message.arg1 = 1;
                    message.sendToTarget();
                } else {
                    MLCnIcrCaptureResult idCardResult = new MLCnIcrCaptureResult();
                    idCardResult.authority = idCard.getAuthority();
                    idCardResult.validDate = idCard.getValidDate();
                    idCardResult.sideType = idCard.getSideType();
                    SmartLog.i(TAG, "sendSuccess idCard.getCardBitmap()="+idCard.getCardBitmap()+",bitmapDecode="+decodedBitmap);
                    if (idCard.getCardBitmap() != null) {
                        idCardResult.cardBitmap = idCard.getCardBitmap();
                    } else {
                        idCardResult.cardBitmap = decodedBitmap;
                    }
                    // Back-side success requires a non-empty valid date; authority alone is not
                    // enough.
                    if (!TextUtils.isEmpty(idCardResult.validDate)) {
                        Message message = Message.obtain(resultHandler, R.id.mlkit_icr_decode_succeeded, idCardResult);
                        message.sendToTarget();
                    } else {
                        notifyDecodeFailed();
                    }
                }
            }
        }
    }

    /**
     * 在区域四周加上边距
     */
    private Rect padRect(Rect rect, int width, int height) {
        // Padding is 15 dp in pixels, capped at rect.left. Example: left 10 with 45 px padding
        // uses 10, so the new left is 0 and top, right and bottom also move out by 10.
        int padding = DisplayUtils.dpToPx(context, 15f);
        // Keep the padding within the left edge of the image
        if (padding > rect.left) {
            padding = rect.left;
        }

        return new Rect(rect.left - padding, rect.top - padding, rect.right + padding, rect.bottom + padding);
    }

    /**
     * 旋转位图并裁剪出框内区域
     */
    private Bitmap cropBitmap(Bitmap source, int width, int height, Rect rect) {
        int subWidth = rect.right - rect.left;
        int subHeight = rect.bottom - rect.top;
        Point previewPt = CaptureActivity.getPreviewSize();
        // Generating bitmaps
        int angle = callback.getRotation(); // 屏幕方向
        int[] offset = computeOffset();
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        // Rotates the whole frame by the screen rotation from the callback; the filter flag
        // smooths the rotated pixels.
        Bitmap screenBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        // Scales preview coordinates to bitmap pixels. Example: preview width 1080, rotated bitmap
        // width 720, left 90 and offset 0 give x = 90 * 720 / 1080 = 60.
        int x = (rect.left + offset[0]) * screenBitmap.getWidth() / previewPt.x;
        int y = rect.top * screenBitmap.getHeight() / previewPt.y;
        int frameWidth = subWidth * screenBitmap.getWidth() / previewPt.x;
        int frameHeight = subHeight * screenBitmap.getHeight() / previewPt.y;
        // A crop that would run past the right or bottom edge returns null, which decodeFrame
        // reports as a decode failure.
        if (frameWidth + x > screenBitmap.getWidth()) {
            return null;
        }
        if (frameHeight + y > screenBitmap.getHeight()) {
            return null;
        }
        Bitmap rectImage = Bitmap.createBitmap(screenBitmap, x, y, frameWidth, frameHeight);

        return rectImage;
    }

    /**
     * Whether the current language is from left to right
     */
    private boolean isLtrLayout(Context context) {
        // Requires the context to be an Activity, since it reads the window's decor view.
        View view = ((Activity) context).getWindow().getDecorView();
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
    }


    /**
     * 是否重复,不重复就加入
     */
    private boolean isDuplicate(MLIdCard idCard) {
        // An analysis that took more than 2000 ms bypasses the queue and counts as a repeat, so
        // slow analyses are not held back for a second match.
        if (analyseTime > 2000) {
            return true;
        }
        BoundedQueue<String> boundedQueue = recentCards;
        // Once 8 keys are stored, every result counts as a repeat and nothing more is added.
        if (boundedQueue.isFull()) {
            return true;
        }
        // The key is the card's toString, so two results match only when their string forms are
        // equal.
        String key = idCard.toString();
        if (boundedQueue.contains(key)) {
            return true;
        }
        // A new key is stored and false is returned, so the first sighting of a result is not
        // reported as a success.
        boundedQueue.offer(key);
        return false;
    }

    private void stopAnalyzer() {
        try {
            analyzer.stop();
        } catch (IOException e) {
            SmartLog.e(TAG, "Exception thrown while trying to close icr detector!", e);
        }
        // Drops the reference to the last frame once the analyzer is stopped.
        decodedBitmap = null;
    }

    private void submitFrame(MLFrame frame) {
        analyzeFrame(frame);
    }

    /**
     * 定义分析器的结果回调监听器
     */
    private void analyzeFrame(MLFrame frame) {
        final long start = System.currentTimeMillis();
        // Records the start time before the call so the success callback can measure the full
        // async round trip.
        Task<MLIdCard> task = analyzer.asyncAnalyseFrame(frame);
        task.addOnSuccessListener(new OnSuccessListener<MLIdCard>() {
            @Override
            public void onSuccess(MLIdCard idCard) {
                long end = System.currentTimeMillis();
                // Stored before handleResult so isDuplicate sees the duration of this analysis.
                analyseTime = end - start;
                SmartLog.d(TAG, "localAnalyzer detect Time: " + analyseTime);
                handleResult(idCard);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // An analyzer exception is reported as a recognition failure carrying the cropped
                // frame, unlike the decode-failed path.
                notifyRecFailed();
            }
        });
    }

}
