/*
 * Static helper that turns a product into a map of five tracking keys. A null product gives an
 * empty map. Null field values are stored as they are, since HashMap allows them.
 */
package com.velnerix.bbm.app.tracking;

import com.velnerix.bbm.app.domain.model.Product;

import java.util.HashMap;
import java.util.Map;

public class ProductTrackingData {

    /**
     * Private constructor, so the class is used only through toMap.
     */
    private ProductTrackingData() {

    }

    public static Map<String, Object> toMap(Product product) {
        Map<String, Object> params = new HashMap<>();
        if (product != null) {
            params.put("prodName", product.getName());
            params.put("prodPriceIncVat", product.getPriceIncTax());
            params.put("prodEan", product.getEan());
            params.put("prodCategory", product.getPrimaryCategoryName());
            params.put("prodCategoryID", product.getPrimaryCategoryId());
        }

        return params;
    }

}
