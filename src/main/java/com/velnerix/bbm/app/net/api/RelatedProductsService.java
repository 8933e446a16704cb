/*
 * Retrofit GET for the related-product recommendations of one item, parsed into the
 * related-products result model.
 */
package com.velnerix.bbm.app.net.api;


import com.velnerix.bbm.app.net.model.relatedproducts.CertonaRelatedProductsResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RelatedProductsService {

    @GET("resonance.aspx?url=APPPRODUCT&scheme=product1_rr&output=json")
    rx.Observable<CertonaRelatedProductsResult> getRelatedProducts(@Query("appid") String appid,
                                                                        @Query("trackingid") String trackingid,
                                                                        @Query("sessionid") String sessionid,
                                                                        @Query("customerid") String customerid,
                                                                        @Query("event") String event,
                                                                        @Query("itemid") String itemid);
}
