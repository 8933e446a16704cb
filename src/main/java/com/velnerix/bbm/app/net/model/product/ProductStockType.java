/*
 * Whether a product is stockable, parsed from a string.
 */
package com.velnerix.bbm.app.net.model.product;

/**
 * init returns the constant with that exact name, or Invalid for any other value, including null.
 */
public enum ProductStockType {    NotStockable,    Stockable,    Invalid; /* Default placeholder for invalid value */    public static ProductStockType init(String value) {        try {            return ProductStockType.valueOf(value);        } catch (Exception e) {            return Invalid;        }    }}
