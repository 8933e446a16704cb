/*
 * Holds a list of stock entries; getProducts returns it without copying.
 */
package com.velnerix.bbm.app.net.model.store;

import java.util.List;

public class BackendStock {
    List<BackendStockProduct> products;

    public List<BackendStockProduct> getProducts() {
        return products;
    }
}
