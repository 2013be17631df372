// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): which wheels a date picker shows.
package com.github.gzuliyujiang.wheelpicker.annotation;

/**
 * Lacks the library's MONTH_DAY and NONE modes.
 */
public @interface DateMode {
    int YEAR_MONTH_DAY = 0;
    int YEAR_MONTH = 1;
}
