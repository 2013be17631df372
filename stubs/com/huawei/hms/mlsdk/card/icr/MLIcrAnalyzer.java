// Plain stand-in for HMS ML Kit (com.huawei.hms.mlsdk, not served here): reads an ID card from a
// frame. There is no recognition engine here (the given engine code, IcrEngineWrapper, needs the
// native libIdCardRecogeOCR, not served): the card's printed text is read from a QR code in the frame
// (see CardText). The side is the one the text shows (公民身份号码: front, 有效期限: back); a frame
// without such text gives return code -1 (no card), as the engine does for a frame without a card.
package com.huawei.hms.mlsdk.card.icr;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlkit.icr.impl.IcrResult;
import com.huawei.hms.mlsdk.card.CardText;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLIcrAnalyzer {
    private final MLIcrAnalyzerSetting setting;

    public MLIcrAnalyzer(MLIcrAnalyzerSetting setting) {
        this.setting = setting;
    }

    public Task<MLIdCard> asyncAnalyseFrame(MLFrame frame) {
        try {
            Bitmap bitmap = frame.getPreviewBitmap();
            String text = CardText.read(bitmap);
            boolean front = !"BACK".equals(setting.getSideType());
            String[] fields;
            if (CardText.field(text, "公民身份号码") != null) {
                front = true;
                fields = new String[]{CardText.field(text, "姓名"), CardText.field(text, "性别"), CardText.field(text, "民族"),
                        CardText.field(text, "出生"), CardText.field(text, "住址"), CardText.field(text, "公民身份号码"), "0"};
            } else if (CardText.field(text, "有效期限") != null) {
                front = false;
                fields = new String[]{CardText.field(text, "签发机关"), CardText.field(text, "有效期限"), "0"};
            } else {
                fields = new String[]{"-1"};
            }
            return Task.forResult(new MLIdCard(new IcrResult(fields, bitmap), front, bitmap));
        } catch (RuntimeException e) {
            return Task.forException(e);
        }
    }

    /**
     * Empty here, so nothing is released. The HMS analyzer frees its recognition engine on stop.
     */
    public void stop() throws IOException {
    }
}
