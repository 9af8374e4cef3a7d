// Stand-in for NetEase's network diagnosis SDK (not served by any registry): gets each log line and the whole log.
package com.netease.LDNetDiagnoService;

public interface LDNetDiagnoListener {
    void OnNetDiagnoFinished(String log);

    void OnNetDiagnoUpdated(String log);
}
