// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): result of a DatePicker (month 1-12).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
