/*
 * Fills a product detail row from a ProductInfoMapper. Each bind first attaches the row's child
 * views to this object's fields through ButterKnife, then sets the roundel, price, name, rating,
 * previous prices, promotion, eco taxes and energy chevron in turn. The view fields are shared
 * state that every bind overwrites, so an instance refers to whichever row was bound last. Price
 * strings come from the injected PriceFormatter, except the was-was price, which CurrencyFormatter
 * formats with the product's currency code.
 */
package com.velnerix.bbm.product.details.view;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerix.bbm.AppResources;
import com.velnerix.bbm.app.domain.model.Product;
import com.velnerix.bbm.app.domain.model.ProductAverageRating;
import com.velnerix.bbm.app.domain.model.Roundel;
import com.velnerix.bbm.app.util.CurrencyFormatter;
import com.velnerix.bbm.app.utils.PriceFormatter;
import com.velnerix.bbm.app.view.EcoTaxesView;
import com.velnerix.bbm.app.view.RatingsView;
import com.velnerix.bbm.app.view.RoundelView;
import com.velnerix.bbm.app.view.chevron.ChevronView;
import energylabel.EnergyLabelNavigator;

public class ProductInfoAdapterImpl implements ProductInfoAdapter {

    private final PriceFormatter formatter;

    /**
     * These stay null until ButterKnife binds a row; productUnitPrice, productPromotion and
     * viewTaxes can remain null when the layout lacks them, so the code checks them before use.
     */
    @BindView(AppResources.Id.product_name)
    TextView productName;
    @BindView(AppResources.Id.product_price)
    TextView productPrice;
    @BindView(AppResources.Id.product_saving)
    TextView productSaving;
    @BindView(AppResources.Id.product_previous_prices_container)
    View productPreviousPricesContainer;
    @BindView(AppResources.Id.product_was_price)
    TextView productWasPrice;
    @BindView(AppResources.Id.product_was_was_price)
    TextView productWasWasPrice;
    @BindView(AppResources.Id.product_rating)
    RatingsView productRating;
    @BindView(AppResources.Id.product_unit_price)
    TextView productUnitPrice;
    @BindView(AppResources.Id.product_promotion)
    TextView productPromotion;
    @BindView(AppResources.Id.view_taxes)
    EcoTaxesView viewTaxes;
    @BindView(AppResources.Id.roundelView)
    RoundelView roundelView;
    @BindView(AppResources.Id.chevronView)
    ChevronView chevronView;

