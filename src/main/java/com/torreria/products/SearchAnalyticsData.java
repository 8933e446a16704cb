package com.torreria.products;

import com.torreria.analytics.BaseAnalyticsData;
import com.torreria.analytics.CommonAnalyticsData;

/**
 * A product search selection analytic: the chosen product's id and its 1-based position, with the
 * app's common analytics data.
 */
public class SearchAnalyticsData extends BaseAnalyticsData {
    public final String productId;
    public final int resultNumber;

    private SearchAnalyticsData(Builder builder) {
        super(builder);
        productId = builder.selectedItem != null ? builder.selectedItem.productId : null;
        resultNumber = builder.resultNumber;
    }

    public static final class Builder extends BaseAnalyticsData.Builder<Builder> {
        private Product selectedItem;
        private int resultNumber;

        public Builder selectedItem(Product selectedItem) {
            this.selectedItem = selectedItem;
            return this;
        }

        public Builder resultNumber(int resultNumber) {
            this.resultNumber = resultNumber;
            return this;
        }

        /** A null argument is ignored; otherwise custData, location and proximity are copied. */
        public Builder commonAnalyticData(CommonAnalyticsData data) {
            if (data != null) {
                custData(data.custData);
                location(data.getLocation());
                proximity(data.proximity);
            }
            return this;
        }

        public SearchAnalyticsData build() {
            return new SearchAnalyticsData(this);
        }

        @Override
        protected Builder getThis() {
            return this;
        }
    }
}
