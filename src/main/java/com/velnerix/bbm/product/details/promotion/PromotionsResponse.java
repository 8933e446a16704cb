/*
 * Gson model of the promotions payload: a data list of products, each with attributes that may
 * hold a promotions list, and each promotion with its own attributes carrying text plus start and
 * end date strings that PromotionMapper parses later.
 */
package com.velnerix.bbm.product.details.promotion;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionsResponse {

    @SerializedName("data")
    private List<ProductData> data;

    public List<ProductData> getData() {
        return data;
    }

    public class ProductData {

        @SerializedName("attributes")
        private ProductAttributes attributes;

        /**
         * Reads straight through attributes, so it returns null when the payload has no promotions
         * key.
         */
        public List<ProductAttributes.ResponsePromotion> getPromotions() {
            return attributes.promotions;
        }

        public class ProductAttributes {

            @SerializedName("promotions")
            private List<ResponsePromotion> promotions;

            public class ResponsePromotion {

                @SerializedName("attributes")
                private PromotionAttributes attributes;

                /**
                 * Each getter returns null when the promotion has no attributes object, so a
                 * missing block behaves like missing fields.
                 */
                public String getText() {
                    return attributes == null ? null : attributes.text;
                }

                public String getStartDate() {
                    return attributes == null ? null : attributes.startDate;
                }

                public String getEndDate() {
                    return attributes == null ? null : attributes.endDate;
                }

                private class PromotionAttributes {

                    @SerializedName("text")
                    private String text;

                    @SerializedName("startDate")
                    private String startDate;

                    @SerializedName("endDate")
                    private String endDate;
                }
            }
        }
    }
}
