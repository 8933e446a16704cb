/*
 * Stock entry for one product: description, EAN, product type, optional stock level and quantity,
 * all fixed at construction since there are no setters.
 */
package com.velnerix.bbm.app.net.model.store;

import androidx.annotation.Nullable;

import com.velnerix.bbm.app.net.model.product.ProductStockLevel;
import com.velnerix.bbm.app.net.model.product.ProductStockType;

public final class BackendStockProduct {

    private String description;
    private ProductStockType productType;
    private @Nullable ProductStockLevel stockLevel;
    private String ean;
    /**
     * Boxed, so it can be null; unboxing it to int without a check would throw
     * NullPointerException.
     */
    private Integer quantity;

    public BackendStockProduct(String description, ProductStockType productType, @Nullable ProductStockLevel stockLevel, String ean, Integer quantity) {
        this.description = description;
        this.productType = productType;
        this.stockLevel = stockLevel;
        this.ean = ean;
        this.quantity = quantity;
    }

    public String getDescription() {
        return description;
    }

    public String getEan() {
        return ean;
    }

    public ProductStockType getProductType() {
        return productType;
    }

    public Integer getQuantity() {
        return quantity;
    }

    /**
     * May be null, as the constructor accepts a null level.
     */
    public @Nullable ProductStockLevel getStockLevel() {
        return stockLevel;
    }
}
