// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): a date-and-time dialog (framework AlertDialog holding a
// DatimeWheelLayout); its positive button ("确定") hands the selection to the listener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

/**
 * In AndroidPicker this is a ModalDialog with its own styled title bar; here it is a plain
 * framework AlertDialog, so the library's styling methods are absent.
 */
public class DatimePicker extends AlertDialog {
    private final DatimeWheelLayout wheelLayout;
    private OnDatimePickedListener listener;

    public DatimePicker(Context context) {
        super(context);
        wheelLayout = new DatimeWheelLayout(context);
        setView(wheelLayout);
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", (d, w) -> {
            if (listener == null) return;
            DateWheelLayout date = wheelLayout.getDateWheelLayout();
            TimeWheelLayout time = wheelLayout.getTimeWheelLayout();
            listener.onDatimePicked(date.getSelectedYear(), date.getSelectedMonth(), date.getSelectedDay(),
                    time.getSelectedHour(), time.getSelectedMinute(), time.getSelectedSecond());
        });
    }

    public DatimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatimePickedListener(OnDatimePickedListener listener) {
        this.listener = listener;
    }
}
