package com.torreria.products;

/** The lookup service's answer for one requested product, in request order. */
public class LookupResult {

    public enum LookupStatus {
        FOUND,
        NOT_FOUND
    }

    public LookupStatus lookupStatus;
    /** The product, when {@link #lookupStatus} is FOUND. */
    public Product product;
    /** The requested product id. */
    public String productId;
}
