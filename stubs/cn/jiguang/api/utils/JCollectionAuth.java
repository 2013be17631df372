// Plain stand-in for the JiGuang core SDK (cn.jiguang.api, not served here): nothing to wake up.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    /**
     * Empty in this stub, so the flag is ignored; in JCore it allows or blocks auto-wakeup.
     */
    public static void enableAutoWakeup(Context context, boolean enable) {
    }
}
