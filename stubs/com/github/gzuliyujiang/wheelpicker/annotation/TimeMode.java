// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served here): which wheels a time picker shows (0: hour+minute, 1: hour+minute+second).
package com.github.gzuliyujiang.wheelpicker.annotation;

/**
 * Declares only one of the library's mode constants.
 */
public @interface TimeMode {
    int HOUR_24_NO_SECOND = 0;
}
