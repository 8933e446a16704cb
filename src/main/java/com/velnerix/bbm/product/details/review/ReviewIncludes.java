/*
 * Holds the Includes block of a reviews response; its Products entry may be absent and is then
 * null.
 */
package com.velnerix.bbm.product.details.review;

import com.google.gson.annotations.SerializedName;

public class ReviewIncludes {

    @SerializedName("Products")
    private ReviewProductList products;

    public ReviewProductList getProducts() {
        return products;
    }
}
