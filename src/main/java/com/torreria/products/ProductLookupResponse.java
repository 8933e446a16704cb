package com.torreria.products;

import java.util.List;

/** The lookup service's reply: one result per requested product, in the order requested. */
public class ProductLookupResponse {
    public List<LookupResult> results;
}
