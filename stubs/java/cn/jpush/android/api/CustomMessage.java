// Stand-in for the JPush SDK (not served by any registry): no push server is reached, so no message ever arrives.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
