// Plain stand-in for HMS ML Kit (com.huawei.hms.mlsdk, not served here): which ID-card side to read.
package com.huawei.hms.mlsdk.card.icr;

public class MLIcrAnalyzerSetting {
    private final String sideType;

    private MLIcrAnalyzerSetting(String sideType) {
        this.sideType = sideType;
    }

    /** "FRONT" or "BACK". */
    public String getSideType() {
        return sideType;
    }

    public static class Factory {
        private String sideType = "FRONT";

        public Factory setSideType(String sideType) {
            this.sideType = sideType;
            return this;
        }

        public MLIcrAnalyzerSetting create() {
            return new MLIcrAnalyzerSetting(sideType);
        }
    }
}
