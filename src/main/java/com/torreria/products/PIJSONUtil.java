/*
 * Pulls product and deal arrays out of a search response JSON object whose "results" array holds
 * result objects. Any missing key or bad index makes a method print the stack trace and return
 * null.
 */
package com.torreria.products;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PIJSONUtil {

    public static class Nearby {

        public static JSONArray getProducts(JSONObject response) {
            try {
                JSONArray results = response.getJSONArray("results");
                JSONArray products = new JSONArray();
                for (int i = 0; i < results.length(); i++) {
                    JSONObject o = (JSONObject) results.get(i);
                    // Each result's "products" array is added whole, so two results give an array
                    // of two arrays, not one flat list.
                    products.put(o.getJSONArray("products"));
                }
                return products;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }

        public static JSONArray getDeals(JSONObject response) {
            try {
                JSONArray results = response.getJSONArray("results");
                // Only the first result is read; an empty "results" array makes get(0) throw
                // JSONException, so null is returned.
                JSONObject o = (JSONObject) results.get(0);
                return (JSONArray) o.get("deals");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
