/*
 * Provides a static helper that stores an AppConfig2 in a ProductScanningActivity's
 * productBarcodeDecoder field; the abstract class itself carries only this method.
 */
package app.scan.inject;

import bbm.barcode.product.view.ProductScanningActivity;

import app.preview.AppConfig2;

import dagger.MembersInjector;

public abstract class ProductScanningActivityMembersInjector
    implements MembersInjector<ProductScanningActivity> {

  public static void injectPresenter(ProductScanningActivity instance, AppConfig2 presenter) {
    instance.productBarcodeDecoder = presenter;
  }
}
