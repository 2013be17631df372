// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): shows the time wheels' numbers with their units.
package com.github.gzuliyujiang.wheelpicker.impl;

public class UnitTimeFormatter {
    public String formatHour(int hour) { return hour + "点"; }
    public String formatMinute(int minute) { return minute + "分"; }
    public String formatSecond(int second) { return second + "秒"; }
}
