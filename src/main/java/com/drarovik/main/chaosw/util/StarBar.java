/*
 * Rating bar view that draws starCount empty-star drawables in a row and paints the filled share
 * of them with a fill bitmap, left to right. init reads size, gap, count and both images from
 * attributes; touches map finger x to a mark through setStarMark, which rounds it, tells the
 * listener and redraws.
 */
package com.drarovik.main.chaosw.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.drarovik.main.chaosw.R;

public class StarBar extends View {
    private Paint paint;
    private Bitmap starFillBitmap;
    private Drawable starEmptyDrawable;
    private int starDistance=0;
    private int starCount=5;
    private float starMark=0;

    private int starSize;
    private boolean integerMark = true;

    /**
     * Gates only whether touches change the mark; the view itself stays clickable through init.
     */
    private boolean isClickable = true;
    private OnStarChangeListener onStarChangeListener;

    public float getStarMark() {
        return starMark;
    }

    public float getstarMark() {
        return starMark;
    }

    public void setIsClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context,AttributeSet attrs){
        setClickable(true);
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starDistance=(int)typedArray.getDimension(R.styleable.RatingBar_starDistance,0);
        // starSize must be read before the fill drawable is converted below, since
        // drawableToBitmap sizes its bitmap from it; the fallback 20 is in pixels.
        starSize=(int)typedArray.getDimension(R.styleable.RatingBar_starSize,20);
        starCount=typedArray.getInteger(R.styleable.RatingBar_starCount,5);
        starEmptyDrawable=typedArray.getDrawable(R.styleable.RatingBar_starEmpty);
        starFillBitmap=drawableToBitmap(typedArray.getDrawable(R.styleable.RatingBar_starFill));
        typedArray.recycle();
        paint=new Paint();
        paint.setAntiAlias(true);//抗锯齿
        // The shader samples the starSize×starSize fill bitmap from the canvas origin, so each
        // filled star is drawn at (0,0) after translating the canvas. No shader is set when
        // starFillBitmap is null.
        if (starFillBitmap != null)
            paint.setShader(new BitmapShader(starFillBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    private Bitmap drawableToBitmap(Drawable drawable){
        if (drawable == null){
            return null;
        }
        // Rasterise once into a starSize square so the shader can sample it.
        Bitmap bitmap=Bitmap.createBitmap(starSize,starSize, Bitmap.Config.ARGB_8888);
        Canvas canvas=new Canvas(bitmap);

        drawable.setBounds(0, 0, starSize, starSize);
        drawable.draw(canvas);
        return bitmap;
    }


    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        if (starFillBitmap == null||starEmptyDrawable == null){
            return;
        }

        //绘制空星
        for (int i = 0; i <starCount; i++){
            // Star i starts at i × (starSize + starDistance); size 20 and gap 4 put the third star
            // at 48 to 68.
            starEmptyDrawable.setBounds((starDistance + starSize) * i , 0,(starDistance + starSize) * i + starSize, starSize);
            starEmptyDrawable.draw(canvas);
        }

        if(starMark > 1){
            canvas.drawRect(0, 0, starSize, starSize, paint);

            // Whole mark such as 3: the first star, then i = 1 and 2 each shift one slot and draw,
            // giving three.
            if( starMark - (int)starMark == 0 ) { //刚好整数个
                for(int i = 1; i < starMark; i++){
                    canvas.translate(starDistance + starSize, 0);
                    canvas.drawRect(0, 0, starSize, starSize, paint);
                }
            }else{// 不是整数个
                // Fraction such as 2.5: only i = 1 runs, drawing the second star, then one more
                // shift draws half a star, the fraction rounded to tenths.
                for (int i=1; i < starMark-1; i++){
                    canvas.translate(starDistance + starSize, 0);
                    canvas.drawRect(0, 0, starSize, starSize, paint);
                }
                canvas.translate(starDistance + starSize, 0);
                canvas.drawRect(0, 0, starSize*((Math.round( (starMark - (int) starMark)*10)*1.f)/10), starSize, paint);
            }

        }else{
            // Marks up to 1 fill part of the first star only, e.g. 0.7 fills 14 of 20 pixels.
            canvas.drawRect(0, 0, starSize*starMark, starSize, paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every star plus the gaps between them, e.g. 5 stars of 20 with gap 4 give 116; this
        // replaces the size super measured.
        setMeasuredDimension(starSize*starCount+starDistance*(starCount-1),starSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getX();

        if(x < 0)
            x = 0;

        if(x > getMeasuredWidth())
            x = getMeasuredWidth();

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(isClickable)
                    setStarMark((x *1.f) / ((getMeasuredWidth() * 1.f) / starCount));
                break;
            case MotionEvent.ACTION_MOVE:
                if(isClickable)
                    setStarMark((x *1.f) / ((getMeasuredWidth() * 1.f) / starCount));
                break;
        }
        invalidate();
        // init made the view clickable, so super returns true for the down press, which keeps move
        // events coming.
        return super.onTouchEvent(event);
    }

    public void setStarMark(float startMark) {
        // With integerMark any partial star rounds up, so 2.16 becomes 3 and 0 stays 0; otherwise
        // it rounds to tenths, 2.16 becoming 2.2.
        if(integerMark)
            this.starMark = (int) Math.ceil(startMark);//向上取整
        else
            this.starMark = (Math.round(startMark * 10)*1.0f)/10;
        // The listener gets the rounded value, even when the mark did not change.
        if(onStarChangeListener != null)
            onStarChangeListener.onStarChange(starMark);

        invalidate();
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }


}
