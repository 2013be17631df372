/*
 * Converts dp to pixels with the display density of the context stored by KissTools, or of the
 * system resources before KissTools.init has run.
 */
package com.bridalor.kisstools.utils;

import android.content.res.Resources;

import com.bridalor.kisstools.KissTools;

/** Screen-density helpers. */
public class DeviceUtil {

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(int dp) {
        Resources res = KissTools.getApplicationContext() != null
                ? KissTools.getApplicationContext().getResources() : Resources.getSystem();
        // e.g. density 2.75 and 10 dp give 27.5, which rounds to 28.
        return Math.round(dp * res.getDisplayMetrics().density);
    }
}
