// Plain stand-in for the HMS ML bank-card capture plug-in (com.huawei.hms.mlplugin.card.bcr, not served here): the fields read from a bank card.
package com.huawei.hms.mlplugin.card.bcr;

import android.graphics.Bitmap;

public class MLBcrCaptureResult {
    public String number;
    public String issuer;
    public Bitmap originalBitmap;
}
