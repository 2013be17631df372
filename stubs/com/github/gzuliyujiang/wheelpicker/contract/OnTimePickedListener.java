// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): result of a TimePicker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimePickedListener {
    void onTimePicked(int hour, int minute, int second);
}
