/*
 * Gathers general analytics records, and build turns them into a PICall that posts them to
 * postGeneralAnalytic at version v1.5. The records are wrapped in AnalyticsPOSTData and sent with
 * the query params RequestBuilder prepares from the Context.
 */
package com.torreria.net2;

import android.content.Context;

import com.torreria.PIContext;
import com.torreria.analytics.GeneralAnalyticsData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Posts one or more general (blue dot) analytics records. Calls to either analyticsData() overload accumulate.
 */
public class PostGeneralAnalyticBuilder extends RequestBuilder<PostGeneralAnalyticBuilder> {

    private static final String API_VERSION = "v1.5";
    /**
     * Every analyticsData call appends to this list and nothing clears it, so duplicate records
     * stay and a second build sends the earlier records again.
     */
    private List<GeneralAnalyticsData> analyticsData = new ArrayList<>();

    PostGeneralAnalyticBuilder(PointInsideRESTAPI restAPI, PIContext piContext) {
        super(restAPI, piContext);
    }

    public PostGeneralAnalyticBuilder analyticsData(List<GeneralAnalyticsData> analyticsData) {
        if (analyticsData != null) {
            this.analyticsData.addAll(analyticsData);
        }
        return this;
    }

    /**
     * Passing a and b, then a list holding c, leaves three records; a call with no arguments adds
     * nothing.
     */
    public PostGeneralAnalyticBuilder analyticsData(GeneralAnalyticsData... analyticsData) {
        if (analyticsData != null) {
            this.analyticsData.addAll(Arrays.asList(analyticsData));
        }
        return this;
    }

    public PICall<Void> build(Context context) {
        // This runs before the empty check so that getQueryParams is filled, which means an empty
        // batch has already built its params when build throws.
        super.buildQueryParams(context);

        if (analyticsData.isEmpty()) {
            throw new IllegalStateException("Must set analyticsData before calling build().");
        }

        return new PICall<>(getRESTAPI().postGeneralAnalytic(
                API_VERSION,
                getQueryParams(),
                new AnalyticsPOSTData<>(analyticsData)
        ));
    }

    @Override
    protected PostGeneralAnalyticBuilder getThis() {
        return this;
    }
}
