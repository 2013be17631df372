/*
 * Adapts parcelled detector options to IcrEngineDelegate and reports load and unload failures as
 * RemoteException. loadEngine creates the delegate, so it must run before recognizeCard or
 * unloadEngine, which use it directly.
 */
package com.huawei.hms.mlkit.icr.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.huawei.hms.ml.common.card.icr.IcrDetectorOptionsParcel;

public class IcrEngineWrapper {
    private IcrEngineDelegate delegate = null;

    public IcrEngineWrapper() {
    }

    public void loadEngine(Context context) throws RemoteException {
        delegate = new IcrEngineDelegate();
        if (!delegate.initialize(context)) {
            throw new RemoteException("Load so failed.");
        }
    }

    /**
     * With no options, it defaults to country code 1 and the front side. Any sideType other than
     * exactly "FRONT", including null, selects the back side.
     */
    public IcrResult recognizeCard(Bitmap resizeNV21Bitmap, IcrDetectorOptionsParcel optionsParcel, boolean isSave) {
        if (resizeNV21Bitmap == null) {
            return new IcrResult();
        }
        int countryCode = 1;
        boolean isFrontSide = true;
        if (optionsParcel != null) {
            countryCode = CountryCodeConverter.convert(optionsParcel.countryCode);
            isFrontSide = "FRONT".equals(optionsParcel.sideType);
        }
        return delegate.recognizeIdCard(resizeNV21Bitmap, countryCode, isFrontSide, isSave);
    }

    /**
     * Any nonzero unload code throws, including the -1 returned when no model was loaded.
     */
    public boolean unloadEngine() throws RemoteException {
        if (delegate.unloadModel() != 0) {
            throw new RemoteException("Unload icr Model failed.");
        }
        return true;
    }
}
