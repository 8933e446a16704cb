/*
 * Builds a product lookup request for one venue or store. The venue and storeId travel as query
 * parameters, and the collected product descriptions travel as the request body. Both products
 * setters append to one list, so several calls accumulate. build(Context) checks that at least one
 * product and a location were given before creating the PICall.
 */
package com.torreria.net2;

import android.content.Context;

import com.torreria.PIContext;
import com.torreria.products.ProductDesc;
import com.torreria.products.ProductLookupResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LookupProductsBuilder extends RequestBuilder<LookupProductsBuilder> {

    private static final String API_VERSION = "v1.5";

    /**
     * Starts empty and is only ever appended to. Duplicates are kept, and no method here removes
     * entries once added.
     */
    private List<ProductDesc> products = new ArrayList<>();
    private String venue;
    private String storeId;

    /* package */ LookupProductsBuilder(PointInsideRESTAPI pointInsideRESTAPI, PIContext piContext) {
        super(pointInsideRESTAPI, piContext);
    }

    /**
     * A null list is ignored rather than clearing products added earlier.
     */
    public LookupProductsBuilder products(List<ProductDesc> productDescs) {
        if (productDescs != null) {
            this.products.addAll(productDescs);
        }
        return this;
    }

    /**
     * A null varargs array is skipped, but null elements inside a non-null array are added as
     * given.
     */
    public LookupProductsBuilder products(ProductDesc... productDescs) {
        if (productDescs != null) {
            this.products.addAll(Arrays.asList(productDescs));
        }
        return this;
    }

    public LookupProductsBuilder venue(String venue) {
        this.venue = venue;
        return this;
    }

    public LookupProductsBuilder storeId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    @Override
    protected LookupProductsBuilder getThis() {
        return this;
    }

    public PICall<ProductLookupResponse> build(Context context) {
        super.buildQueryParams(context);
        // These checks run after buildQueryParams, so its work is done even when build then
        // throws. Either venue or storeId is enough, and both may be sent.
        if (products.isEmpty()) {
            throw new IllegalStateException("Must set products before calling build().");
        }
        if (venue == null && storeId == null) {
            throw new IllegalStateException("Must set venue or storeId before calling build().");
        }
        putQueryParam("venue", venue);
        putQueryParam("storeId", storeId);
        return new PICall<>(getRESTAPI().lookupProducts(
                API_VERSION, getQueryParams(), new LookupProductsPOSTData(products)
        ));
    }

    static class LookupProductsPOSTData {

        @SuppressWarnings("unused")
        private List<ProductDesc> products;

        /**
         * Keeps a reference to the builder's own list, not a copy, so products added to the
         * builder afterwards also appear in this body.
         */
        LookupProductsPOSTData(List<ProductDesc> products) {
            this.products = products;
        }
    }
}
