/* Stand-in for the live-streaming service behind the gensee SDK (its service cannot be had): the rooms that the stand-in
 * Player joins and VODPlayer replays, and what the teacher's side sends into a room. */
package com.gensee.player;

import android.os.SystemClock;
import com.gensee.common.RoleType;
import com.gensee.entity.ChatMsg;
import com.gensee.routine.UserInfo;
import com.gensee.vote.VotePlayerGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** A room by its number: who is in it, and its public chat as recorded for the replay (times from the first message or join). */
public class Room {
    private static final Map<String, Room> ROOMS = new HashMap<>();
    private long openedAt = -1;
    final List<Player> players = new ArrayList<>();
    private final List<ChatMsg> recorded = new ArrayList<>();

    public static synchronized Room of(String number) {
        return ROOMS.computeIfAbsent(number, n -> new Room());
    }

    /** The teacher writes in the public chat. */
    public void say(String teacher, String text) {
        ChatMsg msg = new ChatMsg(text, text, 0, UUID.randomUUID().toString());
        msg.setSender(teacher);
        msg.setSenderRole(RoleType.ROLE_PRESENTOR | RoleType.ROLE_PANELIST);
        publish(msg, null);
    }

    /** The teacher writes to [user] alone, in the private chat. */
    public void tell(String teacher, UserInfo user, String text) {
        ChatMsg msg = new ChatMsg(text, text, 0, UUID.randomUUID().toString());
        msg.setSender(teacher);
        msg.setSenderId(Math.abs((long) teacher.hashCode()));
        msg.setSenderRole(RoleType.ROLE_PRESENTOR | RoleType.ROLE_PANELIST);
        for (Player p : players) if (user.equals(p.getSelfInfo())) p.receivePrivate(msg);
    }

    /** The students in the room with their hand up. */
    public List<UserInfo> handsUp() {
        List<UserInfo> users = new ArrayList<>();
        for (Player p : players) if (p.isHandUp() && p.getSelfInfo() != null) users.add(p.getSelfInfo());
        return users;
    }

    /** The teacher invites [user] to speak (1) or to turn the camera on (2), or withdraws it (open false). */
    public void invite(UserInfo user, int type, boolean open) {
        for (Player p : players) if (user.equals(p.getSelfInfo())) p.invited(type, open);
    }

    /** The teacher puts a vote to everyone in the room. */
    public void vote(VotePlayerGroup group) {
        for (Player p : players) p.votePublished(group);
    }

    /** The teacher hands out a red packet to everyone in the room. */
    public void hongbao(String hongbaoId) {
        for (Player p : players) p.hongbaoComing(hongbaoId);
    }

    /** Records [msg] and shows it to everyone in the room but its sender. */
    synchronized void publish(ChatMsg msg, Player from) {
        ChatMsg copy = new ChatMsg(msg.getContent(), msg.getRichText(), 0, msg.getId());
        copy.setSender(msg.getSender());
        copy.setSenderId(msg.getSenderId());
        copy.setSenderRole(msg.getSenderRole());
        copy.setTimeStamp(Math.max(0, SystemClock.uptimeMillis() - open()));
        recorded.add(copy);
        for (Player p : new ArrayList<>(players)) if (p != from) p.receive(msg);
    }

    synchronized long open() {
        if (openedAt < 0) openedAt = SystemClock.uptimeMillis();
        return openedAt;
    }

    /** The recorded messages from [fromMs] (inclusive) to [toMs] (exclusive) into the class. */
    public synchronized ArrayList<ChatMsg> recorded(long fromMs, long toMs) {
        ArrayList<ChatMsg> found = new ArrayList<>();
        for (ChatMsg m : recorded) if (m.getTimeStamp() >= fromMs && m.getTimeStamp() < toMs) found.add(m);
        return found;
    }
}
