/*
 * Builds an autocomplete search call and, from the same settings, a call that posts an analytic
 * when the user picks a suggestion. Fluent setters only store fields. Each build step fills the
 * inherited query parameters from the context, checks that q and a venue or store id are set, adds
 * this builder's fields under their wire names, and hands the parameter map to the REST API at
 * version v1.5. The selection call copies the search settings into a fresh builder, so it sends
 * the same query as the search it reports on.
 */
package com.torreria.net2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torreria.PIContext;
import com.torreria.analytics.BaseAnalyticsData;
import com.torreria.search.AutocompleteResult;
import com.torreria.search.AutocompleteSuggestion;

import java.util.Date;
import java.util.List;

public class AutocompleteBuilder extends RequestBuilder<AutocompleteBuilder> {

    /**
     * Sent as the version argument of both the autocomplete request and the selection analytic
     * post.
     */
    private static final String API_VERSION = "v1.5";
    private String q;
    private String venue;
    private String storeId;
    private Integer limit;
    private Integer offset;
    private String source;
    private String rankUsing;
    /**
     * Sent under the query key "classes", not under its own name.
     */
    private AutocompleteClassType autocompleteClassType;

    AutocompleteBuilder(PointInsideRESTAPI restAPI, PIContext piContext) {
        super(restAPI, piContext);
    }

    public AutocompleteBuilder q(@NonNull final String q) {
        this.q = q;
        return this;
    }

    public AutocompleteBuilder venue(@NonNull final String venue) {
        this.venue = venue;
        return this;
    }

    public AutocompleteBuilder storeId(@NonNull final String storeId) {
        this.storeId = storeId;
        return this;
    }

    public AutocompleteBuilder limit(@Nullable final Integer limit) {
        this.limit = limit;
        return this;
    }

    public AutocompleteBuilder offset(@Nullable final Integer offset) {
        this.offset = offset;
        return this;
    }

    public AutocompleteBuilder source(@NonNull final String source) {
        this.source = source;
        return this;
    }

    public AutocompleteBuilder rankUsing(@Nullable final String rankUsing) {
        this.rankUsing = rankUsing;
        return this;
    }

    public AutocompleteBuilder autocompleteClassType(@Nullable final AutocompleteClassType autocompleteClassType) {
        this.autocompleteClassType = autocompleteClassType;
        return this;
    }

    public PICall<AutocompleteResult> build(Context context) {
        // Inherited parameters are built before the checks run; if a check throws
        // IllegalStateException, no call is created.
        super.buildQueryParams(context);
        validate(this);
        putQueryParams(this);
        return new PICall<>(getRESTAPI()
                .autocomplete(API_VERSION, getQueryParams()));
    }

    /**
     * At least one of venue and storeId must be set, and both may be. The venue check comes first,
     * so a builder missing everything reports the venue/storeId message rather than the q message.
     */
    private static void validate(AutocompleteBuilder builder) {
        if (builder.venue == null && builder.storeId == null) {
            throw new IllegalStateException(
                    "Must set either the venue or storeId before calling build().");
        }

        if (builder.q == null) {
            throw new IllegalStateException("Must set q before calling build().");
        }
    }

    /**
     * Every field is passed on as it stands, including unset ones; how a null value is treated is
     * left to putQueryParam.
     */
    private static void putQueryParams(AutocompleteBuilder builder) {
        builder.putQueryParam("q", builder.q);
        builder.putQueryParam("venue", builder.venue);
        builder.putQueryParam("storeId", builder.storeId);
        builder.putQueryParam("limit", builder.limit);
        builder.putQueryParam("offset", builder.offset);
        builder.putQueryParam("source", builder.source);
        builder.putQueryParam("rankUsing", builder.rankUsing);
        builder.putQueryParam("classes", builder.autocompleteClassType);
    }

