/*
 * Subclass that keeps the HashMap<String, String> type arguments available for Gson
 * deserialization.
 */
package com.brabelia.mobilesdk.core

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class StringMapTypeToken : TypeToken<HashMap<String, String>>() {}
