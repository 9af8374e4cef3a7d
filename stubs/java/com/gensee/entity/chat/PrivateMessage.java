/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.entity.chat;

public class PrivateMessage extends AbsChatMessage {
    private String receiveName;
    private long receiveUserId;

    public String getReceiveName() { return receiveName; }
    public void setReceiveName(String receiveName) { this.receiveName = receiveName; }
    public long getReceiveUserId() { return receiveUserId; }
    public void setReceiveUserId(long receiveUserId) { this.receiveUserId = receiveUserId; }
}
