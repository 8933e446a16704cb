package com.velnerix.bbm.app.net.model.relatedproducts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RelatedProductEanMapper {

    /**
     * Package-private, so instances come from the generated factory in this package.
     */
    RelatedProductEanMapper() {}

    public List<String> map(CertonaRelatedProductsResult certonaRelatedProductsResult) {
        List<CertonaRelatedProductsResult.Scheme> schemes = certonaRelatedProductsResult.getSchemes();
        // A null or empty scheme list yields an immutable empty list. Callers must not add to the
        // result.
        if (schemes == null || schemes.isEmpty()) {
            return Collections.emptyList();
        }

        // Only the first scheme's items are used, and any later schemes are ignored.
        List<CertonaRelatedProductsResult.Item> allProducts = schemes.get(0).getItems();

        List<String> listOfEanNumbers = new ArrayList<>();
        for (CertonaRelatedProductsResult.Item item : allProducts) {
            listOfEanNumbers.add(item.getId());
        }
        return listOfEanNumbers;
    }
}
