// Stand-in for the Google Play Billing Library (not served by any registry). No store is reached: every call answers
// BILLING_UNAVAILABLE with no products and no purchases, so nothing is ever bought through it. Tests alone may set
// BillingClient.testStore to a store of their own that sells.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

public class ProductDetails implements Serializable {
    private String productId;
    private String productType;
    private OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private List<SubscriptionOfferDetails> subscriptionOfferDetails;

    /** From the store's JSON: productId, type and, for one-time products, oneTimePurchaseOfferDetails. */
    public ProductDetails(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        productId = o.getString("productId");
        productType = o.getString("type");
        JSONObject offer = o.optJSONObject("oneTimePurchaseOfferDetails");
        if (offer != null) {
            oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails();
            oneTimePurchaseOfferDetails.formattedPrice = offer.getString("formattedPrice");
            oneTimePurchaseOfferDetails.priceAmountMicros = offer.getLong("priceAmountMicros");
            oneTimePurchaseOfferDetails.priceCurrencyCode = offer.getString("priceCurrencyCode");
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    /**
     * Always null here, since the JSON constructor never reads subscription offers; the library
     * fills it from the JSON for subscription products.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails implements Serializable {
        private String formattedPrice;
        private long priceAmountMicros;
        private String priceCurrencyCode;

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }

    public static final class SubscriptionOfferDetails implements Serializable {
        private String basePlanId;
        private String offerId;
        private String offerToken;
        private PricingPhases pricingPhases;

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases implements Serializable {
        private List<PricingPhase> pricingPhaseList;

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase implements Serializable {
        private String formattedPrice;
        private long priceAmountMicros;
        private String priceCurrencyCode;

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
