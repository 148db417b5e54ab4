/*
 * Draws a circular gauge from the outside in: a thin outer ring, a full progress ring, a filled
 * disc, and a cover arc over the progress ring whose sweep is the shown value's share of
 * maxProgress. Colors, widths, text sizes, the maximum and the two mode flags come from XML
 * attributes and can be changed later through setters or setData. The drawn value is temp, not
 * currProgress: with isScroll off, onDraw copies currProgress into it. With isScroll on, setData
 * and setProgress reset temp to 0 and start a thread that is handed this view.
 */
package com.drarovik.main.chaosw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.drarovik.main.chaosw.R;
import com.drarovik.main.chaosw.topic.TopicUtil;

public class CircleProgress extends View {



    // --- 自定义属性 ------------------------
    /**
     * 圆圈的颜色
     */
    private int circleColor;
    /**
     * 进度条的宽度
     */
    private float progressWidth;
    /**
     * 进度条的颜色
     */
    private int progressColor;
    /**
     * 进度条覆盖部分的颜色
     */
    private int coverColor;
    /**
     * 小圆弧（点）的宽度
     */
    private float sectorWidth;
    /**
     * 小圆弧（点）的颜色
     */
    private int sectorColor;
    /**
     * 进度文字的尺寸大小
     */
    private float proTextSize;
    /**
     * 进度文字的颜色颜色
     */
    private int proTextColor;
    /**
     * 提示文字的尺寸大小
     */
    private float tipTextSize;
    /**
     * 提示文字的颜色
     */
    private int tipTextColor;
    /**
     * 进度上限
     */
    private double maxProgress;
    /**
     * 是否执行滚动效果
     */
    private boolean isScroll;
    /**
     * 是否显示百分比
     */
    private boolean isPercent;
    /**
     * 内部间距
     */
    private int div = SizeUtils.dp2px((float) 17);

