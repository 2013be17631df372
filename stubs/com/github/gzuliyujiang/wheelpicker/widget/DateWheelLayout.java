// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): year/month/day wheels (framework NumberPickers)
// kept inside a start..end range; setDefaultValue selects a date (also usable by tests before pressing OK).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel, monthWheel, dayWheel;
    private final TextView yearLabel, monthLabel, dayLabel;
    private DateEntity start, end;
    private UnitDateFormatter formatter;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int year = DateEntity.today().getYear();
        start = DateEntity.target(year - 10, 1, 1);
        end = DateEntity.target(year + 10, 12, 31);
        yearWheel = wheel(this);
        yearLabel = label(this);
        monthWheel = wheel(this);
        monthLabel = label(this);
        dayWheel = wheel(this);
        dayLabel = label(this);
        NumberPicker.OnValueChangeListener relink = (p, o, n) -> relink();
        yearWheel.setOnValueChangedListener(relink);
        monthWheel.setOnValueChangedListener(relink);
        setDefaultValue(DateEntity.today());
    }

    static NumberPicker wheel(LinearLayout parent) {
        NumberPicker p = new NumberPicker(parent.getContext());
        p.setWrapSelectorWheel(false);
        p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        parent.addView(p);
        return p;
    }

    static TextView label(LinearLayout parent) {
        TextView t = new TextView(parent.getContext());
        parent.addView(t);
        return t;
    }

    /** Sets the wheel's bounds and value (clamped); returns the value. */
    static int fill(NumberPicker p, int min, int max, int value, NumberPicker.Formatter f) {
        if (min > p.getMaxValue()) {
            p.setMaxValue(max);
            p.setMinValue(min);
        } else {
            p.setMinValue(min);
            p.setMaxValue(max);
        }
        p.setFormatter(f);
        p.setValue(Math.max(min, Math.min(max, value)));
        return p.getValue();
    }

    public void setDateMode(int mode) {
        int v = mode == DateMode.YEAR_MONTH ? GONE : VISIBLE;
        dayWheel.setVisibility(v);
        dayLabel.setVisibility(v);
    }

    public void setDateLabel(String year, String month, String day) {
        yearLabel.setText(year);
        monthLabel.setText(month);
        dayLabel.setText(day);
    }

    /**
     * Takes only a UnitDateFormatter here, whereas the library accepts any DateFormatter.
     */
    public void setDateFormatter(UnitDateFormatter formatter) {
        this.formatter = formatter;
        relink();
    }

    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        this.start = start;
        this.end = end;
        if (defaultValue != null) setDefaultValue(defaultValue);
        else relink();
    }

    public void setDefaultValue(DateEntity date) {
        if (key(date) < key(start)) date = start;
        if (key(date) > key(end)) date = end;
        relink(date.getYear(), date.getMonth(), date.getDay());
    }

    private static int key(DateEntity d) {
        return d.getYear() * 10000 + d.getMonth() * 100 + d.getDay();
    }

    // Look-only options of the original wheels.
    public void setCurtainEnabled(boolean enabled) { }
    public void setIndicatorEnabled(boolean enabled) { }
    /**
     * Ignored here. Changing the year or month always keeps the other wheels' values, clamped into
     * range. In the library, passing true makes the linked wheels reset to their first item
     * instead.
     */
    public void setResetWhenLinkage(boolean reset) { }

    public int getSelectedYear() { return yearWheel.getValue(); }
    public int getSelectedMonth() { return monthWheel.getValue(); }
    public int getSelectedDay() { return dayWheel.getValue(); }

    private void relink() {
        relink(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue());
    }

    private void relink(int y, int m, int d) {
        UnitDateFormatter f = formatter;
        y = fill(yearWheel, start.getYear(), end.getYear(), y, f == null ? null : f::formatYear);
        int minM = y == start.getYear() ? start.getMonth() : 1;
        int maxM = y == end.getYear() ? end.getMonth() : 12;
        m = fill(monthWheel, minM, maxM, m, f == null ? null : f::formatMonth);
        int minD = y == start.getYear() && m == start.getMonth() ? start.getDay() : 1;
        int maxD = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (y == end.getYear() && m == end.getMonth()) maxD = Math.min(maxD, end.getDay());
        fill(dayWheel, minD, Math.max(minD, maxD), d, f == null ? null : f::formatDay);
    }
}
