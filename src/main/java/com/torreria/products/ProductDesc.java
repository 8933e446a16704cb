package com.torreria.products;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Names one product to look up: by product id. Gson writes it as {"productId": "..."}; the old
 * request layer takes the same object from {@link #getAsJsonObject()}.
 */
public class ProductDesc {
    public final String productId;

    private ProductDesc(String productId) {
        this.productId = productId;
    }

    public static ProductDesc createWithProductId(String productId) {
        return new ProductDesc(productId);
    }

    public JSONObject getAsJsonObject() throws JSONException {
        return new JSONObject().put("productId", productId);
    }

    @Override
    public String toString() {
        return "ProductDesc{productId=" + productId + '}';
    }
}
