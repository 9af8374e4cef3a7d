// Stand-in for akexorcist's RoundCornerProgressBar (not served by any registry): a bar with rounded corners drawn
// from its max and progress.
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float max = 100f;
    private float progress;
    private int progressColor = Color.parseColor("#3FA2FB");
    private int backgroundColor = Color.parseColor("#E9ECEC");

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        // Layout attributes reach only View here, so max, progress or colours set in XML are
        // ignored, unlike the library, which reads its own styled attributes.
        super(context, attrs);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setMax(int max) {
        setMax((float) max);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(backgroundColor);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (max > 0 && progress > 0) {
            paint.setColor(progressColor);
            rect.right = getWidth() * progress / max;
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
