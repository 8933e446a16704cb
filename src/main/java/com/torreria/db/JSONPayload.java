/*
 * Holds the analytics table row ids that a payload was built from, alongside the
 * GeneralAnalyticsData built from those rows.
 */
package com.torreria.db;

import com.torreria.analytics.GeneralAnalyticsData;

public class JSONPayload {
	private Integer[] ids;
	private GeneralAnalyticsData baseAnalytics;

	public JSONPayload(Integer[] ids, GeneralAnalyticsData baseAnalytics) {
		this.ids = ids;
		this.baseAnalytics = baseAnalytics;
	}

	public Integer[] getIds() {
		return ids;
	}

	public GeneralAnalyticsData getAnalytics() {
		return baseAnalytics;
	}

}
