package com.cs.fangchuanchuan.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 功能：小数点后位数限制由DECIMAL_DIGITS指定
 */
public class PointLengthFilter implements InputFilter {
    private final static int DECIMAL_DIGITS = 2;//小数位数

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            //empty input (e.g. deletion), keep original
            if ("".equals(source.toString())) {
                // Returning null accepts the source as typed.
                return null;
            }
            //limit decimal digits after the point to DECIMAL_DIGITS
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // For example, dest "1.2" gives diff 0 and is accepted, while dest "1.23" gives
                // diff 1 and the source loses its last char, unless it goes before the point.
                int diff = dotValue.length() + 1 - DECIMAL_DIGITS;

                if (diff > 0 && dstart > dValue.indexOf(".")) {
                    return source.subSequence(start, end - diff);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
