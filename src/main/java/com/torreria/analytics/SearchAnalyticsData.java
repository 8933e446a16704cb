/*
 * Records which search result a user picked: the builder holds the whole SearchResultItem and a
 * position, and the protected constructor, after the shared BaseAnalyticsData fields, reduces the
 * item to its id and the name of its type, so only two strings and the number are kept.
 */
package com.torreria.analytics;

import com.torreria.search.SearchResultItem;

/** A search selection analytic: the chosen result (its id and kind) and its 1-based position. */
public class SearchAnalyticsData extends BaseAnalyticsData {
    public final String selectedId;
    public final String selectedType;
    public final int resultNumber;

    protected SearchAnalyticsData(Builder builder) {
        super(builder);
        selectedId = builder.selectedItem != null ? builder.selectedItem.getId() : null;
        // The type name is null when no item was set or the item has no type, instead of failing
        // on a null enum.
        selectedType = builder.selectedItem != null && builder.selectedItem.getType() != null
                ? builder.selectedItem.getType().name() : null;
        resultNumber = builder.resultNumber;
    }

    public static class Builder extends BaseAnalyticsData.Builder<Builder> {
        private SearchResultItem selectedItem;
        /**
         * Stays 0 if resultNumber() is never called.
         */
        private int resultNumber;

        public Builder selectedItem(SearchResultItem selectedItem) {
            this.selectedItem = selectedItem;
            return this;
        }

        public Builder resultNumber(int resultNumber) {
            this.resultNumber = resultNumber;
            return this;
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        public SearchAnalyticsData build() {
            return new SearchAnalyticsData(this);
        }
    }
}
