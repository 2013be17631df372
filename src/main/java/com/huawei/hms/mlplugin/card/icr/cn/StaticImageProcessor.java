/*
 * Recognises an ID card in a single bitmap with the analyzer from
 * MLCnIcrCaptureFactory.getDetector and reports the outcome through the MLCnIcrCapture singleton.
 * analyze wraps the bitmap in an MLFrame and runs it asynchronously. The success listener copies
 * the fields into an MLCnIcrCaptureResult, sets status 0 or -1 and calls onCardDectected. The
 * failure listener reports status -1 with the input bitmap. If no analyzer is available, an error
 * is logged and no callback is made.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.ml.common.utils.SmartLog;
import com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzer;
import com.huawei.hms.mlsdk.card.icr.MLIdCard;
import com.huawei.hms.mlsdk.common.MLFrame;

/**
 * Handles static image and analyze.
 *
 */
public class StaticImageProcessor {
    /**
     * Keeps the input bitmap for the failure result, because MLCnIcrCapture calls onFailure only
     * when the result has a card bitmap.
     */
    private static class FailureListener implements OnFailureListener {
        private Bitmap bitmap;

        public FailureListener(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onFailure(Exception e) {
            MLCnIcrCaptureResult result = new MLCnIcrCaptureResult();
            result.cardBitmap = bitmap;
            MLCnIcrCapture.getInstance().setStatus(-1);
            MLCnIcrCapture.getInstance().setResult(result);
            MLCnIcrCapture.getInstance().onCardDectected();
        }
    }

    private static class SuccessListener implements OnSuccessListener<MLIdCard> {
        private Bitmap bitmap;

        public SuccessListener(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onSuccess(MLIdCard mlIdCard) {
            // successCallBack
            if (mlIdCard.getRetCode() == 0) {
                MLCnIcrCaptureResult result = new MLCnIcrCaptureResult();
                result.name = mlIdCard.getName();
                result.sex = mlIdCard.getSex();
                result.nation = mlIdCard.getNation();
                result.birthday = mlIdCard.getBirthday();
                result.address = mlIdCard.getAddress();
                result.idNum = mlIdCard.getIdNum();
                result.authority = mlIdCard.getAuthority();
                result.validDate = mlIdCard.getValidDate();
                result.sideType = mlIdCard.getSideType();
                // Falls back to the input bitmap when the analyzer returns no card image.
                if (mlIdCard.getCardBitmap() != null) {
                    result.cardBitmap = mlIdCard.getCardBitmap();
                } else {
                    result.cardBitmap = bitmap;
                }
                // Status starts as success and drops to -1 when a required field for the
                // configured side is empty: the ID number, name or sex on the front, or the
                // validity date on the back. A failed check still stores the full result, so
                // onFailure receives the analyzer's card bitmap.
                MLCnIcrCapture.getInstance().setStatus(0);
                if (MLCnIcrCapture.getInstance().isFront()) {
                    if (TextUtils.isEmpty(result.idNum) || TextUtils.isEmpty(result.name)
                            || TextUtils.isEmpty(result.sex)) {
                        MLCnIcrCapture.getInstance().setStatus(-1);
                    }
                } else if (!MLCnIcrCapture.getInstance().isFront()) {
                    // 反面检测
                    String validDate = result.validDate;
                    if (validDate == null || TextUtils.isEmpty(validDate)) {
                        MLCnIcrCapture.getInstance().setStatus(-1);
                    }
                }
                MLCnIcrCapture.getInstance().setResult(result);
                MLCnIcrCapture.getInstance().onCardDectected();
            } else {
                MLCnIcrCaptureResult result = new MLCnIcrCaptureResult();
                result.cardBitmap = bitmap;
                MLCnIcrCapture.getInstance().setStatus(-1);
                MLCnIcrCapture.getInstance().setResult(result);
                MLCnIcrCapture.getInstance().onCardDectected();
            }
        }
    }

    /**
     * Analyzes a static image and reports the result through MLCnIcrCapture.
     *
     * @param bitmap Bitmap of the frame.
     */
    public void analyze(Bitmap bitmap) {
        MLFrame frame = MLFrame.fromBitmap(bitmap);
        MLCnIcrCapture.getInstance().isFront();
        MLIcrAnalyzer analyzer = MLCnIcrCaptureFactory.getDetector();
        if (analyzer != null) {
            // Results arrive through the listeners, so analyze returns before any callback fires.
            analyzer.asyncAnalyseFrame(frame)
                    .addOnSuccessListener(new SuccessListener(bitmap))
                    .addOnFailureListener(new FailureListener(bitmap));
        } else {
            SmartLog.e("StaticImageProcessor", "Get icr Analyzer failed");
        }
    }
}
