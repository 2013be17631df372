// Plain stand-in for HMS ML common (com.huawei.hms.ml.common, not served here): options for the
// on-device ID-card engine (com.huawei.hms.mlkit.icr.impl.IcrEngineWrapper).
package com.huawei.hms.ml.common.card.icr;

public class IcrDetectorOptionsParcel {
    /** e.g. "CN". */
    public String countryCode;
    /** "FRONT" or "BACK". */
    public String sideType;

    public IcrDetectorOptionsParcel(String countryCode, String sideType) {
        this.countryCode = countryCode;
        this.sideType = sideType;
    }
}
