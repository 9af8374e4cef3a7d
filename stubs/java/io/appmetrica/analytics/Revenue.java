// Stand-in for the AppMetrica SDK (not served by any registry): the revenue record that AppMetrica.reportRevenue takes.
package io.appmetrica.analytics;

import java.util.Currency;

public final class Revenue {
    public final long priceMicros;
    public final Currency currency;
    public String productID;
    public Integer quantity;
    public String payload;

    private Revenue(long priceMicros, Currency currency) {
        this.priceMicros = priceMicros;
        this.currency = currency;
    }

    public static Builder newBuilder(long priceMicros, Currency currency) {
        return new Builder(new Revenue(priceMicros, currency));
    }

    public static final class Builder {
        private final Revenue revenue;

        private Builder(Revenue revenue) {
            this.revenue = revenue;
        }

        public Builder withProductID(String productID) {
            revenue.productID = productID;
            return this;
        }

        public Builder withQuantity(Integer quantity) {
            revenue.quantity = quantity;
            return this;
        }

        public Builder withPayload(String payload) {
            revenue.payload = payload;
            return this;
        }

        /**
         * Each call returns the same object, which later with calls still change; AppMetrica's
         * builder makes a new Revenue.
         */
        public Revenue build() {
            return revenue;
        }
    }
}
