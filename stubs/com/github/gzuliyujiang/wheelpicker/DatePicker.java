// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): a date dialog (framework AlertDialog holding a
// DateWheelLayout); its positive button ("确定") hands the selected date to the listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

/**
 * In AndroidPicker this is a ModalDialog with its own styled title bar; here it is a plain
 * framework AlertDialog.
 */
public class DatePicker extends AlertDialog {
    private final DateWheelLayout wheelLayout;
    private com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener listener;

    public DatePicker(Context context) {
        super(context);
        wheelLayout = new DateWheelLayout(context);
        setView(wheelLayout);
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", (d, w) -> {
            if (listener != null) listener.onDatePicked(wheelLayout.getSelectedYear(),
                    wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
        });
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatePickedListener(com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener listener) {
        this.listener = listener;
    }

    public interface OnDatePickedListener extends com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener {
    }
}
