/* Stand-in for DanmakuFlameMaster (not served by any registry): only the members the app calls; it keeps, times and draws the comments itself. */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku(type);
    }
}
