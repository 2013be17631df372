// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): date wheels above time wheels.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;

public class DatimeWheelLayout extends LinearLayout {
    private final DateWheelLayout dateWheelLayout;
    private final TimeWheelLayout timeWheelLayout;

    public DatimeWheelLayout(Context context) {
        this(context, null);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        dateWheelLayout = new DateWheelLayout(context);
        timeWheelLayout = new TimeWheelLayout(context);
        addView(dateWheelLayout);
        addView(timeWheelLayout);
    }

    public DateWheelLayout getDateWheelLayout() { return dateWheelLayout; }
    public TimeWheelLayout getTimeWheelLayout() { return timeWheelLayout; }

    public void setDateMode(int mode) { dateWheelLayout.setDateMode(mode); }
    public void setTimeMode(int mode) { timeWheelLayout.setTimeMode(mode); }

    public void setDateLabel(String year, String month, String day) {
        dateWheelLayout.setDateLabel(year, month, day);
    }

    public void setTimeLabel(String hour, String minute, String second) {
        timeWheelLayout.setTimeLabel(hour, minute, second);
    }

    public void setRange(DatimeEntity start, DatimeEntity end) {
        setRange(start, end, null);
    }

    /** Only the dates bound the range; a null default keeps the current selection. */
    public void setRange(DatimeEntity start, DatimeEntity end, DatimeEntity defaultValue) {
        dateWheelLayout.setRange(start.getDate(), end.getDate(), null);
        if (defaultValue != null) setDefaultValue(defaultValue);
    }

    public void setDefaultValue(DatimeEntity value) {
        dateWheelLayout.setDefaultValue(value.getDate());
        timeWheelLayout.setDefaultValue(value.getTime());
    }
}
