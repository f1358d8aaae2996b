/*
 * Draws a horizontal track with two draggable thumbs that select a sub-range of 150 to 200 and
 * report it through OnRangeChangedListener. setLineLength must be called before the view is
 * measured or drawn: it sets the track end and calls init, which loads the thumb bitmap and puts
 * the thumbs at the track ends. onDraw recomputes the track's vertical position from the current
 * height and paints the in-range segment, the two out-of-range segments, the thumbs and their
 * values. onTouchEvent selects a thumb on down and moves it on move. Each move runs updateRange,
 * which maps x positions linearly to values and notifies the listener.
 */
package com.cs.fangchuanchuan.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cs.fangchuanchuan.R;

public class HeightRangeSeekBar extends View {

    private float lineWidth = 5;   //轨道线宽
    private float textSize = 22;  //提示文字大小
    private int inRangeColor = 0xFFFF4D7F; //范围内轨道颜色
    private int outRangeColor = 0xFF777777; //范围外轨道颜色
    private int textColor = 0xFFFF4D7F;   //提示文字颜色
    private int textMarginBottom = 10;    //提示文字距离轨道距离
    private boolean isLowerMoving = false;  //是否正在拖动下标
    private boolean isUpperMoving = false;  //是否正在拖动上标
    private int bmpWidth;//图片宽度
    private int bmpHeight;//图片高度
    private Paint bmpPaint;//绘制图片的画笔
    private Paint textPaint;//绘制提示文字的画笔
    private Paint inRangePaint;//绘制范围内的画笔
    private Paint outRangePaint;//绘制范围外的画笔
    private Bitmap lowerBmp;//提示图片
    private Bitmap upperBmp;//提示图片
    private OnRangeChangedListener onRangeChangedListener; //数据变化回调接口

    /**
     * These are the view's own fixed offsets; padding set on the view in layout is not read.
     */
    private int paddingLeft = 50;//左边内边距
    private int paddingRight = 50;//右边内边距
    private int paddingTop = 50;//顶部内边距
    private int paddingBottom = 10;//底部内边距
    /**
     * Also the divisor in computRange, so a length of 0 would divide by zero there.
     */
    private int lineLength = 400; //轨道长度

    /**
     * These are worked out from field defaults at construction: lineStart 50, lineEnd 450.
     * setLineLength recomputes lineEnd.
     */
    private int lineStart = paddingLeft;//轨道起点
    private int lineEnd = lineLength + paddingLeft;//轨道终点
    /**
     * Y of the track line, recomputed on every onDraw from the laid-out height.
     */
    private int lineHeight;//轨道高度

    /**
     * X in pixels, kept between lineStart and lineEnd by the touch handling.
     */
    private int lowerCenterX;  //提示图标的圆心x轴坐标
    private int upperCenterX;  //提示图标的圆心x轴坐标

    private int textHeight;//文字高度

    /**
     * The values at the track ends: lineStart maps to 150 and lineEnd to 200.
     */
    private float smallValue = 150;
    private float bigValue = 200;
    /**
     * Currently shown values; they start equal to the ends to match thumbs placed at the track
     * ends.
     */
    private float smallRange = smallValue;
    private float bigRange = bigValue;

    /**
     * No constructor loads the bitmaps, so setLineLength is still required before layout.
     */
    public HeightRangeSeekBar(Context context) {
        super(context);
    }

    public HeightRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightRangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs only from setLineLength, which must be called before measuring or drawing because both
     * read the bitmaps loaded here. Thumbs go back to the track ends.
     */
    private void init() {

        lowerBmp = BitmapFactory.decodeResource(getResources(), R.drawable.xingzuopipei_hongxin);
        upperBmp = BitmapFactory.decodeResource(getResources(), R.drawable.xingzuopipei_hongxin);
        bmpWidth = upperBmp.getWidth();
        bmpHeight = upperBmp.getHeight();
        //计算出 圆心x轴坐标
        lowerCenterX = lineStart;
        upperCenterX = lineEnd;
        // Before layout getHeight() is 0, so this can be negative (e.g. 0 - 10 - 20 = -30 for a 40
        // px bitmap); onDraw overwrites both values anyway.
        lineHeight = getHeight() - paddingBottom - lowerBmp.getHeight() / 2;
        textHeight = lineHeight + lowerBmp.getHeight() / 2 + textMarginBottom;
    }

