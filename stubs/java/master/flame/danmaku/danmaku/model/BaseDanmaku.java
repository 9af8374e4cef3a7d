/* Stand-in for DanmakuFlameMaster (not served by any registry): only the members the app calls; it keeps, times and draws the comments itself. */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public CharSequence text;
    public float textSize;
    public int textColor;
    public int textShadowColor;
    private final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() { return type; }

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }
}
