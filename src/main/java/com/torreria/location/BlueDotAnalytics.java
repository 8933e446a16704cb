/*
 * Collects analytics entries in an ordered list that can be filled one at a time or in bulk and
 * serialized to JSON with Gson.
 */
package com.torreria.location;

import com.google.gson.Gson;
import com.torreria.analytics.BaseAnalyticsData;

import java.util.Arrays;
import java.util.LinkedList;

public class BlueDotAnalytics {

    private LinkedList<BaseAnalyticsData> blueDots = new LinkedList<>();

    public int size() {
        return blueDots.size();
    }

    public void clear() {
        blueDots.clear();
    }

    public void add(BaseAnalyticsData blueDot) {
        blueDots.add(blueDot);
    }

    public void addAll(BaseAnalyticsData[] blueDots) {
        this.blueDots.addAll(Arrays.asList(blueDots));
    }

    /**
     * Returns the live list, so changes the caller makes alter this collection.
     */
    public LinkedList<BaseAnalyticsData> getBlueDotAnalytics() {
        return blueDots;
    }

    @Override
    public String toString() {
        // Gson serializes the object's fields, so the JSON holds the entries under the key
        // blueDots.
        return new Gson().toJson(BlueDotAnalytics.this);
    }

    public void addAll(LinkedList<BaseAnalyticsData> blueDots) {
        this.blueDots.addAll(blueDots);
    }
}
