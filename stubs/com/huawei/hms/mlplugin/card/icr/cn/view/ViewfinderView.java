// Plain stand-in, part of the HMS ML ID-card capture plug-in (com.huawei.hms.mlplugin.card.icr.cn,
// not served here): dims the preview outside the card frame and shows a tip under it.
package com.huawei.hms.mlplugin.card.icr.cn.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.ml.camera.CameraManager;
import com.huawei.hms.mlplugin.card.icr.cn.DisplayUtils;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.R;

public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile String tipText;
    private volatile int tipColor;

    public ViewfinderView(Context context, CameraManager cameraManager) {
        super(context);
        tipText = context.getString(MLCnIcrCapture.getInstance().isFront()
                ? R.string.mlkit_icr_card_front_tips : R.string.mlkit_icr_card_back_tips);
        tipColor = context.getResources().getColor(R.color.mlkit_icr_tips_color);
        paint.setTextSize(DisplayUtils.dpToPx(context, 16));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** May be called off the UI thread. */
    public void setTipText(String text) {
        tipText = text;
        postInvalidate();
    }

    /** May be called off the UI thread. */
    public void setTipColor(int color) {
        tipColor = color;
        postInvalidate();
    }

    /** Resizes the view to size. */
    public void refresh(Point size) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = size.x;
        params.height = size.y;
        setLayoutParams(params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect frame = DisplayUtils.getFramingRect(getContext());
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 2));
        paint.setColor(0xffffffff);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(tipColor);
        canvas.drawText(tipText, frame.centerX(), frame.bottom + paint.getTextSize() * 2, paint);
    }
}
