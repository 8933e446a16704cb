/*
 * Looks up a product row's child views by resource id, writes them into the fields of a
 * ProductInfoAdapterImpl and later clears them. Required lookups fail when a view is missing or
 * has the wrong type. The unit price, promotion and eco taxes views use optional lookups and may
 * be left null. The binding keeps the target until unbind, which may be called only once.
 */
package com.velnerix.bbm.product.details.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerix.bbm.AppResources;
import com.velnerix.bbm.app.view.EcoTaxesView;
import com.velnerix.bbm.app.view.RatingsView;
import com.velnerix.bbm.app.view.RoundelView;
import com.velnerix.bbm.app.view.chevron.ChevronView;

public class ProductInfoAdapterImpl_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private ProductInfoAdapterImpl target;

  public ProductInfoAdapterImpl_ViewBinding(ProductInfoAdapterImpl target, View view) {
    this.target = target;

    target.productName = Utils.findRequiredViewAsType(view, AppResources.Id.product_name, "field 'productName'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(view, AppResources.Id.product_price, "field 'productPrice'", TextView.class);
    target.productSaving = Utils.findRequiredViewAsType(view, AppResources.Id.product_saving, "field 'productSaving'", TextView.class);
    // Looked up as a plain View because the adapter only changes the container's visibility.
    target.productPreviousPricesContainer = Utils.findRequiredView(view, AppResources.Id.product_previous_prices_container, "field 'productPreviousPricesContainer'");
    target.productWasPrice = Utils.findRequiredViewAsType(view, AppResources.Id.product_was_price, "field 'productWasPrice'", TextView.class);
    target.productWasWasPrice = Utils.findRequiredViewAsType(view, AppResources.Id.product_was_was_price, "field 'productWasWasPrice'", TextView.class);
    target.productRating = Utils.findRequiredViewAsType(view, AppResources.Id.product_rating, "field 'productRating'", RatingsView.class);
    // Optional lookups: a missing view yields null, which the adapter checks before use.
    target.productUnitPrice = Utils.findOptionalViewAsType(view, AppResources.Id.product_unit_price, "field 'productUnitPrice'", TextView.class);
    target.productPromotion = Utils.findOptionalViewAsType(view, AppResources.Id.product_promotion, "field 'productPromotion'", TextView.class);
    target.viewTaxes = Utils.findOptionalViewAsType(view, AppResources.Id.view_taxes, "field 'viewTaxes'", EcoTaxesView.class);
    target.roundelView = Utils.findRequiredViewAsType(view, AppResources.Id.roundelView, "field 'roundelView'", RoundelView.class);
    target.chevronView = Utils.findRequiredViewAsType(view, AppResources.Id.chevronView, "field 'chevronView'", ChevronView.class);
  }

  @Override
  public void unbind() {
    ProductInfoAdapterImpl target = this.target;
    // A second unbind throws instead of succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the adapter's references to this row's views.
    target.productName = null;
    target.productPrice = null;
    target.productSaving = null;
    target.productPreviousPricesContainer = null;
    target.productWasPrice = null;
    target.productWasWasPrice = null;
    target.productRating = null;
    target.productUnitPrice = null;
    target.productPromotion = null;
    target.viewTaxes = null;
    target.roundelView = null;
    target.chevronView = null;
  }
}