    //初始化画笔
    private void initPaint() {
        //绘制范围内线的画笔
        inRangePaint = new Paint();
        inRangePaint.setAntiAlias(true);
        inRangePaint.setStrokeWidth(lineWidth);
        inRangePaint.setColor(inRangeColor);
        //绘制范围外线的画笔
        outRangePaint = new Paint();
        outRangePaint.setAntiAlias(true);
        outRangePaint.setStrokeWidth(lineWidth);
        outRangePaint.setColor(outRangeColor);

        bmpPaint = new Paint();

        //绘制文字的画笔
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(lineWidth);
    }

    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            // The desired width is the paddings, the track and two thumb widths.
            int desired = paddingLeft + paddingRight + lineLength + bmpWidth * 2;
            if (mode == MeasureSpec.AT_MOST) {
                width = Math.min(desired, width);
            } else {
                width = desired;
            }
        }
        return width;
    }

    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            // The layout's height stands.
        } else {
            // Room for the top offset plus one thumb; the value text is drawn above the thumb
            // inside that offset.
            int desired = paddingTop + bmpHeight;
            if (mode == MeasureSpec.AT_MOST) {
                height = Math.min(desired, height);
            } else {
                height = desired;
            }
        }
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bmpWidth = upperBmp.getWidth();
        bmpHeight = upperBmp.getHeight();
        // Puts the thumb's bottom edge paddingBottom above the view's bottom. Example: height 90
        // and bitmap 40 give 90 - 10 - 20 = 60 for the track, and 60 - 20 - 10 = 30 for the text
        // baseline.
        lineHeight = getHeight() - paddingBottom - lowerBmp.getHeight() / 2;
        textHeight = lineHeight - bmpHeight / 2 - textMarginBottom;

        Paint linePaint = new Paint();

        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);
        //绘制范围内的线
        linePaint.setColor(inRangeColor);
        // The three segments meet at the thumb centres, so together they cover lineStart to
        // lineEnd.
        canvas.drawLine(lowerCenterX, lineHeight, upperCenterX, lineHeight, linePaint);
        //绘制范围外的线(起点到范围的左线)
        linePaint.setColor(outRangeColor);
        canvas.drawLine(lineStart, lineHeight, lowerCenterX, lineHeight, linePaint);
        //绘制范围外的线(范围的右线到终点)
        canvas.drawLine(upperCenterX, lineHeight, lineEnd, lineHeight, linePaint);
        //绘制图片
        Paint bmpPaint = new Paint();
        // Both thumbs are drawn with lowerBmp, centred on their x; upperBmp only supplies the
        // size.
        canvas.drawBitmap(lowerBmp, lowerCenterX - bmpWidth / 2, lineHeight - bmpHeight / 2, bmpPaint);
        canvas.drawBitmap(lowerBmp, upperCenterX - bmpWidth / 2, lineHeight - bmpHeight / 2, bmpPaint);
        //绘制文字
        Paint textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(lineWidth);
        // Values are rounded to whole numbers and left-aligned with each thumb's left edge.
        canvas.drawText(String.format("%.0f", smallRange), lowerCenterX - bmpWidth / 2, textHeight, textPaint);
        canvas.drawText(String.format("%.0f", bigRange), upperCenterX - bmpWidth / 2, textHeight, textPaint);
    }

    /**
     * 触摸事件处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is handled here and true is returned below, except on a rejected down.
        super.onTouchEvent(event);
        float curX = event.getX();
        float curY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //由于是判断按住哪个小圆圈来实现的，因此必须限制按住小圆圈时，在该有效区域内按住
                if (Math.abs(curY - lineHeight) > (bmpHeight / 2) ) {
                    return false;
                }
                //判断点在那个圆周内,记录状态为被选中
                //下标
                if (Math.abs(curX - lowerCenterX) < bmpWidth / 2) {
                    isLowerMoving = true;
                }
                //上标
                if (Math.abs(curX - upperCenterX) < bmpWidth / 2) {
                    isUpperMoving = true;
                }
                //点击小圆周内的任意点移动下标
                if (curX >= lineStart && curX <= (lowerCenterX - bmpWidth / 2)) {
                    lowerCenterX = (int) curX;
                    updateRange();
                    postInvalidate();
                }
                //点击小圆周内的任意点移动上标
                if (curX <= lineEnd && curX >= (upperCenterX + bmpWidth / 2)) {
                    upperCenterX = (int) curX;
                    updateRange();
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //确定移动的是哪一个圆圈
                //下标
                if (isLowerMoving) {
                    // Moves outside the band are ignored, not clamped, so the thumb stays at its
                    // last valid x. Example: with upper at 450 and bmpWidth 40, lower accepts x
                    // from 50 up to but not including 410.
                    if (curX >= lineStart && curX < (upperCenterX - bmpWidth)) {
                        lowerCenterX = (int) curX;
                        updateRange();
                        postInvalidate();
                    }
                }
                //上标
                if (isUpperMoving) {
                    // The bound is strict, so dragging never reaches lineEnd exactly; only a tap
                    // on down can place the upper thumb there.
                    if (curX > (lowerCenterX + bmpWidth) && curX < (lineEnd)) {
                        upperCenterX = (int) curX;
                        updateRange();
                        postInvalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                isLowerMoving = false;
                isUpperMoving = false;
                break;
        }
        return true;
    }

    /**
     * 根据坐标计算出对应的值
     */
    private float computRange(float position) {
        // Example: position 250 with lineStart 50 and length 400 gives percent 0.5 and value 150 +
        // 50 * 0.5 = 175.
        float percent = 1.0f * (position - lineStart) / lineLength;
        return smallValue + (bigValue - smallValue) * percent;
    }

    /**
     * Also resets both thumbs to the track ends through init, but leaves smallRange and bigRange
     * as they were and requests no redraw or relayout.
     */
    public void setLineLength(int length) {
        this.lineLength = length;
        lineEnd = lineLength + paddingLeft;
        init();
    }

    /**
     * 更新范围
     */
    private void updateRange() {
        // Both values are recomputed whenever either thumb moves, so the listener always receives
        // the current pair.
        smallRange = computRange(lowerCenterX);
        bigRange = computRange(upperCenterX);
        /**
         * 更新范围，将信息通过接口回调给对应的TextView
         */
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(smallRange, bigRange);
        }
    }

    //为组件增加 数据监听(数据变化)
    public void setOnRangeChangedListener(OnRangeChangedListener onRangeChangedListener) {
        // Null is allowed; updateRange then skips the notification.
        this.onRangeChangedListener = onRangeChangedListener;
    }

    //数据监听(数据变化)
    public interface OnRangeChangedListener {
        /**
         * 当范围变化时回调此方法
         *
         * @param smallRange 范围下标
         * @param bigRange   范围上标
         */
        void onRangeChanged(float smallRange, float bigRange);
    }
}
