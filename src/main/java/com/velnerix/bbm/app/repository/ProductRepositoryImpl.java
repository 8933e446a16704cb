/*
 * Fetches related products for the given product ids from RelatedProductsService. The instance,
 * device and region strings are read once in the constructor, while the customer id is looked up
 * again on every fetch. The service result is passed to d with eanMapper::map.
 */
package com.velnerix.bbm.app.repository;

import com.google.android.gms.iid.InstanceID;
import app.config2.AppConfig2;
import com.velnerix.bbm.app.domain.model.CustomerData;
import com.velnerix.bbm.app.net.api.RelatedProductsService;
import com.velnerix.bbm.app.net.model.relatedproducts.RelatedProductEanMapper;
import com.velnerix.bbm.app.tracking.SessionId;

public class ProductRepositoryImpl implements ProductRepository {

  private final RelatedProductsService api;
  private final CustomerLocalSource customerStore;
  private final String instanceId;
  private final String deviceId;
  private final RelatedProductEanMapper eanMapper;
  private final String region;

  ProductRepositoryImpl(RelatedProductsService api,
                        CustomerLocalSource customerStore,
                        InstanceID instanceID,
                        SessionId sessionId,
                        RelatedProductEanMapper eanMapper,
                        AppConfig2 appConfig) {
    this.api = api;
    this.customerStore = customerStore;
    this.instanceId = instanceID.getId();
    this.deviceId = sessionId.getSessionId();
    this.eanMapper = eanMapper;
    this.region = appConfig.getOrderId();
  }

  /**
   * Turns the source into the path value sent with the request. A null source fails with
   * NullPointerException at the switch rather than reaching default.
   */
  private static String sourcePath(ProductSource source) {
    switch (source) {
      case REFERRAL:
        return "product_r";
      case NOT_REFERRAL:
        return "product";
      default:
        throw new IllegalArgumentException("source");
    }
  }

  @Override
  public e.e_2<String> fetchProducts(String productIds, ProductSource source) {
    CustomerData data = customerStore.getCustomer();
    // With no stored customer, the request goes out with a null customer id.
    String customerId = (data == null) ? null : data.id;

    return api.getRelatedProducts(region, instanceId, deviceId, customerId, sourcePath(source), productIds)
        .d(eanMapper::map);
  }
}
