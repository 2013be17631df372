// Plain stand-in, part of the HMS ML ID-card capture plug-in (com.huawei.hms.mlplugin.card.icr.cn,
// not served here; its other given files are in src/main/java).
package com.huawei.hms.mlplugin.card.icr.cn;

import com.huawei.hms.mlsdk.card.MLCardAnalyzerFactory;
import com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzer;
import com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzerSetting;

public class MLCnIcrCaptureFactory {
    private static final MLCnIcrCaptureFactory INSTANCE = new MLCnIcrCaptureFactory();

    public static MLCnIcrCaptureFactory getInstance() {
        return INSTANCE;
    }

    public MLCnIcrCapture getIcrCapture(MLCnIcrCaptureConfig config) {
        MLCnIcrCapture capture = MLCnIcrCapture.getInstance();
        capture.setIcrCaptureConfig(config);
        return capture;
    }

    /** An analyzer for the side the current capture is set to. */
    static MLIcrAnalyzer getDetector() {
        String side = MLCnIcrCapture.getInstance().isFront() ? "FRONT" : "BACK";
        return MLCardAnalyzerFactory.getInstance()
                .getIcrAnalyzer(new MLIcrAnalyzerSetting.Factory().setSideType(side).create());
    }
}
