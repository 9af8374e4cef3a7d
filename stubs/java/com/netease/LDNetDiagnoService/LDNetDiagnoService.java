// Stand-in for NetEase's network diagnosis SDK (not served by any registry): on a background thread it resolves the
// domain and times a TCP connection to each address on port 80, reporting each line and then the whole log.
package com.netease.LDNetDiagnoService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class LDNetDiagnoService {
    private final String appName;
    private final String appVersion;
    private final String uid;
    private final String domain;
    private final LDNetDiagnoListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final StringBuilder log = new StringBuilder();
    private volatile boolean cancelled;

    public LDNetDiagnoService(Context context, String appCode, String appName, String appVersion, String uid,
                              String deviceId, String domain, String carrierName, String isoCountryCode,
                              String mobileCountryCode, String mobileNetworkCode, LDNetDiagnoListener listener) {
        // Context, appCode, deviceId and the carrier and country codes are dropped here, while the
        // SDK writes such device and network details into its log.
        this.appName = appName;
        this.appVersion = appVersion;
        this.uid = uid;
        this.domain = domain;
        this.listener = listener;
    }

    /**
     * The flag is ignored and no traceroute runs at all; in the SDK it chooses the native
     * traceroute.
     */
    public void setIfUseJNICTrace(boolean use) {
    }

    public void execute() {
        new Thread(this::diagnose).start();
    }

    public boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        return true;
    }

    public void stopNetDialogsis() {
        cancelled = true;
    }

    private void line(String text) {
        log.append(text).append('\n');
        if (!cancelled) handler.post(() -> listener.OnNetDiagnoUpdated(text + "\n"));
    }

    private void diagnose() {
        line("App: " + appName + " " + appVersion + ", uid: " + uid);
        line("Domain: " + domain);
        try {
            long start = System.currentTimeMillis();
            InetAddress[] addresses = InetAddress.getAllByName(domain);
            line("DNS: " + (System.currentTimeMillis() - start) + "ms");
            for (InetAddress address : addresses) {
                if (cancelled) return;
                long t = System.currentTimeMillis();
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(address, 80), 3000);
                    line("connect " + address.getHostAddress() + ": " + (System.currentTimeMillis() - t) + "ms");
                } catch (Exception e) {
                    line("connect " + address.getHostAddress() + ": failed, " + e.getMessage());
                }
            }
        } catch (Exception e) {
            line("DNS failed: " + e.getMessage());
        }
        if (!cancelled) handler.post(() -> listener.OnNetDiagnoFinished(log.toString()));
    }
}
