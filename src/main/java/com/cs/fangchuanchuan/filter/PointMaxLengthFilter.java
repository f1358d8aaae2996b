/*
 * Caps the total length of a field once its text holds at least one digit after the point,
 * trimming inserted text to the room left in the manner of the platform's length filter. Before
 * that point any length passes.
 */
package com.cs.fangchuanchuan.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 功能：已输入小数部分时，总长度限制为max
 */

public class PointMaxLengthFilter implements InputFilter {

    private final static int DECIMAL_DIGITS = 1;//小数位数

    int max;

    public PointMaxLengthFilter(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
        try {
            //empty input (e.g. deletion), keep original
            if ("".equals(src.toString())) {
                return null;
            }
            //once there are digits after the point, limit total length to max
            String dValue = dst.toString();
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // With DECIMAL_DIGITS at 1 this equals the decimal count. "12." splits into one
                // part because split drops the trailing empty string, so no cap applies yet.
                int diff = dotValue.length() + 1 - DECIMAL_DIGITS;

                if (diff > 0) {
                    // This is the room left once the replaced range is removed: max 5, dest "12.5"
                    // and "67" typed with nothing selected give 5 - 4 = 1, so only "6" is kept.
                    final int keep = max - (dst.length() - (dend - dstart));
                    if (keep <= 0) {
                        return "";
                    } else if (keep >= end - start) {
                        return null; // keep original
                    } else {
                        int keepEnd = keep + start;
                        // Backs off one char so a surrogate pair is not cut in half; if nothing is
                        // left, the input is dropped.
                        if (Character.isHighSurrogate(src.charAt(keepEnd - 1))) {
                            --keepEnd;
                            if (keepEnd == start) {
                                return "";
                            }
                        }
                        return src.subSequence(start, keepEnd);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
