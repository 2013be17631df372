// Plain stand-in, part of the HMS ML ID-card engine (com.huawei.hms.mlkit.icr.impl, not served here):
// the engine's text fields. Assumed order: front name, sex, nation, birthday, address, idNum;
// back authority, validDate; the last element is the return code.
package com.huawei.hms.mlkit.icr.impl;

import android.graphics.Bitmap;

public class IcrResult {
    public final String[] fields;
    public final Bitmap detectBitmap;

    /** No result: the engine could not run. */
    public IcrResult() {
        this(null, null);
    }

    public IcrResult(String[] fields, Bitmap detectBitmap) {
        this.fields = fields;
        this.detectBitmap = detectBitmap;
    }

    public boolean isEmpty() {
        return fields == null || fields.length == 0;
    }

    /** Field i, or null if the engine gave fewer fields. */
    public String get(int i) {
        return fields != null && i < fields.length - 1 ? fields[i] : null;
    }

    public int getRetCode() {
        try {
            return Integer.parseInt(fields[fields.length - 1].trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
