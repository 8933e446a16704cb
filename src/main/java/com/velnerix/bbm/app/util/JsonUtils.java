/*
 * Wraps Gson reading and writing so that any failure gives null instead of throwing; each call
 * builds its own Gson.
 */
package com.velnerix.bbm.app.util;

import com.google.gson.Gson;

public class JsonUtils
{
	public static <T> T fromJson2(String json, Class<T> clazz) {
		try
		{
			Gson gson = new Gson();
			return gson.fromJson(json, clazz);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public static String toJson2(Object object) {
		try {
			Gson gson = new Gson();
			return gson.toJson(object);
		} catch (Exception e) {
			return null;
		}
	}
}
