// Stand-in for the Google Play Billing Library (not served by any registry). No store is reached: every call answers
// BILLING_UNAVAILABLE with no products and no purchases, so nothing is ever bought through it.
package com.android.billingclient.api;

public final class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final BillingResult result = new BillingResult();

        public Builder setResponseCode(int responseCode) {
            result.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            result.debugMessage = debugMessage;
            return this;
        }

        public BillingResult build() {
            return result;
        }
    }
}
