/*
 * Draws a filled curved tab with an icon and a label, used as the strip revealed beside
 * horizontally dragged content. The owner sets a side with setIsStats and text with setMoreText
 * before the view is drawn, and onDraw sizes everything as fractions of the current width and
 * height.
 */
package com.norrizo.view.horizontalrefresh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.norrizo.R;

import com.norrizo.comm.UtilKtKt;

public class MoreView extends View {

    private Path path;
    private Paint bgPaint;

    /**
     * Shared by all instances as the starting fill, partly transparent; setBgColor changes only
     * this view's paint.
     */
    private static int defaultBgColor = Color.parseColor("#66ECF0F4");

    private String moreText = null;
    private int isStats;
    private Bitmap icon;
    private Paint textPaint;
    private int showStats;

    public MoreView(Context context) {
        super(context);
        initPaints(context);
    }

    public MoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    private void initPaints(Context context) {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setTextSize(20);
        bgPaint.setColor(defaultBgColor);
        path = new Path();

        // The icon is decoded once per view, and onDraw uses its size to place the label.
        icon = BitmapFactory.decodeResource(context.getResources(),R.mipmap.icon_new_home_more);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cw = getWidth();
        int ch = getHeight();

        // Skips drawing until the view has been laid out with a non-zero size, which also happens
        // while the parent keeps it zero-wide.
        if (cw != 0 && ch != 0) {
            path.reset();

            // With cw=200, ch=100 and isStats 1, the curve runs from (0,15) to (0,95) with its
            // control at (400,65), so at its midpoint it bulges right to x=200, the full width.
            // Any other value mirrors this: it starts at (200,20), and the control at (-200,70)
            // pulls the bulge to x=0.
            if (isStats == 1) {
                path.moveTo(0, ch * 3 / 20f);
                path.rQuadTo(cw * 2, ch / 2f, 0, ch * 16 / 20f);
            } else {
                path.moveTo(cw, ch / 5f);
                path.rQuadTo(-cw * 2, ch / 2f, 0, ch * 16 / 20f);
            }
            canvas.drawPath(path, bgPaint);

            float e = 10;

            // The icon's left edge sits at a quarter of the width, centred vertically on the line
            // at 11/20 of the height.
            canvas.drawBitmap(icon, cw / 4f,ch * 11 / 20f - icon.getHeight() / 2.0f ,bgPaint);

            // The label starts 10 px after the icon's right edge, with its baseline 8 px below the
            // icon's centre line.
            canvas.drawText(moreText, cw/4f + (float)icon.getWidth() + e,ch * 11 / 20f + e - 2.0f,textPaint);
        }
    }

    public void setBgColor(int color) {
        bgPaint.setColor(color);
    }

    public void setIsStats(int isStats) {
        this.isStats = isStats;
    }

    /**
     * The text paint is built on the first call only and reused afterwards, so onDraw relies on
     * this method having run.
     */
    public void setMoreText(String text) {
        moreText = text;
        if(textPaint == null){
            textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTextSize(UtilKtKt.dip2px(12));
            textPaint.setColor(Color.parseColor("#80FFFFFF"));
        }
    }

    public void setShowStats(int i) {
        if(showStats == i){
            return;
        }
        showStats = i;
    }
}
