// Plain stand-in, part of the HMS ML ID-card engine (com.huawei.hms.mlkit.icr.impl, not served here):
// maps a country code to the engine's number; only China ("CN", 1) is known.
package com.huawei.hms.mlkit.icr.impl;

public class CountryCodeConverter {
    public static int convert(String countryCode) {
        return countryCode == null || "CN".equalsIgnoreCase(countryCode) ? 1 : 0;
    }
}
