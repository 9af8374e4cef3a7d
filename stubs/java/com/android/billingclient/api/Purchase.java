// Stand-in for the Google Play Billing Library (not served by any registry). No store is reached: every call answers
// BILLING_UNAVAILABLE with no products and no purchases, so nothing is ever bought through it. Tests alone may set
// BillingClient.testStore to a store of their own that sells.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private String orderId;
    private String packageName;
    private String purchaseToken;
    private boolean acknowledged;
    private List<String> products = new ArrayList<>();
    private AccountIdentifiers accountIdentifiers;

    /** From the store's purchase JSON; the signature is not checked here. */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        orderId = o.optString("orderId", null);
        packageName = o.getString("packageName");
        purchaseToken = o.getString("purchaseToken");
        acknowledged = o.optBoolean("acknowledged");
        JSONArray ids = o.getJSONArray("productIds");
        for (int i = 0; i < ids.length(); i++) products.add(ids.getString(i));
        if (o.has("obfuscatedAccountId")) accountIdentifiers = new AccountIdentifiers(o.getString("obfuscatedAccountId"));
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public List<String> getProducts() {
        return products;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }
}
