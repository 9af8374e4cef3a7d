/* Stand-in for DanmakuFlameMaster (not served by any registry): only the members the app calls; it keeps, times and draws the comments itself. */
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);
}
