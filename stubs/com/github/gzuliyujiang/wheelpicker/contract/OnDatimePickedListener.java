// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): result of a DatimePicker (month 1-12).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatimePickedListener {
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
