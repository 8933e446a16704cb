/*
 * Supplies a fixed list of four FbtItem objects in this order: an image container, two
 * product-info items and an add-to-basket item.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.domain.model.channelDataScience.AddToBasketItem;
import com.velnerix.bbm.app.domain.model.channelDataScience.FbtItem;
import com.velnerix.bbm.app.domain.model.channelDataScience.ImageContainerItem;
import com.velnerix.bbm.app.domain.model.channelDataScience.ProductInfoItem;

import dagger.Provides;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FbtItemsModule {

    @Provides
    @NotNull
    public final List<FbtItem> provideFbtItems() {
        return kotlin.collections.CollectionsKt.listOf(new FbtItem[]{
                new ImageContainerItem(), new ProductInfoItem(), new ProductInfoItem(), new AddToBasketItem()
        });
    }
}
