/*
 * Response envelope carrying a list of ProductItem as data and BackendMeta as its metadata.
 */
package com.velnerix.bbm.app.net.model.product;

import com.velnerix.bbm.app.net.model.backend.BackendMeta;
import com.velnerix.bbm.app.net.model.backend.SingleBackendData;

import java.util.List;

public class ProductResult extends SingleBackendData<List<ProductItem>, BackendMeta> {}
