/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.gensee.common.RoleType;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.hongbao.HongbaoInfo;
import com.gensee.routine.UserInfo;
import com.gensee.service.RedEnvelopes;
import com.gensee.taskret.OnTaskRet;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.gensee.view.IChatView;
import com.gensee.view.beauty.GSLocalVideoView;
import com.gensee.vote.OnVoteListener;
import com.gensee.vote.VotePlayerAnswer;
import com.gensee.vote.VotePlayerGroup;
import com.gensee.vote.VotePlayerQuestion;

/**
 * The student's side of a {@link Room}: joining succeeds (6) for a room number, the own user joins the
 * roster, public chat goes to the room while joined, the room lets students chat privately with the teacher,
 * hand, mic and camera report their state, votes are counted; the teacher's chat, invites and red packets
 * come in from the room. No stream or slides.
 */
public class Player implements IPlayerChat, IPlayerVote {
    public static final int JOIN_OK = 6;
    public static final int JOIN_PARAM_ERR = 11;
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnPlayListener listener;
    private IChatView chatView;
    private OnVoteListener voteListener;
    private UserInfo self;
    private Room room;
    private RedEnvelopes redEnvelopes;
    private boolean handUp;

    /**
     * This setter does nothing in this stub, so no slides are shown; the SDK player shows the
     * shared slides in the view given here.
     */
    public void setGSDocViewGx(GSDocViewGx view) {
    }

    /**
     * This setter also does nothing in this stub, so no video is shown; the SDK player draws the
     * room's video into this view.
     */
    public void setGSVideoView(GSVideoView view) {
    }

    public void setLocalVideoView(GSLocalVideoView view) {
    }

    public void setGSChatView(IChatView view) {
        chatView = view;
        view.setModuleHandle(this);
    }

    public void setOnVoteListener(OnVoteListener listener) {
        voteListener = listener;
    }

    public void registerRedEnvelop(RedEnvelopes redEnvelopes) {
        this.redEnvelopes = redEnvelopes;
    }

    public void join(Context context, InitParam param, OnPlayListener listener) {
        this.listener = listener;
        main.post(() -> {
            if (param.getNumber() == null || param.getNumber().isEmpty()) {
                listener.onJoin(JOIN_PARAM_ERR);
                return;
            }
            long id = param.getUserId() != 0 ? param.getUserId() : Math.abs((long) String.valueOf(param.getNickName()).hashCode());
            self = new UserInfo(id, param.getNickName(), RoleType.ROLE_ATTENDEE, id);
            room = Room.of(param.getNumber());
            room.players.add(this);
            room.open();
            listener.onJoin(JOIN_OK);
            if (chatView != null) chatView.onStuPriChat(true);
            listener.onUserJoin(self);
        });
    }

    public void leave() {
        if (self != null && listener != null) listener.onUserLeave(self);
        if (room != null) room.players.remove(this);
        self = null;
        handUp = false;
    }

    public void release(Context context) {
        if (chatView != null) chatView.release();
        listener = null;
        chatView = null;
        voteListener = null;
        redEnvelopes = null;
    }

    @Override
    public UserInfo getSelfInfo() {
        return self;
    }

    @Override
    public void chatToPublic(ChatMsg msg, OnTaskRet ret) {
        if (self != null) room.publish(msg, this);
        ret.onTaskRet(self != null, 0, null);
    }

    @Override
    public void chatToPersion(ChatMsg msg, OnTaskRet ret) {
        // The SDK sends the message to the chosen user, but this stub delivers it to no one and
        // only reports success while joined.
        ret.onTaskRet(self != null, 0, null);
    }

    /** Counts the chosen answers of each question and reports the submission. */
    @Override
    public void voteSubmit(VotePlayerGroup group) {
        // The SDK sends the answers to the service, but this stub adds them into the given group's
        // own answer objects, so submitting the same group twice counts it twice.
        for (VotePlayerQuestion q : group.getM_questions()) {
            if (!q.haveAnswer()) continue;
            for (VotePlayerAnswer a : q.getM_answers()) {
                a.setM_nResultUser(a.getM_nResultUser() + 1);
                if (a.isM_bChoose()) a.setTotal(a.getTotal() + 1);
            }
        }
        if (voteListener != null) voteListener.onVoteSubmitRet(self != null ? 0 : -1);
    }

    public void inviteAck(int type, boolean accept, OnTaskRet ret) {
        if (ret != null) ret.onTaskRet(self != null, type, null);
    }

    public void openMic(Context context, boolean open, OnTaskRet ret) {
        if (listener != null) listener.onMicNotify(open ? STATE_ON : STATE_OFF);
        if (ret != null) ret.onTaskRet(self != null, 0, null);
    }

    public void openCamera(Context context, boolean open, OnTaskRet ret) {
        if (listener != null) listener.onCameraNotify(open ? STATE_ON : STATE_OFF);
        if (ret != null) ret.onTaskRet(self != null, 0, null);
    }

    public void handUp(boolean up, OnTaskRet ret) {
        handUp = self != null && up;
        if (ret != null) ret.onTaskRet(self != null, 0, null);
    }

    /**
     * This does nothing in this stub, and videoSet below does nothing either; the SDK uses these
     * calls to mute or unmute what the room plays.
     */
    public void audioSet(boolean mute) {
    }

    public void videoSet(boolean mute) {
    }

    boolean isHandUp() {
        return handUp;
    }

    void receive(ChatMsg msg) {
        main.post(() -> {
            if (chatView != null) chatView.onChatWithPublic(msg);
        });
    }

    void receivePrivate(ChatMsg msg) {
        main.post(() -> {
            if (chatView != null) chatView.onChatWithPerson(msg);
        });
    }

    void invited(int type, boolean open) {
        main.post(() -> {
            if (listener != null) listener.onInvite(type, open);
        });
    }

    void votePublished(VotePlayerGroup group) {
        main.post(() -> {
            if (voteListener != null) voteListener.onVotePublish(group);
        });
    }

    void hongbaoComing(String hongbaoId) {
        main.post(() -> {
            if (redEnvelopes != null) redEnvelopes.coming(new HongbaoInfo(hongbaoId));
        });
    }
}
