// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): shows the date wheels' numbers with their units.
package com.github.gzuliyujiang.wheelpicker.impl;

public class UnitDateFormatter {
    public String formatYear(int year) { return year + "年"; }
    public String formatMonth(int month) { return month + "月"; }
    public String formatDay(int day) { return day + "日"; }
}
