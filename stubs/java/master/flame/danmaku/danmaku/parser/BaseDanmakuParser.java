/* Stand-in for DanmakuFlameMaster (not served by any registry): only the members the app calls; it keeps, times and draws the comments itself. */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {
    protected abstract IDanmakus parse();

    public IDanmakus getDanmakus() {
        return parse();
    }
}
