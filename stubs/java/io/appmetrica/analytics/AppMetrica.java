// Stand-in for the AppMetrica SDK (not served by any registry): revenue reports go to the log; no server is reached.
package io.appmetrica.analytics;

import android.util.Log;

public final class AppMetrica {
    public static void reportRevenue(Revenue revenue) {
        Log.d("AppMetrica", "revenue " + revenue.priceMicros + " " + revenue.currency + " " + revenue.productID);
    }
}
