// Stand-in for the JPush SDK (not served by any registry): no push server is reached, so no message ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public final class JPushInterface {
    public static void setAlias(Context context, int sequence, String alias) {
        Log.d("JPushInterface", "setAlias " + sequence + " " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        Log.d("JPushInterface", "deleteAlias " + sequence);
    }
}
