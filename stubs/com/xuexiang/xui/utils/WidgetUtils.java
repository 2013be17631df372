// Stand-in for XUI's WidgetUtils (com.xuexiang.xui, not served here): the small loading dialog.
package com.xuexiang.xui.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xuexiang.xui.widget.progress.loading.IMessageLoader;

public final class WidgetUtils {
    private WidgetUtils() {}

    public static IMessageLoader getMiniLoadingDialog(Context context) {
        return getMiniLoadingDialog(context, "加载中...");
    }

    public static IMessageLoader getMiniLoadingDialog(Context context, String message) {
        return new MiniLoadingDialog(context, message);
    }

    /** A non-cancelable dialog with a spinner and a message. */
    static final class MiniLoadingDialog extends Dialog implements IMessageLoader {
        private final TextView mMessage;

        MiniLoadingDialog(Context context, String message) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setCancelable(false);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(pad, pad, pad, pad);
            layout.addView(new ProgressBar(context));
            mMessage = new TextView(context);
            mMessage.setText(message);
            layout.addView(mMessage);
            setContentView(layout);
        }

        @Override
        public void updateMessage(String message) {
            mMessage.setText(message);
        }
    }
}
