/*
 * Fills a product info row from a ProductInfoMapper, optionally passing an energy-label navigator
 * to the chevron.
 */
package com.velnerix.bbm.product.details.view;

import android.view.View;

import energylabel.EnergyLabelNavigator;

public interface ProductInfoAdapter {

    void bind(View itemView, ProductInfoMapper info);

    void bindWithChevron(View itemView, ProductInfoMapper info, EnergyLabelNavigator productNavigator);
}