    /**
     * Build a call to trigger the loggin of an analytic event when an autocomplete selection is made.
     *
     * @param context
     * @param selectedItem The item that the user selected from the autocomplete results.
     * @param allItems     The entire list of items returned from the autocomplete request.
     * @return A call that posts the selection analytic.
     */
    public PICall<Void> buildAutocompleteSelectionAnalyticCall(Context context, AutocompleteSuggestion selectedItem, List<AutocompleteSuggestion> allItems) {

        // The copy takes q, venue, storeId, limit, offset, rankUsing and source, but not
        // autocompleteClassType, so the analytic post carries no "classes" parameter.
        AutocompleteBuilder builder = new AutocompleteBuilder(this.getRESTAPI(), this.getPIContext())
                .q(this.q)
                .venue(this.venue)
                .storeId(this.storeId)
                .limit(this.limit)
                .offset(this.offset)
                .rankUsing(this.rankUsing)
                .source(this.source);

        // Here the checks run before the inherited parameters are built, the opposite order to
        // build().
        validate(builder);
        builder.buildQueryParams(context);
        putQueryParams(builder);

        // indexOf matches by equals(); -1 means the selection is not in the list, which is treated
        // as a caller error.
        final int position = allItems.indexOf(selectedItem);
        if (position == -1) {
            throw new AssertionError(
                    "allItems must contain selectedItem when building search selection analytics");
        }
        // offset is used as a page index, not an item count. For example, limit 10, offset 2 and
        // position 3 give 10 * 2 + 3 + 1 = 24. With neither set, the first item ranks 1.
        final int pageSize = limit != null ? limit : 20;
        final int pageNumber = offset != null ? offset : 0;
        final int resultNumber = (pageSize * pageNumber) + position + 1;

        // The timestamp is taken when this call is built, not when it is sent.
        AutocompleteAnalyticsData data = new AutocompleteAnalyticsData.Builder()
                .selectedItem(selectedItem)
                .allItems(allItems)
                .resultNumber(resultNumber)
                .datetime(new Date())
                .build();

        // The single analytics record is wrapped in a one-element array and posted with the copied
        // builder's query parameters.
        return new PICall<Void>(builder.getRESTAPI()
                .postAutocompleteAnalytic(API_VERSION, builder.getQueryParams(),
                        new AnalyticsPOSTData<>(new AutocompleteAnalyticsData[]{data})));
    }

    /**
     * Returns the concrete type so inherited fluent setters keep returning AutocompleteBuilder.
     */
    @Override
    protected AutocompleteBuilder getThis() {
        return this;
    }

    /**
     * Values for the "classes" query parameter set through autocompleteClassType.
     */
    public enum AutocompleteClassType {
        autocomplete,
        deal
    }

    /**
     * The analytic record for one selection: the chosen suggestion, its 1-based rank across pages,
     * and the list shown. The list is kept by reference, not copied.
     */
    static class AutocompleteAnalyticsData extends BaseAnalyticsData {

        private final AutocompleteSuggestion selectedItem;
        private final int resultNumber;
        private final List<AutocompleteSuggestion> allItems;

        private AutocompleteAnalyticsData(Builder builder) {
            super(builder);
            this.selectedItem = builder.selectedItem;
            this.resultNumber = builder.resultNumber;
            this.allItems = builder.allItems;
        }

        /**
         * Visible only inside the outer class; a resultNumber that is never set stays 0.
         */
        private static final class Builder
                extends BaseAnalyticsData.Builder<Builder> {

            private AutocompleteSuggestion selectedItem;
            private List<AutocompleteSuggestion> allItems;
            private int resultNumber;

            private Builder selectedItem(@NonNull final AutocompleteSuggestion selectedItem) {
                this.selectedItem = selectedItem;
                return this;
            }

            private Builder allItems(@NonNull final List<AutocompleteSuggestion> allItems) {
                this.allItems = allItems;
                return this;
            }

            private Builder resultNumber(int resultNumber) {
                this.resultNumber = resultNumber;
                return this;
            }

            private AutocompleteAnalyticsData build() {
                return new AutocompleteAnalyticsData(this);
            }

            @Override
            protected Builder getThis() {
                return this;
            }
        }
    }
}
