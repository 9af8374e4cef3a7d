/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.vote;

import java.util.List;

public class VotePlayerQuestion {
    private final String m_strText;
    private final String m_strType;
    private final List<VotePlayerAnswer> m_answers;

    public VotePlayerQuestion(String text, String type, List<VotePlayerAnswer> answers) {
        this.m_strText = text;
        this.m_strType = type;
        this.m_answers = answers;
    }

    public String getM_strText() { return m_strText; }
    public String getM_strType() { return m_strType; }
    public List<VotePlayerAnswer> getM_answers() { return m_answers; }

    public boolean haveAnswer() {
        for (VotePlayerAnswer a : m_answers) if (a.isM_bChoose()) return true;
        return false;
    }
}
