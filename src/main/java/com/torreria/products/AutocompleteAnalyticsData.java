/*
 * Carries analytics data for an autocomplete interaction: the chosen suggestion, its result number
 * and the full suggestion list. It is built only through its Builder, which extends the shared
 * analytics builder. The private constructor hands the builder to the superclass before copying
 * the three autocomplete fields.
 */
package com.torreria.products;

import com.torreria.analytics.BaseAnalyticsData;
import com.torreria.analytics.CommonAnalyticsData;

import java.util.List;

class AutocompleteAnalyticsData extends BaseAnalyticsData {
    final AutocompleteSuggestion selectedItem;
    final int resultNumber;
    final List<AutocompleteSuggestion> allItems;

    /**
     * Reached only from Builder.build; super(builder) takes the inherited common fields from the
     * same builder.
     */
    private AutocompleteAnalyticsData(AutocompleteAnalyticsData.Builder builder) {
        super(builder);
        selectedItem = builder.selectedItem;
        resultNumber = builder.resultNumber;
        allItems = builder.allItems;
    }

    public static final class Builder extends BaseAnalyticsData.Builder<AutocompleteAnalyticsData.Builder> {
        AutocompleteSuggestion selectedItem;
        List<AutocompleteSuggestion> allItems;
        /**
         * Stays 0 when resultNumber is never called, because int fields default to zero.
         */
        int resultNumber;

        public AutocompleteAnalyticsData.Builder
        selectedItem(AutocompleteSuggestion selectedItem) {
            this.selectedItem = selectedItem;
            return this;
        }

        public AutocompleteAnalyticsData.Builder
        allItems(List<AutocompleteSuggestion> allItems) {
            this.allItems = allItems;
            return this;
        }

        public AutocompleteAnalyticsData.Builder resultNumber(int resultNumber) {
            this.resultNumber = resultNumber;
            return this;
        }

        /**
         * Copies custData, location and proximity into the inherited builder state; a null
         * argument leaves those fields as they were and still returns the builder for chaining.
         */
        public AutocompleteAnalyticsData.Builder commonAnalyticData(CommonAnalyticsData data) {
            if (data != null) {
                custData(data.custData);
                location(data.getLocation());
                proximity(data.proximity);
            }
            return this;
        }

        public AutocompleteAnalyticsData build() {
            return new AutocompleteAnalyticsData(this);
        }

        /**
         * Returning the concrete builder type lets the inherited setters called above chain back
         * into this subclass's own setters.
         */
        @Override
        protected AutocompleteAnalyticsData.Builder getThis() {
            return this;
        }
    }

}
