/*
 * Reports the app's version name and code from the package manager, falling back to the mt_home
 * BuildConfig constants when no context is stored or the lookup throws.
 */
package com.bridalor.kisstools.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.bridalor.kisstools.KissTools;

/** The installed app's version, from its package info (the build's values when that is unreadable). */
public class SystemUtil {

    private static PackageInfo packageInfo() {
        Context context = KissTools.getApplicationContext();
        if (context == null) return null;
        try {
            // Flags 0 asks for no extra package details; only the version fields are read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String GetSystemVersionName() {
        PackageInfo info = packageInfo();
        // versionName is checked on its own, since package info may carry none while still being
        // present.
        return info != null && info.versionName != null ? info.versionName : com.drarenex.mt_home.BuildConfig.VERSION_NAME;
    }

    public static int GetSystemVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionCode : com.drarenex.mt_home.BuildConfig.VERSION_CODE;
    }
}
