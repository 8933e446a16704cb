/*
 * Gson wrappers that turn JSON into an object of a given class and objects into JSON, returning
 * null instead of throwing when the conversion fails; each call creates a new Gson.
 */
package com.velnerix.bbm.app.utils;

import com.google.gson.Gson;

public final class JsonUtils {

   public static final JsonUtils instance;

   public static final Object fromJson2(String json, Class classOfT) {
      Object result = null;

      try {
         result = (new Gson()).fromJson(json, classOfT);
      } catch (Exception e) {
         // invalid input yields null
      }

      return result;
   }

   public static final String toJson2(Object src) {
      String result = null;

      try {
         result = (new Gson()).toJson(src);
      } catch (Exception e) {
         // serialization failure yields null
      }

      return result;
   }

   private JsonUtils() {
   }

   static {
      JsonUtils jsonUtils = new JsonUtils();
      instance = jsonUtils;
   }
}
