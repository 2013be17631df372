// Plain stand-in for HMS ML Kit (com.huawei.hms.mlsdk, not served here): the fields read from one
// image (see com.huawei.hms.mlkit.icr.impl.IcrResult for their order).
package com.huawei.hms.mlsdk.card.icr;

import android.graphics.Bitmap;

import com.huawei.hms.mlkit.icr.impl.IcrResult;

public class MLIdCard {
    private final IcrResult result;
    private final boolean front;
    private final Bitmap cardBitmap;

    /** sideType: 1 front, 2 back. */
    public MLIdCard(IcrResult result, boolean front, Bitmap cardBitmap) {
        this.result = result;
        this.front = front;
        this.cardBitmap = cardBitmap;
    }

    public int getRetCode() {
        return result.getRetCode();
    }

    public int getSideType() {
        return front ? 1 : 2;
    }

    public String getName() {
        return front ? result.get(0) : null;
    }

    public String getSex() {
        return front ? result.get(1) : null;
    }

    public String getNation() {
        return front ? result.get(2) : null;
    }

    public String getBirthday() {
        return front ? result.get(3) : null;
    }

    public String getAddress() {
        return front ? result.get(4) : null;
    }

    public String getIdNum() {
        return front ? result.get(5) : null;
    }

    public String getAuthority() {
        return front ? null : result.get(0);
    }

    public String getValidDate() {
        return front ? null : result.get(1);
    }

    public Bitmap getCardBitmap() {
        return cardBitmap;
    }

    @Override
    public String toString() {
        return "MLIdCard{side=" + getSideType() + ", name=" + getName() + ", sex=" + getSex() + ", nation="
                + getNation() + ", birthday=" + getBirthday() + ", address=" + getAddress() + ", idNum="
                + getIdNum() + ", authority=" + getAuthority() + ", validDate=" + getValidDate() + "}";
    }
}
