/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.vote;

public interface OnVoteListener {
    void onVotePublish(VotePlayerGroup group);
    void onVotePublishResult(VotePlayerGroup group);
    void onVoteSubmitRet(int result);
    void onVotePostUrl(String url, long time);
}
