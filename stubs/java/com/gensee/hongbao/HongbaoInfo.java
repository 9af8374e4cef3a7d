/* Stand-in for the gensee live-streaming SDK (not served by any registry; its service cannot be had): only the members the app calls. */
package com.gensee.hongbao;

public class HongbaoInfo {
    private final String hongbaoId;

    public HongbaoInfo(String hongbaoId) {
        this.hongbaoId = hongbaoId;
    }

    public String getHongbaoId() { return hongbaoId; }
}