    // ---------------------------------------
    /**
     * 进度条画笔,覆盖画笔
     */
    private Paint progressPaint, coverPaint;
    /**
     * 小圆弧画笔
     */
    private Paint sectorPaint;
    /**
     * 圆圈画笔
     */
    private Paint circlePaint;
    /**
     * 进度文字画笔 ， 提示文字画笔
     */
    private Paint proTextPaint, tipTextPaint;
    /**
     * 需要显示的进度文字，提示文字，当前进度
     */
    private String proText, tipText;
    /**
     * Value last set by setData, setProgress or setCurrProgress; it is drawn directly only when
     * isScroll is false.
     */
    double currProgress;


    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取自定义属性
        initAttrs(context, attrs);
        // 创建Paint对象
        initPaint();
    }

    /**
     * 获取自定义属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Resolving through the theme lets styles supply values; with null attrs every read below
        // returns its default. The getDimension defaults 300 and 10 are raw pixels, while the text
        // defaults are converted from sp.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CircleProgress, 0, 0);
        circleColor = typedArray.getColor(R.styleable.CircleProgress_circleColor, 0x993f51b5);
        progressWidth = typedArray.getDimension(R.styleable.CircleProgress_progressWidth, 300);
        progressColor = typedArray.getColor(R.styleable.CircleProgress_progressColor, 0xff3f51b5);
        coverColor = typedArray.getColor(R.styleable.CircleProgress_coverColor, 0xffff81dd);
        sectorWidth = typedArray.getDimension(R.styleable.CircleProgress_sectorWidth, 10);
        sectorColor = typedArray.getColor(R.styleable.CircleProgress_sectorColor, 0xffff4081);
        proTextSize = typedArray.getDimension(R.styleable.CircleProgress_proTextSize, SizeUtils.sp2px((float) 18));
        proTextColor = typedArray.getColor(R.styleable.CircleProgress_proTextColor, 0xffffffff);
        tipTextSize = typedArray.getDimension(R.styleable.CircleProgress_tipTextSize, SizeUtils.sp2px((float) 14));
        tipTextColor = typedArray.getColor(R.styleable.CircleProgress_tipTextColor, 0xffffffff);
        // Read as an integer and widened to double; when it is 0 or less, onDraw skips the cover
        // arc.
        maxProgress = typedArray.getInteger(R.styleable.CircleProgress_max, 100);
        isScroll = typedArray.getBoolean(R.styleable.CircleProgress_isScroll, false);
        isPercent = typedArray.getBoolean(R.styleable.CircleProgress_isPercent, true);

        typedArray.recycle();
    }

    /**
     * Only style and anti-aliasing are fixed here; STROKE paints draw a ring centred on their
     * oval's edge.
     */
    private void initPaint() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);

        coverPaint = new Paint();
        coverPaint.setAntiAlias(true);
        coverPaint.setStyle(Paint.Style.STROKE);

        sectorPaint = new Paint();
        sectorPaint.setAntiAlias(true);
        sectorPaint.setStyle(Paint.Style.STROKE);

        proTextPaint = new Paint();
        proTextPaint.setAntiAlias(true);
        proTextPaint.setStyle(Paint.Style.FILL);

        tipTextPaint = new Paint();
        tipTextPaint.setAntiAlias(true);
        tipTextPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Runs at the start of every onDraw, so a field changed by a setter or setData reaches its
     * paint on the next draw. The progress and cover paints share one stroke width, so the cover
     * lies exactly over the progress ring.
     */
    private void initVar() {
        // 设置颜色
        circlePaint.setColor(circleColor);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(progressWidth);
        coverPaint.setColor(coverColor);
        coverPaint.setStrokeWidth(progressWidth);
        sectorPaint.setColor(sectorColor);
        sectorPaint.setStrokeWidth(sectorWidth);
        proTextPaint.setColor(proTextColor);
        proTextPaint.setTextSize(proTextSize);
        tipTextPaint.setColor(tipTextColor);
        tipTextPaint.setTextSize(tipTextSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initVar();
        // 圆心
        float center = getWidth() / 2;
        // 直径
        float diameter = center * 2;
        // 画小圆弧
        RectF oval = new RectF(sectorWidth / 2, sectorWidth / 2, diameter - sectorWidth / 2, diameter - sectorWidth / 2);

        // Only the width is used, halved with integer division, so the gauge assumes a square
        // view. For width 200 and sectorWidth 10, the oval is inset by 5 and its stroke covers 0
        // to 10 from the edge.
        canvas.drawArc(oval, 0, 360, false, sectorPaint);
        //进度条区域大小
        RectF oval2 = new RectF(sectorWidth + progressWidth / 2, sectorWidth + progressWidth / 2, diameter - sectorWidth - progressWidth / 2, diameter - sectorWidth - progressWidth / 2);
        //绘制进度条
        canvas.drawArc(oval2, 0, 360, false, progressPaint);

        // Continuing with progressWidth 20: oval2 is inset by 10 + 10 = 20, so its stroke spans 10
        // to 30. This disc has radius 100 - 20 - 10 = 70 and also ends at 30, so rings and disc
        // leave no gap.
        canvas.drawCircle(center, center, center - progressWidth - sectorWidth, circlePaint);
        // With isScroll on, temp keeps whatever was last assigned to it. The cover then sweeps
        // clockwise from the top: temp 30 with maxProgress 120 gives 360 * 0.25 = 90 degrees.
        if (!isScroll) {
            temp = currProgress;
        }
        // 画覆盖进度的圆弧，从顶部(-90度)开始
        if (maxProgress > 0)
            canvas.drawArc(oval2, -90, (float) (360 * (temp / maxProgress)), false, coverPaint);

        Rect tipBounds, proBounds;

        // In percent mode, TopicUtil formats temp against maxProgress. Otherwise the raw double is
        // printed, so 85 shows as 85.0.
        if (isPercent) {
            tipText = "正确率";
            proText = TopicUtil.getPercent(temp, maxProgress);
        } else {
            tipText = "分数";
            proText = temp + "";
        }
        // 提示文字边界
        tipBounds = new Rect();
        // Text bounds give the glyphs' real height for vertical layout, while measureText gives
        // the advance width used for horizontal centring.
        tipTextPaint.getTextBounds(tipText, 0, tipText.length(), tipBounds);
        int tipHeight = tipBounds.height();
        // 百分比文字边界
        proBounds = new Rect();
        proTextPaint.getTextBounds(proText, 0, proText.length(), proBounds);
        int proHeight = proBounds.height();
        // The value and caption are stacked with div between them and centred as a block. For
        // tipHeight 30, proHeight 40 and div 50, totalHeight is 120. The value's baseline is then
        // center - 60 + 40 = center - 20, and the caption's is center + 60.
        int totalHeight = tipHeight + proHeight + div; // 总高度
        float leftMargin = center - proTextPaint.measureText(proText) / 2;
        canvas.drawText(proText, leftMargin, center - totalHeight / 2 + proHeight, proTextPaint);
        leftMargin = center - tipTextPaint.measureText(tipText) / 2;
        canvas.drawText(tipText, leftMargin, center + totalHeight / 2, tipTextPaint);
    }

    /**
     * Value actually drawn; setData and setProgress reset it to 0 before they redraw or start a
     * thread.
     */
    double temp;

    /**
     * 设置圆圈的颜色
     */
    public void setCircleColor(int circleColor) {
        // Setters store the field and call invalidate; initVar copies the field into its paint on
        // the next draw.
        this.circleColor = circleColor;
        invalidate();
    }

    public int getCircleColor() {
        return circleColor;
    }

    /**
     * 设置进度条的颜色
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public int getProgressColor() {
        return progressColor;
    }

    /**
     * 设置进度条的宽度
     */
    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
        invalidate();
    }

    public float getProgressWidth() {
        return progressWidth;
    }

    /**
     * 设置小圆弧的颜色
     */
    public void setSectorColor(int sectorColor) {
        this.sectorColor = sectorColor;
        invalidate();
    }

    public int getSectorColor() {
        return sectorColor;
    }

    /**
     * 设置小圆弧的宽度
     */
    public void setSectorWidth(float sectorWidth) {
        this.sectorWidth = sectorWidth;
        invalidate();
    }

    public float getSectorWidth() {
        return sectorWidth;
    }

    /**
     * 设置中间文字大小
     */
    public void setProTextSize(float proTextSize) {
        this.proTextSize = proTextSize;
        invalidate();
    }

    public float getProTextSize() {
        return proTextSize;
    }

    /**
     * 设置中间进度文字颜色
     */
    public void setProTextColor(int proTextColor) {
        this.proTextColor = proTextColor;
        invalidate();
    }

    public int getProTextColor() {
        return proTextColor;
    }

    /**
     * 设置底部文字大小
     */
    public void setTipTextSize(float tipTextSize) {
        // This setter does not call invalidate, so the new size appears only at the next redraw
        // caused elsewhere.
        this.tipTextSize = tipTextSize;
    }

    public float getTipTextSize() {
        return tipTextSize;
    }

    /**
     * 设置底部文字颜色
     */
    public void setTipTextColor(int tipTextColor) {
        this.tipTextColor = tipTextColor;
        invalidate();
    }

    public int getTipTextColor() {
        return tipTextColor;
    }

    /**
     * 获取进度上限
     */
    public synchronized double getMaxProgress() {
        return maxProgress;
    }

    /**
     * 获取当前当前进度
     */
    public synchronized double getCurrProgress() {
        return currProgress;
    }

    /**
     * 设置当前进度
     *
     * @param currProgress
     */
    public synchronized void setCurrProgress(double currProgress) {
        // Leaves temp untouched, so with isScroll on the drawn value does not follow this call.
        this.currProgress = currProgress;
        invalidate();
    }

    /**
     * 设置新数据并刷新
     */
    public void setData(double currProgress, double maxProgress, boolean isPercent, int proTextColor, int progressColor, int coverColor, int sectorColor) {
        // Replaces the maximum, the value, the mode and four colors together; circleColor,
        // tipTextColor, the widths and isScroll keep their current values.
        this.maxProgress = maxProgress;
        this.currProgress = currProgress;
        this.isPercent = isPercent;

        this.progressColor = progressColor;
        this.coverColor = coverColor;
        this.proTextColor = proTextColor;
        this.sectorColor = sectorColor;

        // temp restarts at 0 on every call; with isScroll off, onDraw overwrites it with
        // currProgress anyway.
        temp = 0;
        if (isScroll) {
            new DataAnimThread(this).start();
        } else {
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Negative values are ignored and change nothing; values above maxProgress are not
        // clamped.
        if (progress < 0) {
            return;
        }
        temp = 0;
        this.currProgress = progress;
        if (isScroll) {
            // Only the value changes here; the maximum, mode and colors stay as they were.
            new ProgressAnimThread(this).start();
        } else {
            invalidate();
        }
    }

}
