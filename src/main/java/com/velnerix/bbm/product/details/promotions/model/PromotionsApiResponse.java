/*
 * Gson model of a promotions response: a data list of products, each with an id, a type and
 * attributes holding an ean and a promotions list. Each promotion keeps its text and its start and
 * end dates in a private nested object, reached through getters that return null when that object
 * is absent. Dates stay raw strings here; PromotionsMapper parses them and drops empty promotions.
 * Fields have no setters and are filled by Gson reflection from the serialized names.
 */
package com.velnerix.bbm.product.details.promotions.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionsApiResponse {

  /**
   * Stays null when the JSON has no data key.
   */
  @SerializedName("data")
  private List<Data> data;

  public List<Data> getData() {
    return data;
  }

  public class Data {

    @SerializedName("type")
    private String type;

    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private Attributes attributes;

    /**
     * Returns null when the promotions key is absent, which is why PromotionsMapper replaces a
     * null list with an empty one.
     */
    public List<Attributes.ProductPromotions> getPromotions() {
      return attributes.promotions;
    }

    public String getId() {
      return id;
    }

    public String getType() {
      return type;
    }

    public class Attributes {

      @SerializedName("ean")
      private String ean;

      @SerializedName("promotions")
      private List<ProductPromotions> promotions;

      public class ProductPromotions {

        @SerializedName("id")
        private String id;

        @SerializedName("type")
        private String type;

        @SerializedName("attributes")
        private PromotionAttributes attributes;

        /**
         * Like getStartDate and getText, returns null instead of failing when the promotion had no
         * attributes object.
         */
        @Nullable
        public String getEndDate() {
          return attributes == null ? null : attributes.endDate;
        }

        @Nullable
        public String getStartDate() {
          return attributes == null ? null : attributes.startDate;
        }

        @Nullable
        public String getText() {
          return attributes == null ? null : attributes.text;
        }

        /**
         * Private, so callers reach text and dates only through the null-safe getters above.
         */
        private class PromotionAttributes {

          @SerializedName("text")
          private String text;

          /**
           * Kept as text; PromotionsMapper parses it with a fixed UTC pattern and fails the stream
           * on a malformed value.
           */
          @SerializedName("startDate")
          private String startDate;

          @SerializedName("endDate")
          private String endDate;
        }
      }
    }
  }
}
