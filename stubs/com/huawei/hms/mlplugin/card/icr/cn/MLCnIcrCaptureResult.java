// Plain stand-in, part of the HMS ML ID-card capture plug-in (com.huawei.hms.mlplugin.card.icr.cn,
// not served here; its other given files are in src/main/java): the fields read from a card.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.graphics.Bitmap;

public class MLCnIcrCaptureResult {
    public String name;
    public String sex;
    public String nation;
    public String birthday;
    public String address;
    public String idNum;
    public String authority;
    public String validDate;
    /** 1 front, 2 back. */
    public int sideType;
    public Bitmap cardBitmap;
}
