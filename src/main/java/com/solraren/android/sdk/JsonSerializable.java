/*
 * Contract for turning a gesture event into a JSON object; an implementation may throw
 * JSONException.
 */
package com.solraren.android.sdk;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializable {
    @NotNull
    JSONObject toJson(@NotNull GestureEvent serializableEvent) throws JSONException;
}
