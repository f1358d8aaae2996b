/*
 * Accepts only short positive decimals as they are typed or pasted: returning an empty sequence
 * drops the input, and returning the source keeps it. Input must be digits and points only, with
 * one point at most and no point into an empty field. After a lone 0 only a point may follow,
 * nothing may go in more than one place past the point, and the text is at most four characters
 * long.
 */
package com.cs.fangchuanchuan.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describe:过滤正数
 */

public class CashierInputFilter implements InputFilter {

    Pattern mPattern;

    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private static final String POINTER = ".";
    private static final int POINTER_LENGTH = 1;
    private static final String ZERO = "0";

    public CashierInputFilter() {
        // Matches a whole string of digits and points in any order and count, so "1.2.3" passes
        // here and is caught later by the parse check.
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }
    /**
     * @param source 新输入的字符串
     * @param start  新输入的字符串起始下标，一般为0
     * @param end    新输入的字符串终点下标，一般为source长度
     * @param dest   输入之前文本框内容
     * @param dstart 原内容起始坐标
     * @param dend   原内容终点坐标
     * @return 输入内容
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher=mPattern.matcher(source);
        //已经存在小数点的情况下，只能输入数字
        if(destText.contains(POINTER)) {
            if(!matcher.matches()){
                return "";
            }else {
                if(POINTER.equals(source.toString())){  //已经存在小数点的情况下，不能再输入小数点
                    return "";
                }

                //验证小数点精度，保证小数点后只能输入一位
                int index = destText.indexOf(POINTER);
                // This is the distance of the cursor end from the point, not the count of
                // decimals. With dest "12.5" and the cursor at the end, 4 minus 2 gives 2 and the
                // digit is dropped. Typing right after the point gives 1 and passes.
                int length = dend - index;
                if (length > POINTER_LENGTH) {
                    // dstart equals dend for a plain insertion, so this returns an empty range and
                    // drops the input.
                    return dest.subSequence(dstart, dend);
                }
            }

        } else {    //未输入小数点的情况
            if(!matcher.matches()){
                return "";
            }else {
                //不能在输入框内容为空的情况下输入小数点
                if(POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)){
                    return "";
                }
                //当输入框中为0的时候，无法在继续输入
                //小数点必须跟在0后面
                if(!POINTER.equals(source.toString()) && ZERO.equals(destText)){
                    return "";
                }
            }
        }

        //验证输入内容为合法数字
        try {
            // Appends source to dest whatever the cursor position, so pasting "1.2.3" into an
            // empty field fails here and is dropped.
            Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return "";
        }

        //总长度不超过4位
        if((destText + sourceText).length()>4){
            // As above, an insertion gets an empty range back and is dropped; "12.5" plus "6"
            // makes five characters.
            return dest.subSequence(dstart, dend);
        }
        // The new text replaces the selected range; for a plain insertion that range is empty.
        return sourceText;


    }
}
