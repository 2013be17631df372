// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): hour/minute(/second) wheels (framework NumberPickers).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter;

public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hourWheel, minuteWheel, secondWheel;
    private final TextView hourLabel, minuteLabel, secondLabel;
    private boolean hasSecond;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        hourWheel = DateWheelLayout.wheel(this);
        hourLabel = DateWheelLayout.label(this);
        minuteWheel = DateWheelLayout.wheel(this);
        minuteLabel = DateWheelLayout.label(this);
        secondWheel = DateWheelLayout.wheel(this);
        secondLabel = DateWheelLayout.label(this);
        setTimeFormatter(null);
        setTimeMode(0);
        setDefaultValue(TimeEntity.now());
    }

    /** 0: hour and minute; 1: hour, minute and second. */
    public void setTimeMode(int mode) {
        hasSecond = mode == 1;
        int v = hasSecond ? VISIBLE : GONE;
        secondWheel.setVisibility(v);
        secondLabel.setVisibility(v);
    }

    public void setTimeLabel(String hour, String minute, String second) {
        hourLabel.setText(hour);
        minuteLabel.setText(minute);
        secondLabel.setText(second);
    }

    public void setTimeFormatter(UnitTimeFormatter f) {
        DateWheelLayout.fill(hourWheel, 0, 23, hourWheel.getValue(), f == null ? null : f::formatHour);
        DateWheelLayout.fill(minuteWheel, 0, 59, minuteWheel.getValue(), f == null ? null : f::formatMinute);
        DateWheelLayout.fill(secondWheel, 0, 59, secondWheel.getValue(), f == null ? null : f::formatSecond);
    }

    public void setDefaultValue(TimeEntity time) {
        hourWheel.setValue(time.getHour());
        minuteWheel.setValue(time.getMinute());
        secondWheel.setValue(time.getSecond());
    }

    /**
     * Ignored here, whereas in the library it decides whether linked wheels reset to their first
     * item when an outer wheel changes.
     */
    public void setResetWhenLinkage(boolean reset) { }

    public int getSelectedHour() { return hourWheel.getValue(); }
    public int getSelectedMinute() { return minuteWheel.getValue(); }
    public int getSelectedSecond() { return hasSecond ? secondWheel.getValue() : 0; }
}
