/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.vote;

import java.util.List;

public class VotePlayerGroup {
    private final String m_strId;
    private final String voteType;
    private final List<VotePlayerQuestion> m_questions;

    public VotePlayerGroup(String id, String voteType, List<VotePlayerQuestion> questions) {
        this.m_strId = id;
        this.voteType = voteType;
        this.m_questions = questions;
    }

    public String getM_strId() { return m_strId; }
    public String getVoteType() { return voteType; }
    public List<VotePlayerQuestion> getM_questions() { return m_questions; }
}