    public ProductInfoAdapterImpl(PriceFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public void bind(View itemView, ProductInfoMapper data) {
        bindInternal(itemView, data, null);
    }

    @Override
    public void bindWithChevron(View itemView, ProductInfoMapper data, EnergyLabelNavigator productNavigator) {
        bindInternal(itemView, data, productNavigator);
    }

    private void bindInternal(View itemView, ProductInfoMapper data, EnergyLabelNavigator productNavigator) {
        ButterKnife.bind(this, itemView);

        bindRoundel(data);
        // formatUnitPrice, called inside bindPrice, hides the optional unit price view when there
        // is no unit price, before either price branch can show it again.
        bindPrice(data);
        bindName(data);
        bindRating(data);
        bindPreviousPrices(data);
        bindPromotion(data);
        bindEcoTaxes(data);
        bindChevron(data.getProduct(), productNavigator);
    }

    private void bindRoundel(ProductInfoMapper data) {
        Roundel roundel = data.getRoundel();
        if (roundel != null) {
            roundelView.setRoundelData(roundel);
        } else {
            roundelView.setVisibility(View.GONE);
        }
    }

    private void bindPromotion(ProductInfoMapper data) {
        // The promotion view is optional in the layout; without it the promotion text is ignored.
        if (productPromotion == null) {
            return;
        }
        if (TextUtils.isEmpty(data.getPromotionText())) {
            productPromotion.setVisibility(View.GONE);
        } else {
            productPromotion.setVisibility(View.VISIBLE);
            productPromotion.setText(data.getPromotionText());
        }
    }

    private void bindPreviousPrices(ProductInfoMapper data) {
        // Adds the strike-through flag with a bitwise OR, so repeated binds leave it set rather
        // than toggling it.
        strikePrices();

        Double saving = data.getSaving();
        // A null or exactly zero saving hides the whole previous-price block; any other value,
        // even a negative one, shows the saving and the was price. Example: saving 5.0 with
        // was-was price 0.0 shows all three lines, while a null was-was price hides only that
        // line.
        if (saving != null && saving != 0.0) {
            productPreviousPricesContainer.setVisibility(View.VISIBLE);
            productWasPrice.setVisibility(View.VISIBLE);
            productSaving.setVisibility(View.VISIBLE);
            bindSaving(data);
            bindWasPrice(data);

            Double wasWasPrice = data.getWasWasPrice();
            // Zero counts as a valid was-was price here; only null or a negative value hides it.
            if (wasWasPrice != null && wasWasPrice >= 0.0) {
                productWasWasPrice.setVisibility(View.VISIBLE);
                bindWasWasPrice(data);
            } else {
                productWasWasPrice.setVisibility(View.GONE);
            }
        } else {
            productPreviousPricesContainer.setVisibility(View.GONE);
            productWasPrice.setVisibility(View.GONE);
            productWasWasPrice.setVisibility(View.GONE);
            productSaving.setVisibility(View.GONE);
        }
    }

    private void bindWasWasPrice(ProductInfoMapper data) {
        String wasWasPriceText =
                CurrencyFormatter.formatCurrency(data.getCurrencyCode(), data.getWasWasPrice());
        productWasWasPrice.setText(wasWasPriceText);
    }

    private void bindWasPrice(ProductInfoMapper data) {
        // The unit prefix applies only when unit pricing is on for this product and a was unit
        // price exists.
        boolean includePrefix = hasUnitPricing(data) && data.getWasUnitPrice() != null;
        String wasPriceText =
                formatter.formatPriceOrWasPriceUnit(data, data.getWasPrice(), data.getWasUnitPrice(), includePrefix);
        productWasPrice.setText(wasPriceText);
    }

    private void bindSaving(ProductInfoMapper data) {
        String priceFormatted =
                formatter
                        .formatPriceOrWasPrice(data, data.getSaving(), data.getUnitSaving(), hasUnitPricing(data));
        productSaving.setText(productSaving.getResources().getString(AppResources.Strings.product_price_savings, priceFormatted));
    }

    private void strikePrices() {
        productWasPrice.setPaintFlags(productWasPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        productWasWasPrice.setPaintFlags(productWasWasPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void bindRating(ProductInfoMapper data) {
        ProductAverageRating averageRating = data.getAverageRating();
        productRating.setContent(averageRating);
    }

    private void bindPrice(ProductInfoMapper data) {
        String unitPriceText = formatUnitPrice(data);
        String priceText = formatPrice(data);
        productPrice.setVisibility(View.VISIBLE);
        // With unit pricing on and a unit price present, the main line shows the unit price and
        // the secondary line shows the full price with the secondary prefix. Otherwise the roles
        // swap, and the secondary line appears only when a unit price exists and the layout has
        // that view.
        if (hasUnitPricing(data) && unitPriceText != null) {
            productPrice.setText(unitPriceText);
            if (productUnitPrice != null) {
                productUnitPrice.setVisibility(View.VISIBLE);
                productUnitPrice.setText(formatter.withSecondaryPrefix(priceText));
            }
        } else {
            productPrice.setText(priceText);
            if (unitPriceText != null && productUnitPrice != null) {
                productUnitPrice.setVisibility(View.VISIBLE);
                productUnitPrice.setText(formatter.withSecondaryPrefix(unitPriceText));
            }
        }
    }

    private boolean hasUnitPricing(ProductInfoMapper data) {
        // Unit pricing needs both the product flag and the formatter-wide switch; if either is
        // off, the plain price display is used.
        return data.isUnitPriced()
                && formatter.isUnitPriceEnabled();
    }

    private void bindName(ProductInfoMapper data) {
        String productNameText = data.getName();
        productName.setText(productNameText);
    }

    private String formatPrice(ProductInfoMapper data) {
        return formatter.formatWithContainer(data, data.getPrice());
    }

    private String formatUnitPrice(ProductInfoMapper data) {
        // Returns null when the unit price or the unit code is missing, and as a side effect hides
        // the optional unit price view.
        if (data.getUnitPrice() == null || TextUtils.isEmpty(data.getUnitCode())) {
            if (productUnitPrice != null) {
                productUnitPrice.setVisibility(View.GONE);
            }
            return null;
        }
        return formatter.formatWithUnitCode(data, data.getUnitPrice());
    }

    private void bindEcoTaxes(ProductInfoMapper data) {
        if (viewTaxes != null) {
            // Wraps the eco taxes in a new content object on every bind; this is skipped when the
            // layout has no taxes view.
            viewTaxes.setEcoTaxesViewContent(new EcoTaxesView.EcoTaxesViewContent(data.getEcoTaxes()));
        }
    }

    private void bindChevron(Product item, EnergyLabelNavigator productNavigator) {
        // Only products with an energy rating show the chevron; the navigator is null when plain
        // bind was used.
        if (item.getEnergyRating() != null) {
            chevronView.bindProduct(item, productNavigator);
        } else {
            chevronView.setVisibility(View.GONE);
        }
    }
}
