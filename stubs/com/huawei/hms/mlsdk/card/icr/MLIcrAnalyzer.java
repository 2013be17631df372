// Plain stand-in for HMS ML Kit (com.huawei.hms.mlsdk, not served here): reads a frame with the
// on-device engine com.huawei.hms.mlkit.icr.impl.IcrEngineWrapper. When the engine cannot run (its
// native library libIdCardRecogeOCR is not served here) the task fails.
package com.huawei.hms.mlsdk.card.icr;

import android.app.ActivityThread;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ml.common.card.icr.IcrDetectorOptionsParcel;
import com.huawei.hms.mlkit.icr.impl.IcrEngineWrapper;
import com.huawei.hms.mlkit.icr.impl.IcrResult;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLIcrAnalyzer {
    private final MLIcrAnalyzerSetting setting;
    private IcrEngineWrapper engine;

    public MLIcrAnalyzer(MLIcrAnalyzerSetting setting) {
        this.setting = setting;
    }

    public Task<MLIdCard> asyncAnalyseFrame(MLFrame frame) {
        try {
            Bitmap bitmap = frame.getPreviewBitmap();
            if (engine == null) {
                IcrEngineWrapper wrapper = new IcrEngineWrapper();
                wrapper.loadEngine(ActivityThread.currentApplication());
                engine = wrapper;
            }
            boolean front = !"BACK".equals(setting.getSideType());
            IcrResult result = engine.recognizeCard(bitmap,
                    new IcrDetectorOptionsParcel("CN", front ? "FRONT" : "BACK"), false);
            if (result.isEmpty()) {
                throw new IOException("ID-card engine gave no result");
            }
            return Task.forResult(new MLIdCard(result, front, bitmap));
        } catch (Exception e) {
            return Task.forException(e);
        }
    }

    public void stop() throws IOException {
        try {
            if (engine != null) {
                engine.unloadEngine();
            }
        } catch (RemoteException e) {
            throw new IOException(e);
        } finally {
            engine = null;
        }
    }
}
