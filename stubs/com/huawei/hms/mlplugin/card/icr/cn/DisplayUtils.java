// Plain stand-in, part of the HMS ML ID-card capture plug-in (com.huawei.hms.mlplugin.card.icr.cn,
// not served here; its other given files are in src/main/java): screen sizes and the card frame.
package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DisplayUtils {
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Point getRealScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /** The size the viewfinder should have: the preview layout size fixed by CaptureActivity. */
    public static Point getExpectedViewSize(Context context) {
        Point size = CaptureActivity.getPreviewSize();
        return size != null ? size : getScreenSize(context);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The card frame (ID-card ratio 85.6 x 54), centred on the screen, in preview view coordinates. */
    public static Rect getFramingRect(Context context) {
        Point screen = getScreenSize(context);
        int width = screen.x * 8 / 10;
        int height = (int) (width / 1.585f);
        if (height > screen.y * 8 / 10) {
            height = screen.y * 8 / 10;
            width = (int) (height * 1.585f);
        }
        int left = (screen.x - width) / 2;
        int top = (screen.y - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }
}
