/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.vote;

public class VotePlayerAnswer {
    private final String m_strText;
    private final boolean m_bCorrect;
    private boolean m_bChoose;
    private int total;
    private int m_nResultUser;

    public VotePlayerAnswer(String text, boolean correct) {
        this.m_strText = text;
        this.m_bCorrect = correct;
    }

    public String getM_strText() { return m_strText; }
    public boolean isM_bCorrect() { return m_bCorrect; }
    public boolean isM_bChoose() { return m_bChoose; }
    public void setM_bChoose(boolean choose) { this.m_bChoose = choose; }
    /** Votes for this answer. */
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    /** Users who answered the question. */
    public int getM_nResultUser() { return m_nResultUser; }
    public void setM_nResultUser(int users) { this.m_nResultUser = users; }
}
