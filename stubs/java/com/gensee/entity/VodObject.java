/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.entity;

public class VodObject {
    private final String vodId;
    private final long startTime;

    public VodObject(String vodId, long startTime) {
        this.vodId = vodId;
        this.startTime = startTime;
    }

    public String getVodId() { return vodId; }
    public long getStartTime() { return startTime; }
}
