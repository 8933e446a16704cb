/*
 * Stock levels for a product in a store, each tied to a drawable resource id.
 */
package com.velnerix.bbm.app.net.model.product;

import app.bbm.DrawableRes;

/**
 * Only LowStock has its own icon. InStock shows the available icon and the rest show the
 * unavailable one. init maps exact names, and any other value, including null, to Invalid.
 */
public enum ProductStockLevel {    NotStockedInStore(DrawableRes.unavailable),    OutOfStock(DrawableRes.unavailable),     InStock(DrawableRes.available),          LowStock(DrawableRes.lowStock),          Invalid(DrawableRes.unavailable);           /* Default placeholder for invalid value */    public final int icon;    ProductStockLevel(int icon) {        this.icon = icon;    }    public static ProductStockLevel init(String value) {        try {            return ProductStockLevel.valueOf(value);        } catch (Exception e) {            return Invalid;        }    }}
