// Plain stand-in, part of the HMS ML ID-card capture plug-in (com.huawei.hms.mlplugin.card.icr.cn,
// not served here; its other given files are in src/main/java): no device gets a special preview size in this stand-in.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;

class DeviceChecker {
    static boolean isHuaweiMateX(boolean landscape, int width, int height, Context context) {
        return false;
    }
}
