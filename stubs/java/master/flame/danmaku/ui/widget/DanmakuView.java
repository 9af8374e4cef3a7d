/* Stand-in for DanmakuFlameMaster (not served by any registry): only the members the app calls; it keeps, times and draws the comments itself. */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/** Scrolls each comment from right to left over SHOW_MS, on the timeline that start() begins. */
public class DanmakuView extends View {
    static final long SHOW_MS = 4000;
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only prepared() is ever called on it; the library also reports timer updates, shown comments
     * and the end of drawing.
     */
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean prepared;
    private boolean paused = true;
    private long startedAt;
    private long pausedAt;

    public DanmakuView(Context context) { super(context); }

    public DanmakuView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    /**
     * The parser is never read, so only addDanmaku items appear, unlike the library, which loads
     * the parser's comments on prepare.
     */
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        post(() -> {
            prepared = true;
            if (callback != null) callback.prepared();
        });
    }

    public boolean isPrepared() { return prepared; }

    public boolean isPaused() { return paused; }

    public void start() {
        startedAt = SystemClock.uptimeMillis();
        paused = false;
        invalidate();
    }

    public void pause() {
        if (paused) return;
        pausedAt = getCurrentTime();
        paused = true;
    }

    public void resume() {
        if (!paused) return;
        startedAt = SystemClock.uptimeMillis() - pausedAt;
        paused = false;
        invalidate();
    }

    /** Time on the comment timeline, in ms. */
    public long getCurrentTime() {
        if (!prepared) return 0;
        return paused ? pausedAt : SystemClock.uptimeMillis() - startedAt;
    }

    public void addDanmaku(BaseDanmaku item) {
        danmakus.add(item);
        invalidate();
    }

    public void release() {
        danmakus.clear();
        prepared = false;
        paused = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = getCurrentTime();
        float scale = config == null ? 1f : config.scaleTextSize;
        int line = 0;
        for (BaseDanmaku d : new ArrayList<>(danmakus)) {
            long age = now - d.getTime();
            if (age < 0 || age > SHOW_MS) continue;
            paint.setTextSize(d.textSize * scale);
            paint.setColor(d.textColor);
            paint.setShadowLayer(2f, 0f, 0f, d.textShadowColor);
            float x = getWidth() - (getWidth() + paint.measureText(String.valueOf(d.text))) * age / SHOW_MS;
            float y = paint.getTextSize() * ++line;
            canvas.drawText(String.valueOf(d.text), x, y, paint);
        }
        if (!paused && line > 0) postInvalidateOnAnimation();
    }
}
