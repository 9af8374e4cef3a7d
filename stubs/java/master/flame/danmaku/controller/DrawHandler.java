/* Stand-in for DanmakuFlameMaster (not served by any registry): only the members the app calls; it keeps, times and draws the comments itself. */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    public interface Callback {
        void prepared();
        void updateTimer(DanmakuTimer timer);
        void danmakuShown(BaseDanmaku danmaku);
        void drawingFinished();
    }
}
