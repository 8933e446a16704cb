/*
 * Mutable list of included products that starts empty; addItem appends in call order, and getItems
 * returns the field's own list.
 */
package com.velnerix.bbm.product.details.review;

import java.util.ArrayList;
import java.util.List;

public class ReviewProductList {

    List<ReviewProduct> items;

    public ReviewProductList() {
        this.items = new ArrayList<>();
    }

    public List<ReviewProduct> getItems() {
        return items;
    }

    public void addItem(ReviewProduct item) {
        items.add(item);
    }
}
