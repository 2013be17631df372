// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): a time dialog (framework AlertDialog holding a
// TimeWheelLayout); its positive button ("确定") hands the selected time to the listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

/**
 * In AndroidPicker this is a ModalDialog with its own title bar; here it is a plain framework
 * AlertDialog.
 */
public class TimePicker extends AlertDialog {
    private final TimeWheelLayout wheelLayout;
    private OnTimePickedListener listener;

    public TimePicker(Context context) {
        super(context);
        wheelLayout = new TimeWheelLayout(context);
        setView(wheelLayout);
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", (d, w) -> {
            if (listener != null) listener.onTimePicked(wheelLayout.getSelectedHour(),
                    wheelLayout.getSelectedMinute(), wheelLayout.getSelectedSecond());
        });
    }

    public TimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnTimePickedListener(OnTimePickedListener listener) {
        this.listener = listener;
    }
}
