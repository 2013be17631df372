/*
 * Drives a native ID-card OCR library. initialize links the native library and, unless a model is
 * already loaded, reads three bundled assets into direct buffers and hands them to the native
 * loader. modelLoaded is set only when that native load returns 0, so recognizeIdCard retries the
 * load lazily on later calls. Recognition passes the native front or back routine two bitmaps: a
 * fixed-size detection copy, and a recognition bitmap that is either the original or an upscaled
 * copy. The context saved by initialize is what loadDefaultModel uses to reach the assets, so
 * initialize must run first.
 */
package com.huawei.hms.mlkit.icr.impl;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.huawei.hms.ml.common.utils.SmartLog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class IcrEngineDelegate {
    private boolean modelLoaded = false;

    private Context context = null;

    public IcrEngineDelegate() {

    }

    /**
     * Returns false if the library cannot be linked or the native model load returns nonzero. A
     * repeat call after success still calls System.loadLibrary but skips the model load.
     */
    public boolean initialize(Context context) {
        this.context = context;
        try {
            System.loadLibrary("IdCardRecogeOCR");
            if (!modelLoaded) {
                int resultCode = loadDefaultModel();
                if (resultCode != 0) {
                    SmartLog.e("IcrEngineDelegate", "failed to load model.");
                    return false;
                }
            }
        } catch (UnsatisfiedLinkError e) {
            SmartLog.e("IcrEngineDelegate", "failed to load native library: " + e.getMessage());
            return false;
        }
        return true;
    }

    public static native int unloadModelSync();

    /**
     * Calls native code only when a model was loaded and returns its code unchanged; otherwise
     * returns -1.
     */
    public int unloadModel() {
        if (modelLoaded) {
            int retCode = unloadModelSync();
            SmartLog.i("IcrEngineDelegate", "unloadModel retCode: " + retCode);
            return retCode;
        } else {
            return -1;
        }
    }

    /**
     * Returns an empty IcrResult when the model cannot be loaded, the bitmap is null, or the
     * native call returns null. For example, a 400x300 bitmap gets a 640x640 detection copy and,
     * since 300 < 640, a 600x450 recognition copy whose size is passed on. A 1280x800 bitmap is
     * passed as is with 1280 and 800.
     */
    public IcrResult recognizeIdCard(Bitmap bitmap, int countryCode, boolean frontFlag, boolean isSave) {
        String[] recIdCard = null;
        if (!modelLoaded) {
            int resultCode = loadDefaultModel();
            if (resultCode != 0) {
                return new IcrResult();
            }
        }
        if (bitmap != null) {
            int originWidth = bitmap.getWidth();
            int originHeight = bitmap.getHeight();
            // The detection copy is always 640x640 whatever the source aspect ratio, and it is the
            // bitmap stored in the result.
            Bitmap resizedDetectBitmap = Bitmap.createScaledBitmap(bitmap, 640, 640, true);
            if (originHeight < 640) {
                SmartLog.i("IcrEngineDelegate", "The origin bitmap height less than 640 ");
                // Small images are upscaled by 1.5 before recognition
                Bitmap resizedRecBitmap = Bitmap.createScaledBitmap(bitmap, (int) (originWidth * 1.5), (int) (originHeight * 1.5), true);
                recIdCard = recognizeTextCurve(resizedDetectBitmap, resizedRecBitmap, "", resizedRecBitmap.getWidth(),
                        resizedRecBitmap.getHeight(), countryCode, frontFlag, isSave);
            } else {
                recIdCard = recognizeTextCurve(resizedDetectBitmap, bitmap, "", originWidth, originHeight, countryCode,
                        frontFlag, isSave);
            }
            if (recIdCard != null) {
                // The native array's last element is logged as its return code.
                SmartLog.i("IcrEngineDelegate", "recIdCard result.length: " + recIdCard.length + " retCode: " +
                        recIdCard[recIdCard.length - 1] + ",resizedDetectBitmap=" + resizedDetectBitmap);
                return new IcrResult(recIdCard, resizedDetectBitmap);
            }
        }
        return new IcrResult();
    }

    /**
     * The country code arrives as type and goes into the native parameter named angle. From
     * recognizeIdCard, language is always the empty string, and the seventh argument here is
     * always true.
     */
    public String[] recognizeTextCurve(Bitmap resizedBitmap, Bitmap originBitmap, String language, int width,
                                       int height, int type, boolean frontSide, boolean isSave) {
        if (frontSide) {
            return runOCRTextCurveFront(resizedBitmap, originBitmap, language, width, height, type, true, isSave);
        }
        return runOCRTextCurveBack(resizedBitmap, originBitmap, language, width, height, type, true, isSave);
    }

    public static native String[] runOCRTextCurveFront(Bitmap frontBitmapResize, Bitmap frontBitmap, String path,
                                                       int frontWidth, int frontHeight, int angle, boolean isBack, boolean isSaveDetail);

    public static native String[] runOCRTextCurveBack(Bitmap backBitmapResize, Bitmap backBitmap, String path,
                                                      int backWidth, int backHeight, int angle, boolean isBack, boolean isSaveDetail);

    /**
     * Reads the text detection model, the recognition model and the character table from fixed
     * asset names. Returns the native loader's code, where 0 means success to loadDefaultModel.
     */
    public int loadModel(AssetManager manager, String modelPath, boolean readAsset) {

        ByteBuffer signModelBuffer = readAssetToBuffer(manager, "ml-icr-text-detect.mslite");
        ByteBuffer symbolModelBuffer = readAssetToBuffer(manager, "ml-icr-1.mslite");
        ByteBuffer configBuffer = readAssetToBuffer(manager, "ml-icr-char-table.bin");

        SmartLog.i("IcrEngineDelegate", "load model to buffer");
        return loadSixModel(signModelBuffer, symbolModelBuffer, configBuffer);
    }

    /**
     * Allocates a direct buffer sized by in.available(). It then copies the stream in 1 MiB chunks
     * until read returns -1. Any IOException yields null, so the native loader may receive null
     * buffers.
     */
    private static ByteBuffer readAssetToBuffer(AssetManager assets, String fileName) {
        ByteBuffer buffer = null;
        try {
            InputStream in = assets.open(fileName);
            buffer = ByteBuffer.allocateDirect(in.available());
            byte[] tempBuffer = new byte[1024 * 1024];
            int count = 0;
            while ((count = in.read(tempBuffer)) >= 0) {
                buffer.put(tempBuffer, 0, count);
            }
            in.close();
        } catch (IOException e) {
            return null;
        }
        return buffer;
    }

    /**
     * context must already have been set by initialize. A nonzero code leaves modelLoaded false,
     * so the next recognition attempt reloads.
     */
    public int loadDefaultModel() {
        int retCode = loadModel(context.getAssets(), "", true);
        SmartLog.i("IcrEngineDelegate", "resultCode: " + retCode);
        if (retCode == 0) {
            modelLoaded = true;
        }
        return retCode;
    }

    public static native int loadSixModel(ByteBuffer buffer0, ByteBuffer buffer1, ByteBuffer buffer4);
}
