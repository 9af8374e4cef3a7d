// Stand-in for the Google Play Billing Library (not served by any registry). No store is reached: every call answers
// BILLING_UNAVAILABLE with no products and no purchases, so nothing is ever bought through it. Tests alone may set
// BillingClient.testStore to a store of their own that sells.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** A Play Store that sells, set by tests alone; while it is null (always, outside tests) billing is unavailable. */
    public static Store testStore;

    public interface Store {
        List<ProductDetails> productDetails(QueryProductDetailsParams params);

        /** The purchase made, or null when the buyer cancels. */
        Purchase purchase(BillingFlowParams params);
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult unavailable() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
                .setDebugMessage("Google Play billing is not available").build();
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("").build();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Calls back at once on the caller's thread, whereas the library connects in the
        // background and calls back later.
        stateListener.onBillingSetupFinished(testStore != null ? result(BillingResponseCode.OK) : unavailable());
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (testStore != null) responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), testStore.productDetails(params));
        else responseListener.onProductDetailsResponse(unavailable(), new ArrayList<>());
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = testStore != null ? testStore.purchase(params) : null;
        BillingResult result = testStore == null ? unavailable() : result(purchase != null ? BillingResponseCode.OK : BillingResponseCode.USER_CANCELED);
        List<Purchase> purchases = new ArrayList<>();
        if (purchase != null) purchases.add(purchase);
        // The listener hears the outcome before launchBillingFlow returns; the library reports it
        // later, after its purchase screen closes.
        if (listener != null) listener.onPurchasesUpdated(result, purchase != null ? purchases : null);
        return result;
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // Answers unavailable even while testStore is set, so purchases made through it are never
        // listed back, unlike the library, which returns owned purchases.
        responseListener.onQueryPurchasesResponse(unavailable(), new ArrayList<>());
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        responseListener.onConsumeResponse(testStore != null ? result(BillingResponseCode.OK) : unavailable(), params.getPurchaseToken());
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(testStore != null ? result(BillingResponseCode.OK) : unavailable());
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableUserChoiceBilling(UserChoiceBillingListener userChoiceBillingListener) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
