package com.torreria.net.requestor;

import android.content.Context;

import com.torreria.PIContext;
import com.torreria.analytics.GeneralAnalyticsData;
import com.torreria.net2.PICall;

import java.util.List;

/**
 * Posts general analytics records to the analytics service of a {@link PIContext}, through its
 * webservice. Superseded by {@code PointInsideWebservice.postGeneralAnalytic()}.
 */
@Deprecated
public class GeneralAnalyticsRequestor {

    private final Context mContext;
    private final PIContext mPIContext;

    public GeneralAnalyticsRequestor(Context context, PIContext piContext) {
        mContext = context.getApplicationContext();
        mPIContext = piContext;
    }

    /** Sends the records; the callback hears of the outcome. */
    public void send(List<GeneralAnalyticsData> analytics, PICall.Callback<Void> callback) {
        mPIContext.getWebservice(mContext).postGeneralAnalytic().analyticsData(analytics)
                .build(mContext).executeAsync(callback);
    }
}
