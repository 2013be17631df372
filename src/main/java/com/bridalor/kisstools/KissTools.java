/*
 * Stores one process-wide Context, set by init, that DeviceUtil and SystemUtil read back through
 * getApplicationContext.
 */
package com.bridalor.kisstools;

import android.content.Context;

/** Entry of the utility package: holds the application context its helpers use. */
public final class KissTools {
    private static Context sContext;

    private KissTools() {}

    public static void init(Context context) {
        // Prefers the application context; the given context is kept only when that is null.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return sContext;
    }
}
