/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.routine;

import com.gensee.common.RoleType;

public class UserInfo {
    private final long userId;
    private final String name;
    private final int role;
    private final long chatId;

    public UserInfo(long userId, String name, int role, long chatId) {
        this.userId = userId;
        this.name = name;
        this.role = role;
        this.chatId = chatId;
    }

    public long getUserId() { return userId; }
    public String getName() { return name; }
    public int getRole() { return role; }
    public long getChatId() { return chatId; }
    public boolean isHost() { return (role & RoleType.ROLE_HOST) != 0; }
    public boolean isPresenter() { return RoleType.isPresentor(role); }
    public boolean isAssistant() { return (role & RoleType.ROLE_ASSISTANT) != 0; }

    /** One entry per user in a roster: users are equal by id. */
    @Override
    public boolean equals(Object o) {
        return o instanceof UserInfo && ((UserInfo) o).userId == userId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(userId);
    }
}
