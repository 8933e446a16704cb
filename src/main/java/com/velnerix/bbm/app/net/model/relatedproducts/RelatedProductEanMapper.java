/*
 * Turns a related-products response into a flat list of item ids, reading only the first scheme. A
 * missing or empty level gives an empty list rather than an error.
 */
package com.velnerix.bbm.app.net.model.relatedproducts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RelatedProductEanMapper {

    /**
     * Package-private, so only code in this package can create a mapper.
     */
    RelatedProductEanMapper() {}

    public List<String> map(CertonaRelatedProductsResult certonaRelatedProductsResult) {
        List<CertonaRelatedProductsResult.Scheme> schemes = certonaRelatedProductsResult.getSchemes();
        // A null or empty scheme list returns the shared immutable empty list, so callers must not
        // add to that result.
        if (schemes == null || schemes.isEmpty()) {
            return Collections.emptyList();
        }

        // Only the first scheme counts. With schemes [A, B], the items of B are ignored.
        List<CertonaRelatedProductsResult.Item> allProducts = schemes.get(0).getItems();
        if (allProducts == null) {
            return Collections.emptyList();
        }

        // Unlike the other overload, null ids are kept here. Items with ids "1" and null give
        // ["1", null] here, but ["1"] from the overload below.
        List<String> listOfEanNumbers = new ArrayList<>();
        for (CertonaRelatedProductsResult.Item item : allProducts) {
            listOfEanNumbers.add(item.getId());
        }
        return listOfEanNumbers;
    }

    /**
     * The same for the Kotlin API's result: only the first scheme, items without an id dropped,
     * any missing level an empty list.
     */
    public List<String> map(RelatedProductsResult relatedProductsResult) {
        // Every early return hands back this fresh mutable list, so callers may add to the result
        // even when it is empty.
        List<String> listOfEanNumbers = new ArrayList<>();
        RelatedProductsResult.Resonance resonance = relatedProductsResult.getResonance();
        if (resonance == null || resonance.getSchemes() == null || resonance.getSchemes().isEmpty()
                || resonance.getSchemes().get(0).getItems() == null) {
            return listOfEanNumbers;
        }
        for (RelatedProductsResult.Resonance.Scheme.Item item : resonance.getSchemes().get(0).getItems()) {
            if (item.getId() != null) {
                listOfEanNumbers.add(item.getId());
            }
        }
        return listOfEanNumbers;
    }
}
