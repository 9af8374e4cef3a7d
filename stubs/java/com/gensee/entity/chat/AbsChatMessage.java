/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.entity.chat;

public abstract class AbsChatMessage {
    private String id;
    private String text;
    private String rich;
    private long sendUserId;
    private String sendUserName;
    private int senderRole;
    private long chatId;
    private long time;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getRich() { return rich; }
    public void setRich(String rich) { this.rich = rich; }
    public long getSendUserId() { return sendUserId; }
    public void setSendUserId(long sendUserId) { this.sendUserId = sendUserId; }
    public String getSendUserName() { return sendUserName; }
    public void setSendUserName(String sendUserName) { this.sendUserName = sendUserName; }
    public int getSenderRole() { return senderRole; }
    public void setSenderRole(int senderRole) { this.senderRole = senderRole; }
    public long getChatId() { return chatId; }
    public void setChatId(long chatId) { this.chatId = chatId; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
}
